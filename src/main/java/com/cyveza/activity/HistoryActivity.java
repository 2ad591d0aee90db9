package com.cyveza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyveza.R;

import app.constants.AppConstants;
import app.model.Merchant;
import app.recharge.RawResponseLoader;
import callbacks.ApiCallback;
import prefs.PrefsManager;
import recharge.TransactionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's recharge transactions, with a search filter.
 */
public class HistoryActivity extends AppCompatActivity implements ApiCallback {
    private TransactionAdapter adapter;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(AppConstants.rechargeTransactionsTitle);
        list = (RecyclerView) findViewById(R.id.list);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filterTransactions(s.toString());
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put(AppConstants.apiTokenKey, new PrefsManager(this).getApiToken());
        params.put(AppConstants.formatKey, AppConstants.jsonKey);
        RawResponseLoader.getInstance(this).sendRequest(this, AppConstants.transactionsUrl, params);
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
            JSONArray rows = reply.getJSONArray("transactions");
            List<Merchant> transactions = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                transactions.add(new Merchant(row.getString("providername"), row.getString("mn"), row.getString("amt"),
                        row.getString("optransid"), row.getString("status"), row.getString("reqid"),
                        row.getString("tranid"), row.getString("timestamp")));
            }
            adapter = new TransactionAdapter(this, transactions);
            list.setAdapter(adapter);
        } catch (Exception e) {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
        }
    }
}
