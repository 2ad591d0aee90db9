/*
 * Supplies fixed lists of Role objects at three sizes, each larger list containing the smaller
 * one, plus an empty list.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import app.model.Role;

public class RoleCatalog {

    public static List<Role> basicRoles() {
        // Each call returns a new ArrayList, so callers may add or remove entries without
        // affecting later calls; emptyRoles follows the same rule.
        List<Role> roles = new ArrayList<>();
        roles.add(new Role("Vendor", "Retailer"));
        return roles;
    }

    public static List<Role> standardRoles() {
        List<Role> roles = new ArrayList<>();
        roles.add(new Role("Dealer", "Distributor"));
        roles.add(new Role("Vendor", "Retailer"));
        return roles;
    }

    public static List<Role> fullRoles() {
        List<Role> roles = new ArrayList<>();
        roles.add(new Role("MDealer", "Master Distributor"));
        roles.add(new Role("Dealer", "Distributor"));
        roles.add(new Role("Vendor", "Retailer"));
        return roles;
    }

    public static List<Role> emptyRoles() {
        return new ArrayList<>();
    }
}
