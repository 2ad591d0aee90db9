/*
 * Requests either R-offers, when the simpleROfferType extra equals rOfferType2, or normal plans
 * for the operator the recharge screen passed. On SUCCESS the plans come from the shared
 * PlanCache.plans, not from the message, and are copied into this screen's own list. Tapping a row
 * hands its amount and type to AppConstants.mplanHelper and closes the screen.
 */
package com.cyveza.plan.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyveza.R;

import app.constants.AppConstants;
import app.recharge.OffersLoader;
import app.recharge.PlansLoader;
import callbacks.ApiCallback;
import data.PlanCache;
import model.RechargePlan;
import prefs.PrefsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the plans (SIMPLE) or R-offers (ROFFER) of the operator and number the recharge screen
 * passed; a picked plan's amount goes back through AppConstants.mplanHelper.
 */
public class PlanActivity extends AppCompatActivity implements ApiCallback, AdapterView.OnItemClickListener {
    /**
     * Own copy of the cached plans, so row positions stay fixed even if PlanCache.plans changes
     * later.
     */
    private final List<RechargePlan> plans = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // extras is used without a null check, so the screen must be started with extras or
        // onCreate throws.
        Bundle extras = getIntent().getExtras();
        PrefsManager session = new PrefsManager(this);
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.plansApiTokenKey, session.getApiToken());
        params.put(AppConstants.userNameKey, session.getUserName());
        params.put(AppConstants.plansOpCodeKey, extras.getString(AppConstants.opCodeKey));
        // The constant is on the left of equals, so a missing type extra falls to normal plans
        // instead of throwing.
        if (AppConstants.rOfferType2.equals(extras.getString(AppConstants.simpleROfferType))) {
            setTitle(AppConstants.rOfferType);
            // R-offers are requested by mobile number. Normal plans instead send the opNameKey
            // extra under circleCodeKey.
            params.put(AppConstants.plansNumberKey, extras.getString(AppConstants.inputNumberKey));
            OffersLoader.getInstance(this).sendRequest(this, AppConstants.plansMobileROfferUrl, params);
        } else {
            params.put(AppConstants.circleCodeKey, extras.getString(AppConstants.opNameKey));
            PlansLoader.getInstance(this).sendRequest(this, AppConstants.plansMobilePlansUrl, params);
        }
    }

    @Override
    public void onResult(String result, String message) {
        if (result.equals("SUCCESS")) {
            // Cleared before copying, so a repeated SUCCESS replaces the rows instead of
            // appending.
            plans.clear();
            plans.addAll(PlanCache.plans);
            list.setAdapter(new ArrayAdapter<RechargePlan>(this, R.layout.list_plan, plans) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Reuses a recycled row when the list offers one and inflates list_plan only
                    // otherwise.
                    View row = convertView != null ? convertView
                            : LayoutInflater.from(getContext()).inflate(R.layout.list_plan, parent, false);
                    RechargePlan plan = getItem(position);
                    ((TextView) row.findViewById(R.id.title)).setText(plan.getTitle());
                    ((TextView) row.findViewById(R.id.amount)).setText(AppConstants.rupeePrefix + plan.getAmount());
                    ((TextView) row.findViewById(R.id.benefit)).setText(plan.getBenefit());
                    ((TextView) row.findViewById(R.id.validity)).setText(plan.getValidity());
                    return row;
                }
            });
        } else {
            // FAILED gets an error dialog and any other word a warning, both showing the message
            // text.
            new SweetAlertDialog(this, result.equals("FAILED") ? SweetAlertDialog.ERROR_TYPE : SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.oops)).setContentText(message).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RechargePlan plan = plans.get(position);
        // mplanHelper is shared static state set elsewhere. When it is null the pick is dropped,
        // but the screen still closes.
        if (AppConstants.mplanHelper != null) {
            AppConstants.mplanHelper.onAmountSuggested(plan.getAmount(), plan.getType(), "");
        }
        finish();
    }
}
