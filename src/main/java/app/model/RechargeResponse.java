/*
 * Holds the four strings RechargeApi pulls from a reply that carries a balance: the required
 * status and balance, and the optional code and remark.
 */
package app.model;

/**
 * The portal's reply to a recharge.
 */
public class RechargeResponse extends BaseModel {
    public String status;
    public String balance;
    public String code;
    public String remark;

    /**
     * All four parameters are Strings, so their order must match the arguments RechargeApi passes.
     */
    public RechargeResponse(String status, String balance, String code, String remark) {
        this.status = status;
        this.balance = balance;
        this.code = code;
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }
}
