/*
 * Holds one complaint as strings that Gson can fill through the @Expose fields, and turns the raw
 * status and open values into a display label in getStatusText. The accessors copy values straight
 * in and out with no checks, and every exposed field starts null.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Complaint extends BaseModel {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public Date createdDate = null;

    @Expose
    public String subject = null;

    @Expose
    public String details = null;

    @Expose
    public String reference = null;

    @Expose
    public String customerName = null;

    @Expose
    public String resolution = null;

    @Expose
    public String open = null;

    @Expose
    public String status = null;

    @Expose
    public String category = null;

    /**
     * status must be non-null because it is tested first; open is read only when status is "0",
     * since && stops early otherwise. "0" with open "true" gives "Pending...", while "0" with
     * "false" or "TRUE" falls through to "Complain", as does an unknown value such as "3".
     */
    public String getStatusText() {
        if (status.equals("0") && open.equals("true")) {
            return "Pending...";
        } else if (status.equals("1")) {
            return "Accepted";
        } else if (status.equals("2")) {
            return "Complain Solved";
        } else {
            return "Complain";
        }
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getReference() {
        return reference;
    }

    public String getResolution() {
        return resolution;
    }

    public String getDetails() {
        return details;
    }

    public String getSubject() {
        return subject;
    }

    public String getCategory() {
        return category;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
