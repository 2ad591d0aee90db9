/*
 * Sets the dashboard title and layout, then places the recharge and more fragments into their two
 * containers in a single transaction.
 */
package com.cyveza.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyveza.R;

import app.constants.AppConstants;
import app.dashboard.MoreFragment;
import app.dashboard.RechargeFragment;

/**
 * The dashboard: the services grid above the account menu.
 */
public class CustomMain extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppConstants.dashboardTitle);
        setContentView(R.layout.activity_custom_main);
        // Fragments are added only on first creation. After a recreation the fragment manager
        // restores both itself, and adding them again would stack duplicates in the containers.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.recharge_container, RechargeFragment.newInstance())
                    .add(R.id.more_container, MoreFragment.newInstance())
                    .commit();
        }
    }
}
