/*
 * Loads payment requests into Slab rows and a RequestAdapter that receives this activity as its
 * MessageBox. After any row action the whole list is fetched again. The search field filters the
 * adapter live, and the current query is re-applied to each fresh adapter so that a reload keeps
 * the filter.
 */
package com.cyveza.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.cyveza.R;

import app.constants.AppConstants;
import app.dialog.MessageBox;
import app.model.Slab;
import recharge.RequestAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The downline's pending payment requests, to accept or reject; reloaded after each action.
 */
public class UserPaymentRequestActivity extends PortalListActivity implements MessageBox {
    /**
     * Reused across loads and cleared at the start of show, so it never mixes rows from two
     * replies.
     */
    private final List<Slab> requests = new ArrayList<>();
    /**
     * Null until the first SUCCESS reply, which is why the search callback checks it.
     */
    private RequestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);
        setTitle(AppConstants.userPaymentRequestTitle);
        filterOnSearch(query -> {
            if (adapter != null) {
                adapter.filterRequests(query);
            }
        });
        load(AppConstants.paymentRequestsUrl);
    }

    @Override
    public void onActionDone(String result, String message, String extra) {
        // result, message and extra are ignored. Every action, successful or not, triggers a full
        // reload.
        load(AppConstants.paymentRequestsUrl);
    }

    @Override
    protected void show(JSONObject reply) throws Exception {
        JSONArray rows = reply.getJSONArray("paymentrequests");
        requests.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            requests.add(new Slab(row.getString("prid"), row.getString("username"), row.getString("name"),
                    row.getString("amount"), row.getString("mode"), row.getString("paymentmodeid"),
                    row.getString("type"), row.getString("bank"), row.getString("accountnumber"),
                    row.getString("timestamp")));
        }
        adapter = new RequestAdapter(this, requests, this);
        // Re-applies the current search text to the new adapter. For example, a query typed before
        // accepting a request stays in force after the reload.
        adapter.filterRequests(((EditText) findViewById(R.id.search)).getText().toString());
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }
}
