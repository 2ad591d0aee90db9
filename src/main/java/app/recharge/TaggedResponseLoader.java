/*
 * Wraps the caller's callback so that only the INFO result word is renamed to this instance's
 * fixed word. The body and every other result word pass through unchanged.
 */
package app.recharge;

import android.content.Context;

import callbacks.ApiCallback;

import java.util.Map;

/**
 * A RawResponseLoader that reports the raw body under its own result word instead of "INFO".
 */
public class TaggedResponseLoader extends RawResponseLoader {
    public final String resultWord;

    public TaggedResponseLoader(Context context, String resultWord) {
        super(context);
        this.resultWord = resultWord;
    }

    @Override
    public void sendRequest(final ApiCallback caller, String url, Map<String, String> params) {
        super.sendRequest(new ApiCallback() {
            @Override
            public void onResult(String result, String message) {
                // For example, with resultWord CARE, (INFO, body) reaches the caller as (CARE,
                // body), while (ERROR, msg) stays (ERROR, msg).
                caller.onResult(result.equals("INFO") ? resultWord : result, message);
            }
        }, url, params);
    }
}
