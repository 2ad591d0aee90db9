/*
 * Holds one payment request row as ten strings. UserPaymentRequestActivity fills it from the prid,
 * username, name, amount, mode, paymentmodeid, type, bank, accountnumber and timestamp keys, in
 * that order.
 */
package app.model;

/**
 * A payment request of a downline user, as RequestAdapter shows it.
 */
public class Slab extends BaseModel {
    public String requestId, username, name, amount, mode, paymentModeId, type, bank, accountNumber, time;

    /**
     * Every parameter is a String, so a swapped pair compiles and silently shows the wrong column.
     * Keep this order in step with the caller.
     */
    public Slab(String requestId, String username, String name, String amount, String mode, String paymentModeId,
                String type, String bank, String accountNumber, String time) {
        this.requestId = requestId;
        this.username = username;
        this.name = name;
        this.amount = amount;
        this.mode = mode;
        this.paymentModeId = paymentModeId;
        this.type = type;
        this.bank = bank;
        this.accountNumber = accountNumber;
        this.time = time;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getMode() {
        return mode;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public String getType() {
        return type;
    }

    public String getBank() {
        return bank;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getTime() {
        return time;
    }
}
