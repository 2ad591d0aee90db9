/*
 * Lazily created singleton StatusSender whose SUCCESS replies reach the caller as REJECT. The
 * first Context passed is the one kept.
 */
package app.login;

import android.content.Context;

/**
 * The reject request, reported as "REJECT" on success.
 */
public class RejectSender extends StatusSender {
    public static RejectSender instance;

    public RejectSender(Context context) {
        super(context, "REJECT");
    }

    public static RejectSender getInstance(Context context) {
        if (instance == null) {
            instance = new RejectSender(context);
        }
        return instance;
    }
}
