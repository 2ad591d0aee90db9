/*
 * Robolectric tests of the dashboard's two tile grids, run against the server that ServerTest
 * provides. Most tests log in as one of four users, fetch settings the way the login screen does,
 * then build CustomMain and read or tap tiles in the RechargeFragment and MoreFragment it hosts. A
 * tap is checked through the Intent that Robolectric records as the next started activity. Some
 * tests rewrite single values in the "session" preferences before building a fresh dashboard, to
 * show that the screens follow the stored values. The logout tests wait on asynchronous replies
 * with await.
 */
package app.dashboard;

import static app.constants.AppConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyveza.R;
import com.cyveza.ServerTest;
import com.cyveza.activity.CreateUsersActivity;
import com.cyveza.activity.CreditAndDebitActivity;
import com.cyveza.activity.CustomMain;
import com.cyveza.activity.HistoryActivity;
import com.cyveza.activity.LoadMoneyActivity;
import com.cyveza.activity.LoginActivity;
import com.cyveza.activity.NotificationsActivity;
import com.cyveza.activity.OperatorsActivity;
import com.cyveza.activity.ReportActivity;
import com.cyveza.activity.UserListActivity;
import com.cyveza.activity.UserPaymentRequestActivity;
import com.cyveza.ipaydmr.activity.MoneyIPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.login.LogoutManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import requests.SettingsManager;

public class DashboardTest extends ServerTest {
    /**
     * Phone-number logins whose roles and stored flags decide which tiles each dashboard shows.
     */
    private static final String RETAILER = "9000000005";
    private static final String LIMITED = "9000000008";
    private static final String SDEALER = "9000000002";
    private static final String DEALER = "9000000004";

    private SharedPreferences session() {
        // This is the same file PrefsManager uses, so values written here are the ones the screens
        // read.
        return app.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    private void store(String key, String value) {
        // commit writes synchronously, so the next open() is sure to read the new value.
        session().edit().putString(key, value).commit();
    }

    /** Logs in, fetches the settings as the login screen does, and opens the dashboard. */
    private CustomMain dashboard(String user) {
        login(user, user.equals(RETAILER) ? "retail@123" : "pass1234");
        Map<String, String> params = new HashMap<>();
        params.put(formatKey, jsonKey);
        // The empty callback is enough because SettingsManager reports only failures; success is
        // detected by polling the stored marquee instead.
        SettingsManager.getInstance(app).fetch((r, m) -> { }, settingsUrl, params);
        // Waits for a marquee of at least two characters, the length the recharge screen needs
        // before it shows one.
        await(() -> session().getString("marquee", "").length() > 1);
        return open();
    }

    private static CustomMain open() {
        // setup drives the activity through create, start and resume, so the fragments are
        // attached and their grids filled before any assertion runs.
        return Robolectric.buildActivity(CustomMain.class).setup().get();
    }

    private static RechargeFragment recharge(Activity host) {
        return (RechargeFragment) host.getFragmentManager().findFragmentById(R.id.recharge_container);
    }

    private static MoreFragment more(Activity host) {
        return (MoreFragment) host.getFragmentManager().findFragmentById(R.id.more_container);
    }

    /**
     * Builds each cell from the adapter rather than reading on-screen children, so tiles outside
     * the visible area are still listed; a grid with no adapter yields an empty list.
     */
    private static List<String> labels(GridView grid) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            out.add(((TextView) cell.findViewById(R.id.android_gridview_text)).getText().toString());
        }
        return out;
    }

    /** Taps the tile with that label and returns the screen it started (or null). */
    private static Intent tap(Activity host, GridView grid, String label) {
        // Fails when the label is missing; for a repeated label such as "" the first match is the
        // one tapped.
        int position = labels(grid).indexOf(label);
        assertTrue("no tile " + label, position >= 0);
        // performItemClick runs the grid's item listener as a real tap would, with a freshly built
        // cell as the view.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getItemIdAtPosition(position));
        // getNextStartedActivity also removes the intent from Robolectric's queue, so each tap
        // sees only what it started itself, and null means nothing started.
        return shadowOf(host).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " not started", intent);
        // Compares by class name because the intent holds only the component, not the class
        // object.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertOperators(String title, String type, Intent intent) {
        // OperatorsActivity learns which service to list from two extras, the screen title and the
        // service type.
        assertStarts(OperatorsActivity.class, intent);
        assertEquals(title, intent.getStringExtra(accountNameKey));
        assertEquals(type, intent.getStringExtra(typeKey));
    }

    @Test
    public void rechargeGridShowsTheServicesTheStoredFlagsEnable() throws Exception {
        CustomMain host = dashboard(RETAILER);
        RechargeFragment fragment = recharge(host);
        // The expected marquee comes from the server's own settings data, so the test follows
        // whatever text it serves.
        String marquee = server.data.getJSONObject("settings").getString("marquee");
        assertEquals(View.VISIBLE, fragment.marqueeText.getVisibility());
        assertEquals(marquee, fragment.marqueeText.getText().toString());
        String money = host.getString(R.string.ADD_MONEY);
        String fastag = host.getString(R.string.FASTAG_HOME);
        String loans = host.getString(R.string.LOANS_HOME);
        // Must match IPaySettings.getTitle exactly, including the line break.
        String transfer = "Money\nTransfer";
        assertEquals(Arrays.asList(money, mobileRechargeLabel, postpaidBillPayLabel, dthRechargeLabel,
                newDthConnectionLabel, electricityBillPayLabel, insuranceType, dataCardRechargeLabel,
                broadbandBillPayLabel, landlineBillPayLabel, gasBillPayLabel, waterBillPayLabel,
                utilitiesPaymentsLabel, fastag, loans, transfer, "", "", ""), labels(fragment.gridView));

        fragment = recharge(dashboard(LIMITED));
        assertEquals(Arrays.asList(mobileRechargeLabel, dthRechargeLabel, broadbandBillPayLabel,
                utilitiesPaymentsLabel, fastag, loans, transfer, "", "", ""), labels(fragment.gridView));
    }

    @Test
    public void marqueeIsHiddenUnlessLongerThanOneCharacter() {
        login(RETAILER, "retail@123");
        for (String text : new String[] {"x", ""}) {
            store("marquee", text);
            TextView marquee = recharge(open()).marqueeText;
            assertEquals("marquee '" + text + "'", View.GONE, marquee.getVisibility());
        }
    }

    @Test
    public void rechargeTilesAndFabStartTheirScreens() {
        CustomMain host = dashboard(RETAILER);
        GridView grid = recharge(host).gridView;
        assertOperators(mobileRechargeLabel, prepaidType, tap(host, grid, mobileRechargeLabel));
        assertOperators(dthRechargeLabel, dthType, tap(host, grid, dthRechargeLabel));
        assertOperators(host.getString(R.string.TITLE_FASTAG_HOME), fastagType, tap(host, grid, host.getString(R.string.FASTAG_HOME)));
        assertOperators(host.getString(R.string.TITLE_LOAN_HOME), loanType, tap(host, grid, host.getString(R.string.LOANS_HOME)));
        assertStarts(LoadMoneyActivity.class, tap(host, grid, host.getString(R.string.ADD_MONEY)));
        // The blank filler tiles start nothing.
        assertNull(tap(host, grid, ""));
        // Each fragment has its own fab, so the lookup starts from that fragment's container.
        host.findViewById(R.id.recharge_container).findViewById(R.id.fab).performClick();
        assertStarts(NotificationsActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void tilesOpenWhatTheyShowAfterTheStoredFlagsChange() {
        // The grids are not rebuilt after these writes, so their labels still show the old tiles,
        // and each tap must open what its tile shows even though the stored flags now differ.
        CustomMain host = dashboard(SDEALER);
        store("enablemobile", "false");
        store("allowaddbalance", "false");
        assertOperators(postpaidBillPayLabel, postpaidType, tap(host, recharge(host).gridView, postpaidBillPayLabel));
        assertEquals("MDealer", tap(host, more(host).gridView, masterDistributorListTitle).getStringExtra(roleKey));
    }

    @Test
    public void moneyTransferOpensOnlyWithApprovedKyc() {
        // The same tile behaves differently per user: RETAILER opens the transfer screen, while
        // LIMITED gets no screen and only the KYC toast.
        CustomMain host = dashboard(RETAILER);
        assertStarts(MoneyIPayActivity.class, tap(host, recharge(host).gridView, "Money\nTransfer"));

        host = dashboard(LIMITED);
        assertNull(tap(host, recharge(host).gridView, "Money\nTransfer"));
        assertEquals("Please Upload Your KYC First.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void morePanelShowsTheStoredRolesTitleAndTiles() {
        MoreFragment vendor = more(dashboard(RETAILER));
        // RETAILER's panel title is hidden, while SDEALER and DEALER each show their own role's
        // title.
        assertEquals(View.GONE, vendor.panelText.getVisibility());
        assertEquals(Arrays.asList(transactionSearchTitle, rechargeTransactionsMenu, dmrTransactionsMenu, commissionMenu,
                bankDetailsMenu, accountFillsMenu, dmrAccountFillsMenu, paymentRequestMenu, logoutTitle), labels(vendor.gridView));

        MoreFragment sdealer = more(dashboard(SDEALER));
        assertEquals(superDistributorPanelTitle, sdealer.panelText.getText().toString());
        assertEquals(View.VISIBLE, sdealer.panelText.getVisibility());
        assertEquals(Arrays.asList(addUsersTitle, creditDebitTitle, commissionMenu, masterDistributorListTitle,
                distributorListTitle, retailerListTitle, transactionSearchTitle, rechargeTransactionsMenu,
                dmrTransactionsMenu, downlineTransactionsMenu, bankDetailsMenu, accountFillsMenu, dmrAccountFillsMenu,
                userPaymentRequestMenu, logoutTitle), labels(sdealer.gridView));

        MoreFragment dealer = more(dashboard(DEALER));
        assertEquals(distributorPanelTitle, dealer.panelText.getText().toString());
        assertEquals(Arrays.asList(addUsersTitle, creditDebitTitle, retailerListTitle, transactionSearchTitle,
                rechargeTransactionsMenu, downlineTransactionsMenu, commissionMenu, bankDetailsMenu, accountFillsMenu,
                paymentRequestMenu, userPaymentRequestMenu, logoutTitle), labels(dealer.gridView));
    }

    @Test
    public void morePanelFollowsTheStoredFlagsAndHidesForAnUnknownRole() {
        // No settings fetch is needed here because only the more panel is checked.
        login(SDEALER, "pass1234");
        store("allowreversebalance", "false");
        store("allowupdatepaymentrequests", "false");
        List<String> tiles = labels(more(open()).gridView);
        assertTrue(tiles.contains(creditTitle));
        assertFalse(tiles.contains(creditDebitTitle));
        assertFalse(tiles.contains(userPaymentRequestMenu));

        store("allowaddbalance", "false");
        tiles = labels(more(open()).gridView);
        assertFalse(tiles.contains(creditTitle));
        assertFalse(tiles.contains(creditDebitTitle));

        store("role", "Guest");
        MoreFragment unknown = more(open());
        assertEquals(View.GONE, unknown.rootView.findViewById(R.id.panelliner).getVisibility());
        assertEquals(0, labels(unknown.gridView).size());
    }

    @Test
    public void moreTilesAndFabStartTheirScreens() {
        CustomMain host = dashboard(SDEALER);
        GridView grid = more(host).gridView;
        // Each list tile passes, as the roleKey extra, the role whose users it lists.
        String[][] lists = {{masterDistributorListTitle, "MDealer"}, {distributorListTitle, "Dealer"}, {retailerListTitle, "Vendor"}};
        for (String[] list : lists) {
            Intent intent = tap(host, grid, list[0]);
            assertStarts(UserListActivity.class, intent);
            assertEquals(list[1], intent.getStringExtra(roleKey));
        }
        assertStarts(CreateUsersActivity.class, tap(host, grid, addUsersTitle));
        assertStarts(CreditAndDebitActivity.class, tap(host, grid, creditDebitTitle));
        assertStarts(HistoryActivity.class, tap(host, grid, rechargeTransactionsMenu));
        assertStarts(UserPaymentRequestActivity.class, tap(host, grid, userPaymentRequestMenu));
        host.findViewById(R.id.more_container).findViewById(R.id.fab).performClick();
        assertStarts(ReportActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void everyScreenATileOpensStartsWithItsTitle() throws Exception {
        List<Intent> started = new ArrayList<>();
        for (String user : new String[] {RETAILER, SDEALER}) {
            CustomMain host = dashboard(user);
            for (GridView grid : new GridView[] {recharge(host).gridView, more(host).gridView}) {
                for (String label : labels(grid)) {
                    // Blank tiles start nothing and logout would end the session partway through,
                    // so both are skipped.
                    if (!label.isEmpty() && !label.equals(logoutTitle)) {
                        started.add(tap(host, grid, label));
                    }
                }
            }
            host.findViewById(R.id.recharge_container).findViewById(R.id.fab).performClick();
            started.add(shadowOf(host).getNextStartedActivity());
            host.findViewById(R.id.more_container).findViewById(R.id.fab).performClick();
            started.add(shadowOf(host).getNextStartedActivity());
        }
        for (Intent intent : started) {
            // A null here means some tile or fab started no screen.
            assertNotNull(intent);
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            String extra = intent.getStringExtra(accountNameKey);
            String label = app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0)
                    .loadLabel(app.getPackageManager()).toString();
            String expected = extra != null ? extra.replace("\n", " ") : label;
            assertFalse(screen.getSimpleName(), expected.isEmpty());
            assertEquals(screen.getSimpleName(), expected, activity.getTitle().toString());
        }
    }

    @Test
    public void logoutTileEndsTheSessionAndReturnsToLogin() {
        CustomMain host = dashboard(RETAILER);
        // The token is kept so the check below can show the server rejects it after logout.
        String token = session().getString("apiToken", "");
        // Sets a known action first, so the later assertion proves logout rewrote it.
        store("action", "login");
        // The tap itself starts nothing; LoginActivity follows only after the server replies,
        // hence the wait.
        assertNull(tap(host, more(host).gridView, logoutTitle));
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertStarts(LoginActivity.class, shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());
        assertEquals(logoutAction, session().getString("action", ""));
        assertEquals(zeroPadding, session().getString("uid", ""));
        assertEquals(zeroPadding, session().getString("pwd", ""));
        assertEquals("Logged out successfully", ShadowToast.getTextOfLatestToast());

        String[] again = new String[2];
        Map<String, String> params = new HashMap<>();
        params.put(apiTokenKey, token);
        params.put(formatKey, jsonKey);
        // Calls LogoutManager directly with the old token, and an ERROR reply shows the server no
        // longer accepts it.
        LogoutManager.getInstance(app).logout((r, m) -> { again[0] = r; again[1] = m; }, logoutUrl, params);
        await(() -> again[0] != null);
        assertEquals("ERROR", again[0]);
    }

    @Test
    public void logoutFailuresShowTheOopsDialogAndKeepTheSession() {
        CustomMain host = dashboard(RETAILER);
        store("action", "login");
        GridView grid = more(host).gridView;
        String oops = host.getString(R.string.oops);

        store("apiToken", "bogus");
        tap(host, grid, logoutTitle);
        awaitOops(oops, "Server not Responding!");

        server.outage(500);
        tap(host, grid, logoutTitle);
        awaitOops(oops, genericErrorMessage);

        server.stop();
        tap(host, grid, logoutTitle);
        awaitOops(oops, internalServerErrorMessage);

        // With no active network, the expected message is the network-connection string.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(host, grid, logoutTitle);
        awaitOops(oops, host.getString(R.string.network_conn));

        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("login", session().getString("action", ""));
        assertEquals(RETAILER, session().getString("uid", ""));
    }

    /**
     * Polls until the newest dialog is a showing SweetAlertDialog that holds the message, then
     * checks the title and warning type and dismisses it before the next failure is triggered.
     */
    private static void awaitOops(String title, String message) {
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && latestDialogText().contains(message));
        assertTrue(latestDialogText().contains(title));
        assertEquals(SweetAlertDialog.WARNING_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
