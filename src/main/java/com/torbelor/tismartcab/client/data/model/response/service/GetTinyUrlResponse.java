package com.torbelor.tismartcab.client.data.model.response.service;

/**
 * A shortened link. The URL shortener answers with the short link as plain text, and
 * ServiceRestDataStore builds this object from it; it is not read from JSON.
 */
public class GetTinyUrlResponse {
    //<editor-fold desc="Atributos de clase">
    private String shorturl;
    private String longurl;
    private String state;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getShorturl() {
        return shorturl;
    }

    public void setShorturl(String shorturl) {
        this.shorturl = shorturl;
    }

    public String getLongurl() {
        return longurl;
    }

    public void setLongurl(String longurl) {
        this.longurl = longurl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    //</editor-fold>
}
