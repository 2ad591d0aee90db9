/*
 * Lazily created singleton loader whose INFO replies reach callers under the word Check. The first
 * Context passed is the one kept.
 */
package app.recharge;

import android.content.Context;

/**
 * Plans-service request whose raw reply is reported as "Check".
 */
public class CheckRequest extends TaggedResponseLoader {
    public static CheckRequest instance;

    public CheckRequest(Context context) {
        super(context, "Check");
    }

    public static CheckRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CheckRequest(context);
        }
        return instance;
    }
}
