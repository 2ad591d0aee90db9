/*
 * Tests PrepaidActivity against the test server. signIn logs in, fetches settings until
 * PrefsManager holds the plan operators, then runs OperatorsActivity so that AppStore.profiles is
 * filled and the Airtel intent it starts can be taken. open launches the recharge screen from that
 * intent. Helpers wait for asynchronous number lookups and for each new dialog. The tests cover
 * wallet balances, input validation, operator lookup and check, customer info, care number,
 * cleaning of picked contact numbers, the confirm-then-recharge flow with its success, pending,
 * failed and HTTP error outcomes, and how an operator is chosen from the profiles.
 */
package com.cyveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveza.R;
import com.cyveza.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.constants.AppConstants;
import app.model.Profile;
import app.util.AppStore;
import cn.pedant.SweetAlert.SweetAlertDialog;
import prefs.PrefsManager;
import requests.SettingsManager;

public class PrepaidActivityTest extends ServerTest {

    /** Serves one contact row whose number is {@link #number}. */
    public static class Contacts extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance, so a test sets the number here
         * before each contact result is delivered.
         */
        static String number;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, projection and selection and always returns a one-column cursor with a
         * single row, so every query yields the current number.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{number});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Logs in, fetches the settings and lets the operators screen fill AppStore.profiles; returns its Airtel intent. */
    private Intent signIn(String user, String password) {
        login(user, password);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.formatKey, AppConstants.jsonKey);
        // The callback is left empty; completion is judged instead by polling the plan operators
        // that PrefsManager stores.
        SettingsManager.getInstance(app).fetch((r, m) -> { }, AppConstants.settingsUrl, params);
        await(() -> new PrefsManager(app).getPlanOperatorsJson().length() > 1);
        // Profiles are static and shared, so they are cleared before the operators screen fills
        // them again.
        AppStore.profiles = new ArrayList<>();
        Intent intent = new Intent(app, OperatorsActivity.class).putExtra(AppConstants.typeKey, AppConstants.prepaidType);
        OperatorsActivity operators = Robolectric.buildActivity(OperatorsActivity.class, intent).setup().get();
        ListView list = operators.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        // Row 0 is Airtel, so the returned intent carries the Airtel code and name.
        list.performItemClick(null, 0, 0);
        return shadowOf(operators).getNextStartedActivity();
    }

    private PrepaidActivity open(Intent intent) {
        return Robolectric.buildActivity(PrepaidActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks a button and waits for a SweetAlertDialog other than the one showing before. */
    private static SweetAlertDialog clickForDialog(View button) {
        // Captured before the click so the wait ignores any dialog that was already showing.
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog() != before);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        // The SweetAlertDialog title is read through Robolectric's alert-dialog shadow.
        return ((ShadowAlertDialog) shadowOf(dialog)).getTitle().toString();
    }

    /** Enters the number, waits for its lookup to select the operator, and enters the amount. */
    private static void enter(PrepaidActivity activity, String number, String operator, String amount) {
        activity.numberInput.setText(number);
        // Waiting for change_op as well as the label matters when the looked-up operator equals
        // the current one: the label alone would match before the lookup had finished.
        await(() -> visible(activity, R.id.change_op) && text(activity, R.id.input_op).equals(operator));
        activity.amountInput.setText(amount);
    }

    /** Clicks recharge and Continue in the confirm dialog; returns the reply dialog. */
    private static SweetAlertDialog recharge(PrepaidActivity activity) {
        // The first click opens the confirm dialog; clicking its Continue button sends the
        // recharge, and the reply dialog is a different one.
        activity.findViewById(R.id.recharge).performClick();
        return clickForDialog(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue"));
    }

    @Test
    public void showsTheMainAndTheSeparateDmrBalance() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        // The balance label is the main-wallet prefix, the rupee prefix and the balance as a
        // double: 1000.0 for this user.
        assertEquals(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + "1000.0", text(activity, R.id.balance));
        assertTrue(visible(activity, R.id.dmr_bal));
        // This user also has a separate DMR balance of 250.0, shown in its own view.
        assertTrue(text(activity, R.id.dmr_bal).endsWith("250.0"));

        activity = open(signIn("9000000008", "pass1234"));
        // User 9000000008 has no DMR balance, so that view is GONE and only the 50.0 main balance
        // is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.dmr_bal).getVisibility());
        assertEquals(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + "50.0", text(activity, R.id.balance));
    }

    @Test
    public void validatesOperatorNumberAndAmount() {
        Intent airtel = signIn("9000000005", "retail@123");
        // This intent has no operator code, so a recharge click stops at the select-operator
        // dialog before any input check.
        PrepaidActivity noOperator = open(new Intent(app, PrepaidActivity.class).putExtra(AppConstants.typeKey, "Prepaid"));
        noOperator.findViewById(R.id.recharge).performClick();
        assertTrue(latestDialogText().contains(noOperator.getString(R.string.select_op_again)));

        PrepaidActivity activity = open(airtel);
        activity.findViewById(R.id.recharge).performClick();
        // Validation checks the number before the amount: empty gives err_msg_number, nine digits
        // give err_v_msg_number, and ten digits clear the number error and move on to
        // err_msg_amount.
        assertEquals(activity.getString(R.string.err_msg_number), text(activity, R.id.errorprepaidNumber));
        assertTrue(visible(activity, R.id.errorprepaidNumber));
        activity.numberInput.setText("987654321");
        activity.findViewById(R.id.recharge).performClick();
        assertEquals(activity.getString(R.string.err_v_msg_number), text(activity, R.id.errorprepaidNumber));
        activity.numberInput.setText("9876543210");
        activity.findViewById(R.id.recharge).performClick();
        assertFalse(visible(activity, R.id.errorprepaidNumber));
        assertEquals(activity.getString(R.string.err_msg_amount), text(activity, R.id.errorinputAmount));
        assertTrue(visible(activity, R.id.errorinputAmount));

        // The amount field clears a "0" entry by itself, leaving it empty.
        activity.amountInput.setText("0");
        assertEquals("", activity.amountInput.getText().toString());
        activity.amountInput.setText("150");
        // The recharge button label follows the amount: the recharges string, two spaces, the
        // rupee prefix and 150.
        assertEquals(activity.getString(R.string.recharges) + "  " + AppConstants.rupeePrefix + "150", text(activity, R.id.recharge));
    }

    @Test
    public void numberLookupSwitchesTheOperatorAndChangeOpRestoresIt() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        assertEquals("Airtel", text(activity, R.id.input_op));
        // The lookup for 9999900000 gives Vi in the Mumbai circle and shows change_op; clicking it
        // restores the intent's Airtel and hides change_op again.
        activity.numberInput.setText("9999900000");
        await(() -> text(activity, R.id.input_op).equals("Vi"));
        assertTrue(visible(activity, R.id.input_op_circle));
        assertEquals("Mumbai", text(activity, R.id.input_op_circle));
        assertTrue(visible(activity, R.id.change_op));

        activity.findViewById(R.id.change_op).performClick();
        assertEquals("Airtel", text(activity, R.id.input_op));
        assertFalse(visible(activity, R.id.change_op));
    }

    @Test
    public void checkOperatorShowsOperatorAndCircleOrTheRemark() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        activity.numberInput.setText("9876543210");
        // A known number gives a success dialog titled with the operator and carrying the circle
        // as its message.
        SweetAlertDialog found = clickForDialog(activity.findViewById(R.id.mdi_check));
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, found.getAlertType());
        assertEquals("Airtel", title(found));
        assertEquals("Delhi", ((ShadowAlertDialog) shadowOf(found)).getMessage().toString());

        activity.numberInput.setText("1234567890");
        // An unknown number gives a warning dialog whose message is the server's remark.
        SweetAlertDialog unknown = clickForDialog(activity.findViewById(R.id.mdi_check));
        assertEquals(SweetAlertDialog.WARNING_TYPE, unknown.getAlertType());
        assertEquals("Operator not found", ((ShadowAlertDialog) shadowOf(unknown)).getMessage().toString());
    }

    @Test
    public void customerInfoFillsTheCardOrToastsTheRemark() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        activity.numberInput.setText("9876543210");
        activity.findViewById(R.id.mdi_info).performClick();
        // Waits for the name text too, because the card may become visible before its fields are
        // filled.
        await(() -> visible(activity, R.id.card_view) && text(activity, R.id.CustomerName).length() > 0);
        assertEquals("Customer Name : Rahul Sharma", text(activity, R.id.CustomerName));

        activity.numberInput.setText("1234567890");
        activity.findViewById(R.id.mdi_info).performClick();
        // For an unknown number the remark arrives as a toast, and the card stays hidden.
        await(() -> "No customer info for this number".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(visible(activity, R.id.card_view));
    }

    @Test
    public void careNumberOpensTheCareScreen() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        activity.numberInput.setText("9876543210");
        activity.findViewById(R.id.mdi_carenumber).performClick();
        // The care screen is started only after an asynchronous reply, hence the wait before
        // reading the started intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CareNumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedContactNumbersAreCleanedOrRejected() {
        // The authority matches the picked URI below, so the activity's query reaches Contacts.
        Robolectric.setupContentProvider(Contacts.class, "trech.contacts");
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        Intent picked = new Intent().setData(Uri.parse("content://trech.contacts/data/1"));
        // The "+91" prefix with spaces and a dash, "+910" and a leading "0" are all stripped down
        // to the ten digits 9876543210. The field is cleared first so each assertion shows only
        // that pick.
        for (String number : Arrays.asList("+91 98765-43210", "+9109876543210", "09876543210")) {
            activity.numberInput.setText("");
            Contacts.number = number;
            activity.onActivityResult(1, Activity.RESULT_OK, picked);
            assertEquals(number, "9876543210", activity.numberInput.getText().toString());
        }
        activity.numberInput.setText("");
        // Twelve digits starting with 91 but without a plus are kept as entered.
        Contacts.number = "919876512345";
        activity.onActivityResult(1, Activity.RESULT_OK, picked);
        assertEquals("919876512345", activity.numberInput.getText().toString());
        Contacts.number = "12345";
        activity.onActivityResult(1, Activity.RESULT_OK, picked);
        // A five-digit number is rejected with a toast of err_msg_number_contact followed by the
        // number.
        assertEquals(activity.getString(R.string.err_msg_number_contact) + "12345", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmedRechargeSucceedsAndUpdatesTheBalance() throws Exception {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        enter(activity, "9876543210", "Airtel", "100");
        activity.findViewById(R.id.recharge).performClick();
        // The confirm dialog repeats the amount, the operator and the number before anything is
        // charged.
        Dialog confirm = ShadowDialog.getLatestDialog();
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains(AppConstants.rupeePrefix + "100") && shown.contains("Airtel") && shown.contains("9876543210"));
        withText(confirm.getWindow().getDecorView(), "Cancel").performClick();
        assertFalse(confirm.isShowing());
        // Cancel closes the dialog without a request, so the server balance stays at 1000.
        assertEquals(1000.0, server.user("9000000005").getDouble("balance"), 0.001);

        // A confirmed 100 recharge leaves 1000 - 100 = 900 both on screen and on the server, and
        // both inputs are cleared afterwards.
        SweetAlertDialog done = recharge(activity);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, done.getAlertType());
        assertEquals("Recharge Successful", title(done));
        assertEquals(AppConstants.mainWalletPrefix + AppConstants.rupeePrefix + "900.0", text(activity, R.id.balance));
        assertEquals(900.0, server.user("9000000005").getDouble("balance"), 0.001);
        assertEquals("", activity.numberInput.getText().toString());
        assertEquals("", activity.amountInput.getText().toString());
    }

    @Test
    public void pendingFailedAndHttpErrorRechargesShowTheirDialogs() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        // The Jio number 7000000001 returns a pending reply, yet the 10 is still deducted: 1000 -
        // 10 = 990.
        enter(activity, "7000000001", "Jio", "10");
        assertEquals(activity.getString(R.string.pending), title(recharge(activity)));
        String balance = text(activity, R.id.balance);
        assertTrue(balance, balance.endsWith("990.0"));

        // 5000 exceeds the 990 left, so the server answers with an error titled "Insufficient
        // Balance" and the label keeps its earlier value.
        enter(activity, "9876543210", "Airtel", "5000");
        SweetAlertDialog failed = recharge(activity);
        assertEquals(SweetAlertDialog.ERROR_TYPE, failed.getAlertType());
        assertEquals("Insufficient Balance", title(failed));
        assertEquals(balance, text(activity, R.id.balance));

        enter(activity, "9876543210", "Airtel", "20");
        activity.findViewById(R.id.recharge).performClick();
        // Continue is found before the outage, so only the recharge request itself meets the HTTP
        // 500 and gets the generic message without any balance change.
        View proceed = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");
        server.outage(500);
        SweetAlertDialog oops = clickForDialog(proceed);
        assertEquals(AppConstants.genericErrorMessage, ((ShadowAlertDialog) shadowOf(oops)).getMessage().toString());
        assertEquals(balance, text(activity, R.id.balance));
    }

    @Test
    public void planButtonsFollowThePlanOperatorEntry() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        // The plan operator entry for "VI" offers r-offers but no browse plan, while "AT" offers
        // both; the buttons follow that entry.
        activity.loadOperators("VI");
        assertFalse(visible(activity, R.id.mdi_browseplan));
        assertTrue(visible(activity, R.id.mdi_roffer));
        activity.loadOperators("AT");
        assertTrue(visible(activity, R.id.mdi_browseplan));
        assertTrue(visible(activity, R.id.mdi_roffer));
    }

    @Test
    public void selectOperatorTakesTheFirstActivePrepaidMatchAndDropsTheOldPlanCodes() {
        PrepaidActivity activity = open(signIn("9000000005", "retail@123"));
        // Airtel's r-offer code "ATR" comes from the plan operators fetched in signIn.
        assertEquals("ATR", activity.rofferCode);
        AppStore.profiles = new ArrayList<>(Arrays.asList(profile("Off", "Prepaid", "false"),
                profile("Bill", "Postpaid", "true"), profile("First", "Prepaid", "true"), profile("Second", "Prepaid", "true")));
        // The list starts with an inactive prepaid and an active postpaid operator, so "First" is
        // chosen as the first entry that is both prepaid and active, ahead of "Second". The circle
        // and code are taken from the arguments, and both plan codes come back empty.
        activity.selectOperator("XX", "Delhi");
        assertEquals("First", text(activity, R.id.input_op));
        assertEquals("Delhi", text(activity, R.id.input_op_circle));
        assertEquals("XX", activity.operatorCode);
        assertEquals("", activity.rofferCode + activity.browsePlanCode);
    }

    /**
     * Every profile shares the code "XX", so only the name, type and active flag tell them apart.
     */
    private static Profile profile(String name, String type, String active) {
        Profile profile = new Profile();
        profile.operatorCode = "XX";
        profile.operatorName = name;
        profile.serviceType = type;
        profile.activeStatus = active;
        profile.iconUrl = "";
        return profile;
    }
}
