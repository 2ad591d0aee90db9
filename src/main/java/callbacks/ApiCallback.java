/*
 * Single-method callback through which loaders and screens pass a result word and its text.
 */
package callbacks;

/**
 * Result of a request: a result word (SUCCESS, FAILED, ERROR, ...) and a message or raw body.
 */
public interface ApiCallback {
    void onResult(String result, String message);
}
