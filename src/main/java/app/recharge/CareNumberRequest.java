/*
 * Lazily created singleton loader whose INFO replies reach callers under the word CARE. The first
 * Context passed is the one kept.
 */
package app.recharge;

import android.content.Context;

/**
 * Plans-service request whose raw reply is reported as "CARE".
 */
public class CareNumberRequest extends TaggedResponseLoader {
    public static CareNumberRequest instance;

    public CareNumberRequest(Context context) {
        super(context, "CARE");
    }

    public static CareNumberRequest getInstance(Context context) {
        if (instance == null) {
            instance = new CareNumberRequest(context);
        }
        return instance;
    }
}
