/*
 * Turns the raw loader's callback into an AmountListener report. Non-INFO results pass straight
 * through, and an INFO body is parsed as JSON into either a RechargeResponse or an error message.
 */
package app.login;

import android.content.Context;

import app.model.RechargeResponse;
import app.recharge.RawResponseLoader;
import callbacks.ApiCallback;
import listeners.AmountListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a recharge. A reply that carries the balance is reported as "RECHARGE" with the parsed
 * reply; a rejected request (no balance) or a failed call as "ERROR" with its message.
 */
public class RechargeApi extends RawResponseLoader {
    public static RechargeApi instance;

    public RechargeApi(Context context) {
        super(context);
    }

    /**
     * Built once on the first call; every later Context argument is ignored.
     */
    public static RechargeApi getInstance(Context context) {
        if (instance == null) {
            instance = new RechargeApi(context);
        }
        return instance;
    }

    public void sendRequest(final AmountListener caller, String url, Map<String, String> params) {
        sendRequest(new ApiCallback() {
            @Override
            public void onResult(String result, String message) {
                // Only INFO carries a body to parse. Any other result word reaches the caller with
                // its message unchanged and a null response.
                if (!result.equals("INFO")) {
                    caller.onRechargeResponse(result, message, null);
                    return;
                }
                try {
                    JSONObject reply = new JSONObject(message);
                    // The presence of balance alone decides success, not the status value. status
                    // and balance are read with getString, so a reply that has balance but no
                    // status throws into the catch below, while code and remark are optional.
                    if (reply.has("balance")) {
                        caller.onRechargeResponse("RECHARGE", null, new RechargeResponse(reply.getString("status"),
                                reply.getString("balance"), reply.optString("code"), reply.optString("remark")));
                    } else {
                        caller.onRechargeResponse("ERROR", reply.optString("remark", "Something wrong happening!!"), null);
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing required key ends here with the fixed message
                    // and no response.
                    caller.onRechargeResponse("ERROR", "Something wrong happening!!", null);
                }
            }
        }, url, params);
    }
}
