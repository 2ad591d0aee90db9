/*
 * Mutable bean for one plan-operator entry, filled through setters and read through getters,
 * though the fields are also public. Each entry links a portal operator and circle to the codes
 * the plans service expects for simple plans and for R-offers, so a lookup takes the getter that
 * matches the plan kind being fetched.
 */
package plans;

/**
 * An entry of the plan-operator list: the portal operator code, its circle code, and its codes
 * for simple plans and R-offers at the plans service.
 */
public class OperatorInfo {
    public String operator, code, simple, roffer;

    public String getOperator() {
        return operator;
    }

    public String getCode() {
        return code;
    }

    public String getSimple() {
        return simple;
    }

    public String getRoffer() {
        return roffer;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public void setRoffer(String roffer) {
        this.roffer = roffer;
    }
}
