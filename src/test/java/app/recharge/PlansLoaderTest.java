/*
 * Feeds plan and offer JSON to PlansLoader and OffersLoader and checks both the listener results
 * and the shared static PlanCache.plans list. The loaders are singletons, and the tests replace
 * their listener field. Most tests call onResponse synchronously with hand-written bodies; the
 * last one sends real requests through sendRequest and waits on the main looper. cached flattens
 * each plan to title|type|amount|benefit|validity, so a whole cache can be compared as one list.
 */
package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyveza.ServerTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.constants.AppConstants;

import data.PlanCache;
import model.RechargePlan;

public class PlansLoaderTest extends ServerTest {
    private final List<String> results = new ArrayList<>();

    private PlansLoader plans() {
        PlansLoader loader = PlansLoader.getInstance(app);
        // Records each result as "RESULT:message" with no space after the colon.
        loader.listener = (r, m) -> results.add(r + ":" + m);
        return loader;
    }

    private static List<String> cached() {
        List<String> out = new ArrayList<>();
        // Reads the static cache, which keeps its value between loader calls, so it reflects
        // whatever the last response left there.
        for (RechargePlan p : PlanCache.plans) {
            out.add(p.getTitle() + "|" + p.getType() + "|" + p.getAmount() + "|" + p.getBenefit() + "|" + p.getValidity());
        }
        return out;
    }

    @Test
    public void plansKeepKnownCategoriesWithTheirTitlesAndSkipTheRest() {
        // Five plans go in. Known categories are kept in order with a title: "combo" becomes
        // "COMBO", "all rounder" becomes "ALL ROUNDER", and "Cricket Pack" keeps its case. The
        // "mystery" entry and the entry without a category are dropped, and a missing validity
        // comes out empty.
        plans().onResponse("{\"Status\":\"SUCCESS\",\"Info\":{\"plans\":["
                + "{\"category\":\"combo\",\"amount\":\"299\",\"benefit\":\"1.5GB/day\",\"validity\":\"28 days\"},"
                + "{\"category\":\"mystery\",\"amount\":\"9\"},"
                + "{\"category\":\"all rounder\",\"amount\":\"155\",\"benefit\":\"Calls\"},"
                + "{\"amount\":\"49\",\"benefit\":\"no category\"},"
                + "{\"category\":\"Cricket Pack\",\"amount\":\"51\",\"benefit\":\"Hotstar\",\"validity\":\"1 day\"}]}}");
        assertEquals(Arrays.asList("SUCCESS:Load"), results);
        assertEquals(Arrays.asList("COMBO|combo|299|1.5GB/day|28 days", "ALL ROUNDER|all rounder|155|Calls|",
                "Cricket Pack|Cricket Pack|51|Hotstar|1 day"), cached());
    }

    @Test
    public void plansReportErrorFailureAndEmptyBodies() {
        // Seeds the cache with one plan so the test can tell a replaced list from an untouched
        // one.
        List<RechargePlan> before = new ArrayList<>(Arrays.asList(new RechargePlan("10", "b", "v", "data", "DATA")));
        PlanCache.plans = before;
        PlansLoader loader = plans();
        // A SUCCESS reply without Info is reported as an error, and the very same list instance
        // survives with its single entry.
        loader.onResponse("{\"Status\":\"SUCCESS\",\"Remark\":\"\"}");
        assertSame(before, PlanCache.plans);
        assertEquals(1, PlanCache.plans.size());
        // FAILED empties the cache and reports a fixed message instead of the server's Remark.
        loader.onResponse("{\"Status\":\"FAILED\",\"Remark\":\"No plans found\"}");
        assertTrue(PlanCache.plans.isEmpty());
        // A bare empty array reports ELSE with the no-record message.
        loader.onResponse("[]");
        assertEquals(Arrays.asList("ERROR:Something wrong happening!!", "FAILED:Data not found!", "ELSE:No Record Found!"),
                results);
    }

    @Test
    public void offersAreTitledByOperatorAndNeedData() {
        OffersLoader loader = OffersLoader.getInstance(app);
        loader.listener = (r, m) -> results.add(r + ":" + m);
        // Each offer is titled from Data as "OpName ( Id )", with an empty type and an empty
        // validity.
        loader.onResponse("{\"Status\":\"SUCCESS\",\"Data\":{\"Id\":\"AT\",\"OpName\":\"Airtel\"},"
                + "\"Info\":[{\"amount\":\"179\",\"benefit\":\"2GB/day\"},{\"amount\":\"99\",\"benefit\":\"Talktime\"}]}");
        assertEquals(Arrays.asList("Airtel ( AT ) ||179|2GB/day|", "Airtel ( AT ) ||99|Talktime|"), cached());
        // A SUCCESS reply that lacks Data is an error and leaves the two cached offers in place.
        loader.onResponse("{\"Status\":\"SUCCESS\",\"Info\":[{\"amount\":\"1\"}]}");
        assertEquals(2, PlanCache.plans.size());
        assertEquals(Arrays.asList("SUCCESS:Load", "ERROR:Something wrong happening!!"), results);
    }

    @Test
    public void sharedLoaderAnswersEachCallerAndEveryLoaderReportsAnUnreachableServer() {
        List<String> settings = new ArrayList<>();
        RawResponseLoader raw = RawResponseLoader.getInstance(app);
        // Two requests on the shared RawResponseLoader are each answered on their own callback:
        // settings yields INFO, while operators fails with an invalid API token because no login
        // has happened.
        raw.sendRequest((r, m) -> settings.add(r), AppConstants.settingsUrl, new HashMap<>());
        raw.sendRequest((r, m) -> results.add(r + ":" + m), AppConstants.operatorsUrl, new HashMap<>());
        await(() -> settings.size() + results.size() == 2);
        assertEquals(Arrays.asList("INFO"), settings);
        assertTrue(results.get(0), results.get(0).contains("Invalid API token"));

        results.clear();
        // With the server stopped, all three loaders must report the same internal-server-error
        // message.
        server.stop();
        raw.sendRequest((r, m) -> results.add(r + ":" + m), AppConstants.plansPrepaidInfoUrl, new HashMap<>());
        PlansLoader.getInstance(app).sendRequest((r, m) -> results.add(r + ":" + m), AppConstants.plansMobilePlansUrl, new HashMap<>());
        OffersLoader.getInstance(app).sendRequest((r, m) -> results.add(r + ":" + m), AppConstants.plansMobileROfferUrl, new HashMap<>());
        await(() -> results.size() == 3);
        String error = "ERROR:" + AppConstants.internalServerErrorMessage;
        assertEquals(Arrays.asList(error, error, error), results);
    }
}
