// Stand-in for Firebase Crashlytics: writes logs and exceptions to logcat instead of the backend.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i("Crashlytics", msg);
    }

    public void recordException(Throwable t) {
        Log.e("Crashlytics", "recorded", t);
    }
}
