/*
 * Process-wide singleton that forwards messages and exceptions to Firebase Crashlytics. The tag is
 * shared state that only log(Throwable) reads.
 */
package app.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Records messages and exceptions to Crashlytics, under the tag last set.
 */
public class AppLogger {
    private static final AppLogger instance = new AppLogger();
    private String tag = "";

    public static AppLogger getInstance() {
        return instance;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public void log(Throwable throwable) {
        // The tag set by setTag is logged as a breadcrumb just before the exception is recorded,
        // so callers set it first to label the exception.
        FirebaseCrashlytics.getInstance().log(tag);
        logException(throwable);
    }

    public void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
