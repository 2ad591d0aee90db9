/*
 * Plain holder for one plan's five text values, all set by the constructor and read through the
 * getters, though the public fields can also be changed directly.
 */
package model;

/**
 * A plan or R-offer: amount, benefit, validity, raw category and display title.
 */
public class RechargePlan {
    /**
     * Every value stays a string as received, so amounts and validity are never parsed or checked
     * here.
     */
    public String amount, benefit, validity, type, title;

    public RechargePlan(String amount, String benefit, String validity, String type, String title) {
        this.amount = amount;
        this.benefit = benefit;
        this.validity = validity;
        this.type = type;
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public String getBenefit() {
        return benefit;
    }

    public String getValidity() {
        return validity;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
