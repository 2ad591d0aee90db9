/*
 * Lazily created singleton StatusSender whose SUCCESS replies reach the caller as CRDR. The first
 * Context passed is the one kept.
 */
package app.login;

import android.content.Context;

/**
 * The add-balance request, reported as "CRDR" on success.
 */
public class RequestSender extends StatusSender {
    public static RequestSender instance;

    public RequestSender(Context context) {
        super(context, "CRDR");
    }

    public static RequestSender getInstance(Context context) {
        if (instance == null) {
            instance = new RequestSender(context);
        }
        return instance;
    }
}
