package com.torbelor.tismartcab.client.domain.entities;

/**
 * The client's current request: its id and the seconds left before drivers stop applying.
 */
public class RequestEntity {
    private int requestId;
    private int secondsMissing;

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getSecondsMissing() {
        return secondsMissing;
    }

    public void setSecondsMissing(int secondsMissing) {
        this.secondsMissing = secondsMissing;
    }
}
