/*
 * Callback taking a plan's amount, pay type and discount; the shown PlanActivity passes an empty
 * discount.
 */
package app.mplan;

/**
 * Takes the amount of a plan picked on the plan screen.
 */
public interface MplanHelper {
    void onAmountSuggested(String amount, String paytype, String discount);
}
