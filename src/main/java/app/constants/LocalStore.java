/*
 * Keeps a Context in a public field for callers that need one.
 */
package app.constants;

import android.content.Context;

/**
 * The screens' handle on local storage.
 */
public class LocalStore {
    public Context context;

    public LocalStore(Context context) {
        this.context = context;
    }
}
