/*
 * Holds one product variant that Gson maps through id, external_id and quantity, plus display
 * fields that stay out of JSON. Getters and setters read and write the fields directly.
 */
package app.cart.model;

import com.google.gson.annotations.SerializedName;

public class Variant {

    @SerializedName("id")
    public String id;

    @SerializedName("external_id")
    public String externalId;

    /**
     * A primitive int, so a missing quantity key leaves it at 0 rather than null.
     */
    @SerializedName("quantity")
    public int quantity;

    /**
     * Marked transient, so Gson neither reads nor writes position, label and imageUrl; they must
     * be filled in through the setters after parsing.
     */
    public transient int position;

    public transient String label;

    public transient String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPosition() {
        return position;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getId() {
        return id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
