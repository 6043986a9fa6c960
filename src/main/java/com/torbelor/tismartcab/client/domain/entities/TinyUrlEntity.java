package com.torbelor.tismartcab.client.domain.entities;

/**
 * The short link the URL shortener gave for a long URL.
 */
public class TinyUrlEntity {
    private String shortUrl;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
