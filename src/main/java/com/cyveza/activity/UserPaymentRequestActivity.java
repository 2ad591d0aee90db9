package com.cyveza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyveza.R;

import app.constants.AppConstants;
import app.dialog.MessageBox;
import app.model.Slab;
import app.recharge.RawResponseLoader;
import callbacks.ApiCallback;
import prefs.PrefsManager;
import recharge.RequestAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The downline's pending payment requests, to accept or reject; reloaded after each action.
 */
public class UserPaymentRequestActivity extends AppCompatActivity implements ApiCallback, MessageBox {
    private final List<Slab> requests = new ArrayList<>();
    private RequestAdapter adapter;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);
        setTitle(AppConstants.userPaymentRequestTitle);
        list = (ListView) findViewById(R.id.list);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filterRequests(s.toString());
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        loadRequests();
    }

    private void loadRequests() {
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.apiTokenKey, new PrefsManager(this).getApiToken());
        params.put(AppConstants.formatKey, AppConstants.jsonKey);
        RawResponseLoader.getInstance(this).sendRequest(this, AppConstants.paymentRequestsUrl, params);
    }

    @Override
    public void onActionDone(String result, String message, String extra) {
        loadRequests();
    }

    @Override
    public void onResult(String result, String message) {
        try {
            if (!result.equals("INFO")) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
                return;
            }
            JSONObject reply = new JSONObject(message);
            if (!reply.getString("statuscode").equals("SUCCESS")) {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.oops)).setContentText(reply.getString("status")).show();
                return;
            }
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
            list.setAdapter(adapter);
        } catch (Exception e) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
        }
    }
}
