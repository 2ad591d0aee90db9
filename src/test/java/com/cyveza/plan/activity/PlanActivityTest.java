/*
 * Tests the plan screen as opened from the recharge screen. Setup logs in, fetches settings until
 * plan operators are stored, opens PrepaidActivity for Airtel and types a number into it.
 * openPlans clicks a plan button, launches PlanActivity from the intent that click started and
 * waits for the expected row count. pickAndCheck clicks a row and checks that its amount reached
 * the still-open recharge screen and that the plan screen finished. The last test launches the
 * plan screen directly with an unknown operator and expects the server's error dialog.
 */
package com.cyveza.plan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveza.R;
import com.cyveza.ServerTest;
import com.cyveza.activity.PrepaidActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.constants.AppConstants;
import cn.pedant.SweetAlert.SweetAlertDialog;
import prefs.PrefsManager;
import requests.SettingsManager;

public class PlanActivityTest extends ServerTest {
    /**
     * The recharge screen whose amount field and button a picked plan must update; it stays open
     * across each test.
     */
    private PrepaidActivity prepaid;

    @Before
    public void openRechargeScreen() {
        login("9000000005", "retail@123");
        // The fetch callback is empty; readiness is judged by polling the stored plan operators.
        SettingsManager.getInstance(app).fetch((r, m) -> { }, AppConstants.settingsUrl,
                Collections.singletonMap(AppConstants.formatKey, AppConstants.jsonKey));
        await(() -> !new PrefsManager(app).getPlanOperatorsJson().isEmpty());
        Intent intent = new Intent(app, PrepaidActivity.class).putExtra(AppConstants.opCodeKey, "AT")
                .putExtra(AppConstants.opNameKey, "Airtel").putExtra(AppConstants.typeKey, "Prepaid");
        prepaid = Robolectric.buildActivity(PrepaidActivity.class, intent).setup().get();
        ((EditText) prepaid.findViewById(R.id.input_prepaidnumber)).setText("9876543210");
    }

    /** Clicks the button on the recharge screen and opens the plan screen it asked for, with its rows loaded. */
    private PlanActivity openPlans(int button, int rows) {
        prepaid.findViewById(button).performClick();
        Intent started = shadowOf(prepaid).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), started.getComponent().getClassName());
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, started).setup().get();
        ListView list = plan.findViewById(R.id.list);
        // Plans load asynchronously, so the screen counts as ready only at the exact row count
        // expected.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return plan;
    }

    private static List<String> rows(PlanActivity plan) {
        ListView list = plan.findViewById(R.id.list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row reads as its title, a space and its amount text, which carries the rupee
            // sign.
            out.add(((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.amount)).getText());
        }
        return out;
    }

    private void pickAndCheck(PlanActivity plan, int position, String amount) {
        ListView list = plan.findViewById(R.id.list);
        // The click passes a row view built for that position and uses the position as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertEquals(amount, ((EditText) prepaid.findViewById(R.id.input_amount)).getText().toString());
        // The button label is the recharges string, two spaces, the rupee sign, a space and the
        // amount.
        assertEquals(prepaid.getString(R.string.recharges) + "  \u20B9 " + amount,
                ((Button) prepaid.findViewById(R.id.recharge)).getText().toString());
        assertTrue(plan.isFinishing());
    }

    @Test
    public void browsedPlanAmountGoesToTheRechargeScreen() {
        PlanActivity plan = openPlans(R.id.mdi_browseplan, 6);
        // Six browsed plans come in server order; position 2 is the DATA plan at 19.
        assertEquals(List.of("COMBO \u20B9 299", "COMBO \u20B9 719", "DATA \u20B9 19", "TALKTIME \u20B9 100",
                "UNLIMITED \u20B9 155", "SMS \u20B9 45"), rows(plan));
        pickAndCheck(plan, 2, "19");
    }

    @Test
    public void rOfferAmountGoesToTheRechargeScreen() {
        PlanActivity plan = openPlans(R.id.mdi_roffer, 2);
        // R-offer rows are titled with the operator name and code; position 1 is the 99 offer.
        assertEquals(List.of("Airtel ( AT )  \u20B9 179", "Airtel ( AT )  \u20B9 99"), rows(plan));
        pickAndCheck(plan, 1, "99");
    }

    @Test
    public void failedLoadShowsItsMessage() {
        // Operator code "XX" with the simple r-offer type returns "Data not found!", shown in an
        // error dialog with the oops text, and the list never gets an adapter.
        Intent intent = new Intent(app, PlanActivity.class).putExtra(AppConstants.opCodeKey, "XX")
                .putExtra(AppConstants.opNameKey, "DL").putExtra(AppConstants.simpleROfferType, AppConstants.simpleType);
        PlanActivity plan = Robolectric.buildActivity(PlanActivity.class, intent).setup().get();
        await(() -> latestDialogText().contains("Data not found!"));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlertType());
        assertTrue(latestDialogText().contains(plan.getString(R.string.oops)));
        assertNull(((ListView) plan.findViewById(R.id.list)).getAdapter());
    }
}
