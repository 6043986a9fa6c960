/*
 * Builds the contact screen. After the toolbar gets its title and back arrow, it walks the
 * application-wide configuration list and adds one row to the container for each entry of block
 * type CONTACTUS, filling the row's two text views. Rows keep the list's order. When no entry
 * matches, the container stays empty.
 */
package com.torbelor.tismartcab.client.presentation.contactus.view.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

/**
 * Ways to contact the company. Opened from the menu. They are the contact entries of the
 * configuration loaded at start (BlockType CONTACTUS): a description and the text of its value.
 */
public class ContactUsActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        ViewGroup llContactUs = (ViewGroup) findViewById(R.id.llContactUs);
        // The shared static list is read once, here in onCreate, so entries that change later show
        // only when the activity is created again.
        for (ConfigurationEntity item : ClientApplication.configuration) {
            if (item.getBlockType() == BlockType.CONTACTUS) {
                // The row is inflated against the container so its layout params come from that
                // parent, but attachToRoot is false. That way inflate returns the row itself,
                // which the lookups below need, and addView attaches it once.
                View row = LayoutInflater.from(this).inflate(R.layout.item_contact_us, llContactUs, false);
                ((TextView) row.findViewById(R.id.tvItemContactUsDescription)).setText(item.getDescription());
                ((TextView) row.findViewById(R.id.tvItemContactUsValue)).setText(item.getValueText());
                llContactUs.addView(row);
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, for example with a theme that has no action bar, so
        // the title and up arrow are set only when it exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_contact_us);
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
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
