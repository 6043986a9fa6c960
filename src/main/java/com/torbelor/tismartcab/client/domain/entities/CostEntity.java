package com.torbelor.tismartcab.client.domain.entities;

/**
 * One cost row: its id (see CostEnum), the description shown and the amount.
 */
public class CostEntity {
    private int id;
    private String description;
    private double costValue;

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

    public double getCostValue() {
        return costValue;
    }

    public void setCostValue(double costValue) {
        this.costValue = costValue;
    }
}
