package app.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Transaction extends BaseModel {
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public Date createdDate = null;

    @x9.a_2
    public String reference = null;

    @x9.a_2
    public String amount = null;

    @x9.a_2
    public String currency = null;

    @x9.a_2
    public String payerName = null;

    @x9.a_2
    public String payeeName = null;

    @x9.a_2
    public String channel = null;

    @x9.a_2
    public String balance = null;

    @x9.a_2
    public String fee = null;

    @x9.a_2
    public String narration = null;

    @x9.a_2
    public String bankCode = null;

    @x9.a_2
    public String utr = null;

    @x9.a_2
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
