package com.torbelor.tismartcab.client.presentation.inbox.view.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.InboxPreferences;
import com.torbelor.tismartcab.client.domain.entities.InboxEntity;
import com.torbelor.tismartcab.client.presentation.inbox.view.adapter.recyclerview.RVInboxAdapter;
import com.torbelor.tismartcab.client.presentation.inbox.view.adapter.recyclerview.listeners.RVInboxAdapterListener;

/**
 * Inbox of messages sent to the user. Opened from the menu, and the parent of InboxDetailActivity.
 * The messages are those kept on the phone as their pushes arrived; the list is read again each
 * time the screen comes back, so a message opened in the detail shows as read.
 */
public class InboxActivity extends AppCompatActivity implements RVInboxAdapterListener {

    private Toolbar toolbar;

    private RVInboxAdapter mRVInboxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();

        RecyclerView rvInbox = (RecyclerView) findViewById(R.id.rvInbox);
        mRVInboxAdapter = new RVInboxAdapter(this);
        rvInbox.setLayoutManager(new LinearLayoutManager(this));
        rvInbox.setAdapter(mRVInboxAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRVInboxAdapter.clearAllAndAddAll(new InboxPreferences(this).getInboxList());
    }

    @Override
    public void onSelectInbox(InboxEntity inboxEntity) {
        startActivity(InboxDetailActivity.newInstance(this, inboxEntity.getInboxId()));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_inbox);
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
