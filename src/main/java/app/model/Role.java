/*
 * Pairs a role code with its name. Both are set in the constructor and exposed through getters.
 */
package app.model;

public class Role extends BaseModel {
    public String code;
    public String name;

    public Role(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
