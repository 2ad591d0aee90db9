/*
 * Writes the given value straight into the static AppConstants.sessionActive flag.
 */
package startup;

import app.constants.AppConstants;

/**
 * Turns on or off the debug logging that AppConstants.sessionActive gates.
 */
public class LogConfig {
    public static void setEnabled(boolean enabled) {
        AppConstants.sessionActive = enabled;
    }
}
