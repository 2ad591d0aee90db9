/*
 * Plain holder for a tile's id, icon resource, label and dispatch code, all set in the
 * constructor. The fields are public, and there are getters for all but id.
 */
package app.model;

/**
 * A dashboard tile: icon, label and the code its click handler dispatches on.
 */
public class MenuItem extends BaseModel {
    public long id;
    public int iconRes;
    public String label;
    public String code;

    public MenuItem(long id, int iconRes, String label, String code) {
        this.id = id;
        this.iconRes = iconRes;
        this.label = label;
        this.code = code;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }
}
