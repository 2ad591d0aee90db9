/*
 * Activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.cyveza.activity;

import androidx.appcompat.app.AppCompatActivity;

public class DMRHistoryActivity extends AppCompatActivity {
}
