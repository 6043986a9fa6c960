package com.torbelor.tismartcab.client.presentation.network.model;

/**
 * View model for one document type of the spinners: its id (numeric text), the name shown and the
 * exact length of a document number of that type.
 */
public class SPTypeDocumentVM {
    private String id;
    private String name;
    private int length;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
