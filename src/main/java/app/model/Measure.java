/*
 * Carries one labelled reading as three exposed strings, label, value and unit, with plain
 * accessors and no checks.
 */
package app.model;

import com.google.gson.annotations.Expose;

public class Measure extends BaseModel {

    @Expose
    public String label;

    /**
     * Kept as text, so a caller doing arithmetic must parse it and handle non-numeric input.
     */
    @Expose
    public String value;

    @Expose
    public String unit;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
