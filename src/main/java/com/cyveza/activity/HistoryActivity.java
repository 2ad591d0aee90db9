/*
 * Loads the transactions list through PortalListActivity, builds a Merchant from each JSON entry
 * and binds them to a TransactionAdapter. Typing in the search field passes the text to that
 * adapter's filter.
 */
package com.cyveza.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cyveza.R;

import app.constants.AppConstants;
import app.model.Merchant;
import recharge.TransactionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's recharge transactions, with a search filter.
 */
public class HistoryActivity extends PortalListActivity {
    /**
     * Null until the first SUCCESS reply arrives, which is why the search callback checks it
     * before filtering.
     */
    private TransactionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setTitle(AppConstants.rechargeTransactionsTitle);
        filterOnSearch(query -> {
            if (adapter != null) {
                adapter.filterTransactions(query);
            }
        });
        load(AppConstants.transactionsUrl);
    }

    @Override
    protected void show(JSONObject reply) throws Exception {
        // Every key is read with getString, so one missing field throws, and PortalListActivity
        // then shows its generic server dialog instead of a partial list.
        JSONArray rows = reply.getJSONArray("transactions");
        List<Merchant> transactions = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            transactions.add(new Merchant(row.getString("providername"), row.getString("mn"), row.getString("amt"),
                    row.getString("optransid"), row.getString("status"), row.getString("reqid"),
                    row.getString("tranid"), row.getString("timestamp")));
        }
        // Each reply builds a fresh adapter holding the full list, replacing the one the search
        // callback used before.
        adapter = new TransactionAdapter(this, transactions);
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
    }
}
