/*
 * Holds one transaction row as eight strings, kept exactly as the server sent them.
 * HistoryActivity fills it from the providername, mn, amt, optransid, status, reqid, tranid and
 * timestamp keys, in that order.
 */
package app.model;

/**
 * A recharge transaction, as TransactionAdapter shows it.
 */
public class Merchant extends BaseModel {
    public String providerName, mobileNumber, rechargeAmount, opTransId, transactionStatus, requestId, transactionId, time;

    /**
     * Every parameter is a String, so swapping two still compiles and shows the wrong column. Keep
     * the order in step with the caller.
     */
    public Merchant(String providerName, String mobileNumber, String rechargeAmount, String opTransId,
                    String transactionStatus, String requestId, String transactionId, String time) {
        this.providerName = providerName;
        this.mobileNumber = mobileNumber;
        this.rechargeAmount = rechargeAmount;
        this.opTransId = opTransId;
        this.transactionStatus = transactionStatus;
        this.requestId = requestId;
        this.transactionId = transactionId;
        this.time = time;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getOpTransId() {
        return opTransId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTime() {
        return time;
    }
}
