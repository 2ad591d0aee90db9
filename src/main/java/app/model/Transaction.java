/*
 * Holds one payment record as exposed strings for Gson, plus a per-instance date format and Date
 * that carry no @Expose. Money values stay text, and the accessors copy them with no parsing,
 * rounding or checks.
 */
package app.model;

import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Transaction extends BaseModel {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public Date createdDate = null;

    @Expose
    public String reference = null;

    /**
     * amount, balance and fee are strings, so sums or comparisons must parse them first; as text,
     * "10.5" and "10.50" are not equal.
     */
    @Expose
    public String amount = null;

    @Expose
    public String currency = null;

    @Expose
    public String payerName = null;

    @Expose
    public String payeeName = null;

    @Expose
    public String channel = null;

    @Expose
    public String balance = null;

    @Expose
    public String fee = null;

    @Expose
    public String narration = null;

    @Expose
    public String bankCode = null;

    @Expose
    public String utr = null;

    @Expose
    public String responseCode = null;

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public String getBalance() {
        return balance;
    }

    public String getFee() {
        return fee;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * payeeName, payerName, bankCode, narration, channel, utr and responseCode have setters but no
     * getters here, so they are read through the public fields.
     */
    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
