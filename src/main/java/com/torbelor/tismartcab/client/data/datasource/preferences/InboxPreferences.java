package com.torbelor.tismartcab.client.data.datasource.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torbelor.tismartcab.client.domain.entities.InboxEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The inbox kept on the phone: the messages of the INBOX pushes, newest first, as JSON in the
 * app's default SharedPreferences. There is no inbox on the server, so the read flag is only kept
 * here. Pushes arrive on a worker thread, so the changes are made under one lock.
 */
public class InboxPreferences {

    private static final String KEY_INBOX = "inbox";

    private final Context mContext;

    public InboxPreferences(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Keeps a message that has just arrived, unread, with the date and time of its arrival.
     */
    public void addInbox(String inboxId, String title, String body) {
        InboxEntity inboxEntity = new InboxEntity();
        inboxEntity.setInboxId(inboxId);
        inboxEntity.setTitle(title);
        inboxEntity.setBody(body);
        inboxEntity.setDate(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date()));
        synchronized (InboxPreferences.class) {
            List<InboxEntity> lstInbox = getInboxList();
            lstInbox.add(0, inboxEntity);
            save(lstInbox);
        }
    }

    public List<InboxEntity> getInboxList() {
        String json = PreferenceManager.getDefaultSharedPreferences(mContext).getString(KEY_INBOX, "[]");
        return new Gson().fromJson(json, new TypeToken<List<InboxEntity>>() {}.getType());
    }

    /**
     * The message of that id, or null when the phone has none.
     */
    public InboxEntity getInbox(String inboxId) {
        for (InboxEntity inboxEntity : getInboxList()) {
            if (inboxEntity.getInboxId().equals(inboxId)) {
                return inboxEntity;
            }
        }
        return null;
    }

    public void setRead(String inboxId) {
        synchronized (InboxPreferences.class) {
            List<InboxEntity> lstInbox = getInboxList();
            for (InboxEntity inboxEntity : lstInbox) {
                if (inboxEntity.getInboxId().equals(inboxId)) {
                    inboxEntity.setRead(true);
                }
            }
            save(lstInbox);
        }
    }

    private void save(List<InboxEntity> lstInbox) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(KEY_INBOX, new Gson().toJson(lstInbox)).commit();
    }
}
