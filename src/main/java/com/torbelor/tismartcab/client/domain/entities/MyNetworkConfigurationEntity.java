/*
 * A plain mutable bean with a getter and a setter for each of its three fields and no logic.
 */
package com.torbelor.tismartcab.client.domain.entities;

/**
 * One network setting: its id, description and value as text.
 */
public class MyNetworkConfigurationEntity {
    /**
     * The id is numeric while the value is text, so a caller must parse value itself if it holds a
     * number.
     */
    private int id;
    private String description;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
