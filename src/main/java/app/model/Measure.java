package app.model;

public class Measure extends BaseModel {

    @x9.a_2
    public String label;

    @x9.a_2
    public String value;

    @x9.a_2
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
