package com.torbelor.tismartcab.client.presentation.inbox.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.InboxPreferences;
import com.torbelor.tismartcab.client.domain.entities.InboxEntity;

/**
 * One message of the inbox. Opened from the inbox notification or the inbox list with the id of
 * the message.
 */
public class InboxDetailActivity extends AppCompatActivity {

    /**
     * String extra: the id of the message to show.
     */
    public static final String ARG_ID_MESSAGE = "arg_id_message";

    private Toolbar toolbar;

    private String mIdMessage;

    /**
     * Intent that opens the message with the given id.
     */
    public static Intent newInstance(Context context, String idMessage) {
        return new Intent(context, InboxDetailActivity.class).putExtra(ARG_ID_MESSAGE, idMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar();
        mIdMessage = getIntent().getStringExtra(ARG_ID_MESSAGE);

        // The message was kept on the phone when its push arrived; opening it marks it read.
        InboxPreferences inboxPreferences = new InboxPreferences(this);
        InboxEntity inboxEntity = inboxPreferences.getInbox(mIdMessage);
        if (inboxEntity != null) {
            ((TextView) findViewById(R.id.tvInboxDetailTitle)).setText(inboxEntity.getTitle());
            ((TextView) findViewById(R.id.tvInboxDetailDate)).setText(inboxEntity.getDate());
            ((TextView) findViewById(R.id.tvInboxDetailBody)).setText(inboxEntity.getBody());
            inboxPreferences.setRead(mIdMessage);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_activity_inbox_detail);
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
