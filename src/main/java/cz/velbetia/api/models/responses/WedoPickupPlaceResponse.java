/*
 * Wraps the list of pickup places that an API reply returns.
 */
package cz.velbetia.api.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;

@Data
public class WedoPickupPlaceResponse {

  /**
   * Initialized empty, so a reply without a pickup_places key yields an empty list instead of
   * null.
   */
  @Expose
  @SerializedName(value = "pickup_places")
  private ArrayList<PickupPlaceItemResponse> pickupPlaces = new ArrayList<>();
}
