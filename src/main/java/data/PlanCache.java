/*
 * Keeps one static, mutable list of plans shared across the whole app.
 */
package data;

import java.util.ArrayList;
import java.util.List;

import model.RechargePlan;

/**
 * The plans or R-offers last loaded, for the plan screen.
 */
public class PlanCache {
    public static List<RechargePlan> plans = new ArrayList<>();
}
