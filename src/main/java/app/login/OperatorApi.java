/*
 * Lazily created singleton loader whose INFO replies reach callers under the word OPCODE. The
 * Context passed on the first getInstance call is the one kept, and later ones are ignored.
 */
package app.login;

import android.content.Context;

import app.recharge.TaggedResponseLoader;

/**
 * Plans-service request whose raw reply is reported as "OPCODE".
 */
public class OperatorApi extends TaggedResponseLoader {
    public static OperatorApi instance;

    public OperatorApi(Context context) {
        super(context, "OPCODE");
    }

    public static OperatorApi getInstance(Context context) {
        if (instance == null) {
            instance = new OperatorApi(context);
        }
        return instance;
    }
}
