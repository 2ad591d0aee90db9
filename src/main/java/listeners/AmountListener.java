/*
 * Callback contract for recharge results, passing a type, error text and the parsed reply.
 */
package listeners;

import app.model.RechargeResponse;

/**
 * Receives the recharge reply: "RECHARGE" with the parsed reply, or "ERROR" with a message.
 */
public interface AmountListener {
    void onRechargeResponse(String type, String error, RechargeResponse response);
}
