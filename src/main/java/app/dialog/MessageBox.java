/*
 * Single-method callback that receives a result word, a message and an extra string.
 */
package app.dialog;

/**
 * Told when an action on a list row is done, so that the screen can reload.
 */
public interface MessageBox {
    void onActionDone(String result, String message, String extra);
}
