/*
 * Wraps the raw loader's callback to interpret portal action replies. Non-INFO results pass
 * through unchanged. An INFO body is read for statuscode and status, and SUCCESS is handed to
 * succeeded, which reports the instance's result word. Subclasses fix that word in their
 * constructors.
 */
package app.login;

import android.content.Context;

import app.recharge.RawResponseLoader;
import callbacks.ApiCallback;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a portal action and reports its outcome: the result word on SUCCESS ("ACCEPT" for the
 * status update), "FAILED" or "ERROR" with the server's message otherwise.
 */
public class StatusSender extends RawResponseLoader {
    public static StatusSender instance;
    /**
     * Word sent to the caller on SUCCESS: ACCEPT for the instance built by this class's
     * getInstance, REJECT or CRDR for the shown subclasses.
     */
    public final String resultWord;

    public StatusSender(Context context, String resultWord) {
        super(context);
        this.resultWord = resultWord;
    }

    /**
     * The subclasses declare their own static instance fields that hide this one, so this method
     * always yields the ACCEPT sender, never a subclass.
     */
    public static StatusSender getInstance(Context context) {
        if (instance == null) {
            instance = new StatusSender(context, "ACCEPT");
        }
        return instance;
    }

    public void send(final ApiCallback caller, String url, Map<String, String> params) {
        sendRequest(new ApiCallback() {
            @Override
            public void onResult(String result, String message) {
                if (!result.equals("INFO")) {
                    caller.onResult(result, message);
                    return;
                }
                JSONObject reply;
                String code, status;
                try {
                    reply = new JSONObject(message);
                    // Both keys are required. A missing one, or a body that is not JSON, reports
                    // ERROR with the fixed message.
                    code = reply.getString("statuscode");
                    status = reply.getString("status");
                } catch (Exception e) {
                    caller.onResult("ERROR", "Something wrong happening!!");
                    return;
                }
                if (code.equals("SUCCESS")) {
                    succeeded(reply, caller);
                } else {
                    // FAILED passes through as is, and every other non-SUCCESS code becomes ERROR;
                    // both carry the server's status text. For example, statuscode PENDING reaches
                    // the caller as ERROR.
                    caller.onResult(code.equals("FAILED") ? code : "ERROR", status);
                }
            }
        }, url, params);
    }

    /** Reports a SUCCESS reply under the result word, with the server's message. */
    protected void succeeded(JSONObject reply, ApiCallback caller) {
        // Protected so a subclass can override it to read more of the reply. status was already
        // required in send, so optString here always finds it on that path.
        caller.onResult(resultWord, reply.optString("status"));
    }
}
