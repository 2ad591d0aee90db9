package com.cyveza.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity with no behaviour beyond what AppCompatActivity provides.
 */
public class LoadMoneyActivity extends AppCompatActivity {
}
