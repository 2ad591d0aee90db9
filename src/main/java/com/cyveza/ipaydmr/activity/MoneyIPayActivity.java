/*
 * Activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.cyveza.ipaydmr.activity;

import androidx.appcompat.app.AppCompatActivity;

public class MoneyIPayActivity extends AppCompatActivity {
}
