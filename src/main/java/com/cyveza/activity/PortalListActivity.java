/*
 * Base for list screens. load posts the API token and a format parameter through the shared
 * RawResponseLoader, with this activity as the callback, and onResult routes the reply. Non-INFO
 * results become a warning dialog, a SUCCESS statuscode goes to the subclass's show, and any other
 * statuscode puts the server's status in an error dialog. Subclasses call setContentView before
 * filterOnSearch, since it looks up R.id.search in the current layout.
 */
package com.cyveza.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cyveza.R;

import app.constants.AppConstants;
import app.recharge.RawResponseLoader;
import callbacks.ApiCallback;
import prefs.PrefsManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * A screen that loads one list from the portal with the session's API token, shows a SUCCESS
 * reply and shows any failure in a dialog.
 */
public abstract class PortalListActivity extends AppCompatActivity implements ApiCallback {

    /**
     * Called only for a SUCCESS reply. Any exception it throws, such as a missing JSON key, makes
     * onResult show the generic server dialog.
     */
    protected abstract void show(JSONObject reply) throws Exception;

    protected void load(String url) {
        Map<String, String> params = new HashMap<>();
        // The token is read fresh on every load, so a reload uses the current session's value.
        params.put(AppConstants.apiTokenKey, new PrefsManager(this).getApiToken());
        params.put(AppConstants.formatKey, AppConstants.jsonKey);
        RawResponseLoader.getInstance(this).sendRequest(this, url, params);
    }

    /** Passes each change of the search field to the filter. */
    protected void filterOnSearch(final Consumer<String> filter) {
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Fires on every edit with the whole current text, not just the changed part.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter.accept(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onResult(String result, String message) {
        try {
            // Only INFO carries a body to parse; any other result word has its message shown as it
            // is.
            if (!result.equals("INFO")) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(message).show();
                return;
            }
            JSONObject reply = new JSONObject(message);
            // A missing statuscode or status key throws into the catch below.
            if (reply.getString("statuscode").equals("SUCCESS")) {
                show(reply);
            } else {
                new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.oops)).setContentText(reply.getString("status")).show();
            }
        } catch (Exception e) {
            // Catches JSON errors and anything show throws, and replaces them with the generic
            // server text.
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.server)).show();
        }
    }
}
