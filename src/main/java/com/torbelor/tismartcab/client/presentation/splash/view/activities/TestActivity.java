/*
 * Activity that only inflates the item_driversapplied layout and has no other behavior.
 */
package com.torbelor.tismartcab.client.presentation.splash.view.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.torbelor.tismartcab.client.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_driversapplied);
    }

}
