package com.torbelor.tismartcab.client.presentation.inbox.view.adapter.recyclerview.listeners;

import com.torbelor.tismartcab.client.domain.entities.InboxEntity;

/**
 * Told when the user taps a message of the inbox list.
 */
public interface RVInboxAdapterListener {

    void onSelectInbox(InboxEntity inboxEntity);
}
