package com.torbelor.tismartcab.client.presentation.card.view.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.torbelor.tismartcab.client.R;

/**
 * Cards of the user. Opened from the menu, or with the id of a service whose payment is pending
 * (ARG_ID_SERVICE) so that another card can be chosen for it.
 */
public class CardsActivity extends AppCompatActivity {

    /**
     * Int extra: the service whose pending payment the user wants to pay with another card.
     */
    public static final String ARG_ID_SERVICE = "arg_idservice";

    private Toolbar toolbar;

    /**
     * 0 when the screen was opened from the menu.
     */
    private int mIdService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        mIdService = getIntent().getIntExtra(ARG_ID_SERVICE, 0);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_cards);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
