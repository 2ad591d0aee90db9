/*
 * Loads the full operators list and caches every operator as a Profile in AppStore.profiles. It
 * lists only those matching the intent's service type and marked active. The names list and shown
 * are filled in the same order, so a clicked row position indexes shown directly. A prepaid
 * operator starts PrepaidActivity with its type, code, icon and name; any other type only shows a
 * toast.
 */
package com.cyveza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cyveza.R;

import app.constants.AppConstants;
import app.model.Profile;
import app.util.AppStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the active operators of one service type from the portal's operators list, which it keeps
 * in AppStore.profiles. A prepaid operator opens the recharge screen.
 */
public class OperatorsActivity extends PortalListActivity implements AdapterView.OnItemClickListener {
    /**
     * Compared against each operator's servicetype. If the extra is missing this is null, equals
     * never matches, and the list stays empty.
     */
    private String serviceType;
    /**
     * Operators currently listed, in row order. Cleared on each reply so positions keep matching
     * the adapter's rows.
     */
    private final List<Profile> shown = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operators);
        String title = getIntent().getStringExtra(AppConstants.accountNameKey);
        if (title != null) {
            // Line breaks in the passed name are flattened to spaces for the title bar.
            setTitle(title.replace("\n", " "));
        }
        serviceType = getIntent().getStringExtra(AppConstants.typeKey);
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(this);
        load(AppConstants.operatorsUrl);
    }

    @Override
    protected void show(JSONObject reply) throws Exception {
        JSONArray operators = reply.getJSONArray("operators");
        List<Profile> profiles = new ArrayList<>();
        List<String> names = new ArrayList<>();
        shown.clear();
        for (int i = 0; i < operators.length(); i++) {
            JSONObject operator = operators.getJSONObject(i);
            Profile profile = new Profile();
            profile.operatorCode = operator.getString("opcode");
            profile.operatorName = operator.getString("opname");
            profile.serviceType = operator.getString("servicetype");
            // active is kept as text, so only the exact string true passes the check below. For
            // example, TRUE or 1 hides the operator.
            profile.activeStatus = operator.getString("active");
            profile.iconUrl = operator.getString("iconurl");
            profiles.add(profile);
            // Both conditions must hold. Inactive operators and other service types are still
            // cached but not listed.
            if (profile.serviceType.equals(serviceType) && profile.activeStatus.equals("true")) {
                shown.add(profile);
                names.add(profile.operatorName);
            }
        }
        // Replaces any earlier cache with every operator of every type, active or not. It is
        // assigned only after the whole loop has parsed.
        AppStore.profiles = profiles;
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps one-to-one onto shown because names was built alongside it.
        Profile operator = shown.get(position);
        if (operator.getServiceType().equals(AppConstants.prepaidType)) {
            Intent intent = new Intent(this, PrepaidActivity.class);
            intent.putExtra(AppConstants.typeKey, operator.getServiceType());
            intent.putExtra(AppConstants.opCodeKey, operator.getOperatorCode());
            intent.putExtra(AppConstants.opIconKey, operator.getIconUrl());
            intent.putExtra(AppConstants.opNameKey, operator.getOperatorName());
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
        }
    }
}
