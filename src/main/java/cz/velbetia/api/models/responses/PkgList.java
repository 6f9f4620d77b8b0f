/*
 * Holds one package entry from an API response; Gson maps the snake_case JSON keys onto these
 * fields, and Lombok generates accessors, equals, hashCode and toString.
 */
package cz.velbetia.api.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class PkgList {

  /**
   * The Size limits take effect only when a Bean Validation validator checks the object.
   */
  @Expose
  @SerializedName("reference_number")
  @Size(max = 20)
  private String referenceNumber;

  @Expose
  @SerializedName("order_number")
  @Size(max = 255)
  private String orderNumber;

  @Expose
  @SerializedName("last_change")
  private Date lastChange;

  @Expose
  @SerializedName("delivered")
  @Size(max = 255)
  private String delivered;
}
