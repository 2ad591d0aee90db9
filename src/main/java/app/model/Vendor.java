/*
 * Mutable message and type pair with no explicit constructor. Values arrive only through the
 * setters or the public fields.
 */
package app.model;

/**
 * A notice from the login reply.
 */
public class Vendor extends BaseModel {
    public String message;
    public String type;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
