/*
 * Holds one pick-up place read by Gson, each field exposed and bound to a JSON key of the same
 * name. Lombok @Data generates the accessors, equals and toString.
 */
package cz.velbetia.api.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PickupPlaceItemResponse {

  @Expose
  @SerializedName("id")
  private String id;

  @Expose
  @SerializedName("name")
  private String name;

  @Expose
  @SerializedName("street")
  private String street;

  @Expose
  @SerializedName("city")
  private String city;

  @Expose
  @SerializedName("zip")
  private String zip;
}
