/*
 * Declares an empty class with no fields or methods of its own.
 */
package app.dialog;

public class AppDialog {
}
