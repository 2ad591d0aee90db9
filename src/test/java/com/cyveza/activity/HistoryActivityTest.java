/*
 * Checks the transaction history screen and its TransactionAdapter. The first test logs in, makes
 * a real recharge through RechargeApi, expects it at the top of the list loaded from the server,
 * and then drives the search box. The other tests build a TransactionAdapter over hand-made
 * Merchant rows to check filtering and time formatting. text and column bind each position into a
 * fresh view, so they see exactly what the adapter displays.
 */
package com.cyveza.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyveza.R;
import com.cyveza.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.constants.AppConstants;
import app.login.RechargeApi;
import app.model.Merchant;
import app.model.RechargeResponse;
import prefs.PrefsManager;
import recharge.TransactionAdapter;

public class HistoryActivityTest extends ServerTest {

    /**
     * Binds the row at this position with no recycled view and reads one text field from it.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(text(list, i, id));
        }
        return out;
    }

    @Test
    public void newRechargeIsListedFirstAndSearchNarrowsTheList() {
        login("9000000005", "retail@123");
        Map<String, String> params = new HashMap<>();
        // The session token stored by login authorises the recharge request.
        params.put(AppConstants.apiTokenKey, new PrefsManager(app).getSessionToken());
        params.put(AppConstants.mobileParamKey, "9999900000");
        params.put(AppConstants.operatorKey, "VI");
        params.put(AppConstants.amountParamKey, "49");
        // Optional fields are sent as the literal text "null".
        params.put(AppConstants.field1Key, "null");
        params.put(AppConstants.field2Key, "null");
        params.put(AppConstants.formatKey, AppConstants.jsonKey);
        RechargeResponse[] reply = new RechargeResponse[1];
        String[] type = new String[1];
        RechargeApi.getInstance(app).sendRequest((t, error, response) -> {
            reply[0] = response;
            type[0] = t;
        }, AppConstants.rechargeUrl, params);
        await(() -> type[0] != null);
        assertEquals("SUCCESS", reply[0].getStatus());

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // History loads asynchronously; four rows means the new recharge plus three other rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals(List.of("Mobile Number : 9999900000", "Mobile Number : 7000000002", "Mobile Number : 1234567890",
                "Mobile Number : 9876543210"), column(list, R.id.mobile_no));
        // The amount is shown with two decimals, so 49 becomes 49.00, and the operator code is
        // shown as a provider name.
        assertEquals("Recharge Amount : 49.00", text(list, 0, R.id.amount));
        assertEquals("Provider Name : Vi", text(list, 0, R.id.provider_name));

        ((EditText) activity.findViewById(R.id.search)).setText("TATA");
        // Setting the search text filters at once, leaving only the one matching row; clearing it
        // restores all four.
        assertEquals(List.of("Mobile Number : 1234567890"), column(list, R.id.mobile_no));
        ((EditText) activity.findViewById(R.id.search)).setText("");
        assertEquals(4, list.getAdapter().getCount());
    }

    /**
     * Set by listOf so tests can call filterTransactions on the adapter behind the list.
     */
    private TransactionAdapter adapter;

    private RecyclerView listOf(Merchant... items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // List.of is immutable, so the rows are copied into an ArrayList before the adapter
        // receives them.
        adapter = new TransactionAdapter(activity, new ArrayList<>(List.of(items)));
        list.setAdapter(adapter);
        return list;
    }

    private static Merchant at(String time) {
        // Builds a fixed row in which only the time varies.
        return new Merchant("Airtel", "9800000001", "10.00", "OP1", "SUCCESS", "1", "T1", time);
    }

    @Test
    public void filterMatchesAmountNumberProviderStatusRequestAndTransactionIds() {
        RecyclerView list = listOf(
                new Merchant("Airtel", "9800000001", "111.00", "OPX1", "SUCCESS", "R-501", "TX-901", ""),
                new Merchant("Jio", "9800000002", "222.00", "OPX2", "FAILED", "R-502", "TX-902", ""),
                new Merchant("Tata Play", "9800000003", "333.00", "OPX3", "PENDING", "R-503", "TX-903", ""));
        // Each case pairs a query with the last digits of the mobile numbers expected to remain.
        // The queries are an amount, part of a number, a provider name, a status prefix, and
        // request and transaction ids in lower case; an empty query keeps all three rows.
        String[][] cases = {{"222", "2"}, {"0000003", "3"}, {"AIRTEL", "1"}, {"fail", "2"}, {"r-503", "3"},
                {"tx-901", "1"}, {"", "1,2,3"}};
        for (String[] c : cases) {
            adapter.filterTransactions(c[0]);
            List<String> numbers = new ArrayList<>();
            for (String n : column(list, R.id.mobile_no)) {
                // Keeps only the last digit of each mobile number, which is enough to identify the
                // row.
                numbers.add(n.substring(n.length() - 1));
            }
            assertEquals(c[0], c[1], String.join(",", numbers));
        }
    }

    @Test
    public void timeIsFormattedOnlyWhenADateFormatIsStoredAndTheTimeParses() {
        PrefsManager prefs = new PrefsManager(app);
        // With a date format stored, a time in ISO-like form is reformatted, while a time that
        // does not parse is shown unchanged.
        prefs.saveSettings("", "[]", "dd-MM-yyyy");
        RecyclerView list = listOf(at("2024-05-10T10:15:00"), at("10/05/2024"));
        assertEquals(List.of("Time : Fri 10 May 2024 10:15:00", "Time : 10/05/2024"), column(list, R.id.time));
        // The literal text "null" as the format turns formatting off, so the raw time is shown.
        prefs.saveSettings("", "[]", "null");
        list = listOf(at("2024-05-10T10:15:00"));
        assertEquals(List.of("Time : 2024-05-10T10:15:00"), column(list, R.id.time));
    }
}
