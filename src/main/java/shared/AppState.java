/*
 * Exposes one static Helper slot that any class may set or read.
 */
package shared;

import app.model.Helper;

public class AppState {
    public static Helper helper;
}
