/*
 * Tests for the operator list screen that log in to the test server, launch OperatorsActivity with
 * a prepaid-type intent and wait for either its list adapter or a failure dialog. The success case
 * checks the rows shown, that AppStore.profiles was filled from the server's operators array, and
 * the extras on the intent a row click starts for PrepaidActivity. The failure case first replaces
 * the stored API token with a rejected one, then forces a server outage, and reads the message
 * from each dialog.
 */
package com.cyveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyveza.R;
import com.cyveza.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.constants.AppConstants;
import app.util.AppStore;
import cn.pedant.SweetAlert.SweetAlertDialog;

public class OperatorsActivityTest extends ServerTest {

    /**
     * AppStore.profiles is static and outlives activities, so it is emptied before every launch;
     * otherwise the size check would also count profiles from an earlier launch. The account name
     * carries a newline, which the title assertion expects to come back as a space.
     */
    private OperatorsActivity open() {
        AppStore.profiles = new ArrayList<>();
        Intent intent = new Intent(app, OperatorsActivity.class)
                .putExtra(AppConstants.accountNameKey, "Mobile\nRecharge")
                .putExtra(AppConstants.typeKey, AppConstants.prepaidType);
        return Robolectric.buildActivity(OperatorsActivity.class, intent).setup().get();
    }

    /**
     * The dialog is compared by identity, so a second failure in the same test waits for a new
     * dialog instead of returning at once on the one still showing.
     */
    private String awaitFailureDialog(Dialog previous) {
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog() != previous);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return latestDialogText();
    }

    @Test
    public void listsActivePrepaidOperatorsAndOpensTheRechargeScreen() throws Exception {
        login("9000000005", "retail@123");
        OperatorsActivity activity = open();
        ListView list = activity.findViewById(R.id.list);
        await(() -> list.getAdapter() != null);
        assertEquals("Mobile Recharge", activity.getTitle().toString());
        ListAdapter adapter = list.getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        assertEquals(Arrays.asList("Airtel", "Jio", "Vi"), names);
        // Only three names are listed, yet profiles must hold exactly one entry per operator in
        // the server data, whatever the list leaves out.
        assertEquals(server.data.getJSONArray("operators").length(), AppStore.profiles.size());

        // Position 0 is Airtel, so the started intent must carry Airtel's name and the code "AT".
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrepaidActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Prepaid", next.getStringExtra(AppConstants.typeKey));
        assertEquals("AT", next.getStringExtra(AppConstants.opCodeKey));
        assertEquals("Airtel", next.getStringExtra(AppConstants.opNameKey));
        assertTrue(next.hasExtra(AppConstants.opIconKey));
    }

    @Test
    public void portalFailuresShowTheirMessageInADialog() {
        login("9000000005", "retail@123");
        // commit() writes the token synchronously, so the activity launched next reads the bad
        // value.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("apiToken", "bogus").commit();
        open();
        assertTrue(awaitFailureDialog(null).contains("Invalid API token"));
        assertTrue(AppStore.profiles.isEmpty());

        Dialog first = ShadowDialog.getLatestDialog();
        // With the server returning HTTP 500, the dialog shows the app's generic message instead
        // of text from the server.
        server.outage(500);
        open();
        assertTrue(awaitFailureDialog(first).contains(AppConstants.genericErrorMessage));
    }
}
