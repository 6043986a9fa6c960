/*
 * Holds one inbox message as a plain mutable bean with an id, title, body, date and read flag,
 * each with a getter and a setter and no logic.
 */
package com.torbelor.tismartcab.client.domain.entities;

/**
 * One inbox message. The id is the push's "IdMessage" text. The read flag is only kept locally.
 */
public class InboxEntity {
    private String inboxId;
    private String title;
    private String body;
    /**
     * The date is kept as text, so nothing here parses it or orders messages by it.
     */
    private String date;
    /**
     * The read flag stays false until setRead(true) is called.
     */
    private boolean read;

    public String getInboxId() {
        return inboxId;
    }

    public void setInboxId(String inboxId) {
        this.inboxId = inboxId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
