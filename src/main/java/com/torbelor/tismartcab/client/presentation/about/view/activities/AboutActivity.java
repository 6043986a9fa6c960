/*
 * onCreate inflates the layout, installs the toolbar as the action bar with a title and up arrow,
 * then fills the version label. The label's text comes from the package manager's record for this
 * app's own package. Tapping the up arrow leaves the screen the same way Back does.
 */
package com.torbelor.tismartcab.client.presentation.about.view.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.torbelor.tismartcab.client.R;

/**
 * Information about the app: its name and version. Opened from the menu.
 */
public class AboutActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        TextView tvAboutVersion = (TextView) findViewById(R.id.tvAboutVersion);
        try {
            // The versionName is formatted into about_version_format. If the lookup throws,
            // setText is skipped, the label keeps its layout text and the stack trace is printed.
            tvAboutVersion.setText(getString(R.string.about_version_format, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_about);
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
