/*
 * Supplies the two-line money transfer tile title through one shared instance.
 */
package ipay;

/**
 * Settings of the money transfer service.
 */
public class IPaySettings {
    public static IPaySettings instance = new IPaySettings();

    public String getTitle() {
        return "Money\nTransfer";
    }
}
