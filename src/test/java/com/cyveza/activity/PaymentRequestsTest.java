/*
 * Tests the payment-request approval screen and its RequestAdapter. The first three tests log in
 * as 9000000004, wait for three pending rows, accept or reject one through its row button and
 * confirmation dialog, and then check both the reloaded list and the server data: both users'
 * balances and the request's status field. The last two tests build RequestAdapter directly over
 * Slab rows inside a bare Activity, so its search filter and time formatting are checked without
 * the server.
 */
package com.cyveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveza.R;
import com.cyveza.ServerTest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.model.Slab;
import recharge.RequestAdapter;

public class PaymentRequestsTest extends ServerTest {

    /**
     * The server fixture holds three requests for this user, so the list counts as loaded only at
     * exactly three rows.
     */
    private ListView open() {
        login("9000000004", "pass1234");
        UserPaymentRequestActivity activity = Robolectric.buildActivity(UserPaymentRequestActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        awaitRows(list, 3);
        return list;
    }

    /**
     * Waits on the count, not just on the adapter, because each reload after an action or a search
     * reaches the list asynchronously.
     */
    private static void awaitRows(ListView list, int count) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** Clicks the row's button and confirms the dialog it opens. */
    private static void confirm(ListView list, int position, int button) {
        // A null convertView asks the adapter for a new row view for that position; its button
        // opens an AlertDialog, which the latest-dialog lookup then confirms with the positive
        // button.
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Scans the server's paymentrequests array by prid and returns null when none matches. The
     * tests show "0" for pending, "1" after an accept and "2" after a reject.
     */
    private String status(String prid) {
        JSONArray all = server.data.optJSONArray("paymentrequests");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optString("prid").equals(prid)) {
                return all.optJSONObject(i).optString("status");
            }
        }
        return null;
    }

    private double balance(String user) {
        return server.user(user).optDouble("balance");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void acceptingARequestCreditsTheRequesterAndReloadsNarrowedBySearch() {
        ListView list = open();
        ((EditText) list.getRootView().findViewById(R.id.search)).setText("9000000005");
        // The search for requester 9000000005 narrows the three rows to that user's two requests.
        awaitRows(list, 2);
        // Accepting PR1001 moves 500 from the approver to the requester: 5000 - 500 = 4500 and
        // 1000 + 500 = 1500.
        confirm(list, 0, R.id.accept);
        // The reload keeps the search text, so only the requester's other request remains.
        awaitRows(list, 1);
        assertEquals(4500, balance("9000000004"), 0.001);
        assertEquals(1500, balance("9000000005"), 0.001);
        assertEquals("1", status("PR1001"));
        // The amount is shown with the rupee sign and two decimals.
        assertEquals("\u20B9 1500.00", text(list.getAdapter().getView(0, null, list), R.id.amt));
    }

    @Test
    public void rejectingARequestReloadsAndShowsSuccess() {
        ListView list = open();
        // Rejecting the second row (PR1002) removes it from the list and leaves the approver's
        // 5000 untouched.
        confirm(list, 1, R.id.reject);
        awaitRows(list, 2);
        assertEquals("2", status("PR1002"));
        assertEquals(5000, balance("9000000004"), 0.001);
        String dialog = latestDialogText();
        assertTrue(dialog, dialog.contains(app.getString(R.string.success)) && dialog.contains("Payment request rejected"));
    }

    @Test
    public void acceptingWithoutEnoughBalanceShowsTheServerMessage() throws Exception {
        ListView list = open();
        // The balance is lowered on the server after the list has loaded, so only the server can
        // refuse the accept. Its message appears in the oops dialog, and the status, the
        // requester's balance and all three rows stay as they were.
        server.user("9000000004").put("balance", 10);
        confirm(list, 0, R.id.accept);
        await(() -> latestDialogText().contains("Insufficient balance"));
        assertTrue(latestDialogText().contains(app.getString(R.string.oops)));
        assertEquals("0", status("PR1001"));
        assertEquals(1000, balance("9000000005"), 0.001);
        assertEquals(3, list.getAdapter().getCount());
    }

    private static RequestAdapter adapter(Slab... slabs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // RequestAdapter is given a real Activity as context so that getView can build rows; the
        // list is copied into a mutable ArrayList.
        return new RequestAdapter(activity, new ArrayList<>(List.of(slabs)), null);
    }

    private static List<String> ids(RequestAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are identified by the text of their username view, in adapter order.
            out.add(text(adapter.getView(i, null, null), R.id.username));
        }
        return out;
    }

    @Test
    public void filterMatchesAmountAccountTypeBankUsernameAndName() {
        RequestAdapter adapter = adapter(
                new Slab("1", "u1", "Asha", "111.00", "Cash", "1", "Credit", "HDFC Bank", "AC555", "null"),
                new Slab("2", "u2", "Bala", "222.00", "UPI", "2", "Debit", "SBI", "AC777", "null"),
                new Slab("3", "u3", "Chitra", "333.00", "Cash", "3", "Credit", "Axis", "AC999", "null"));
        // Each pair is a query and the usernames expected in order. Matching ignores case and
        // takes substrings of any field ("ac99" finds AC999, "DEBIT" finds Debit), and an empty
        // query restores all rows. Each filter starts from the full list: "ac99" still finds u3
        // right after "222" has narrowed the list to u2.
        String[][] cases = {{"222", "u2"}, {"ac99", "u3"}, {"DEBIT", "u2"}, {"hdfc", "u1"}, {"U3", "u3"},
                {"chit", "u3"}, {"", "u1,u2,u3"}};
        for (String[] c : cases) {
            adapter.filterRequests(c[0]);
            assertEquals(c[0], c[1], String.join(",", ids(adapter)));
        }
    }

    @Test
    public void timeIsShownAsDayMonthYearWithAClockOrUnchanged() {
        RequestAdapter adapter = adapter(
                new Slab("1", "u1", "A", "1", "Cash", "1", "Credit", "", "", "2024-05-01T14:30:00"),
                new Slab("2", "u2", "B", "1", "Cash", "1", "Credit", "", "", "null"),
                new Slab("3", "u3", "C", "1", "Cash", "1", "Credit", "", "", "01/05/2024"));
        // The ISO timestamp 2024-05-01T14:30:00 becomes 01-05-2024 02:30 PM, compared ignoring
        // case because the AM/PM marker's case can vary by locale. The literal "null" and the
        // slash date are shown unchanged.
        String time = text(adapter.getView(0, null, null), R.id.time);
        assertTrue(time, time.equalsIgnoreCase("01-05-2024 02:30 PM"));
        assertEquals("null", text(adapter.getView(1, null, null), R.id.time));
        assertEquals("01/05/2024", text(adapter.getView(2, null, null), R.id.time));
    }
}
