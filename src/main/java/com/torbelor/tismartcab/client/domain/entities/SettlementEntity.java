/*
 * Holds one settlement with an id, an amount and a start and end date, and passes it between
 * Android components as a Parcelable. Dates are not parcelled as objects. writeToParcel stores
 * each one as its millisecond time from Date.getTime(), and the Parcel constructor builds a new
 * Date from that long. The receiver therefore gets its own Date instances, not the sender's.
 */
package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable settlement: its id, amount and period. A null date travels as -1.
 */
public class SettlementEntity implements Parcelable {
    private int id;
    private double amount;
    /**
     * Date is mutable, and the getters return the stored reference, so changing a returned Date
     * changes this entity too.
     */
    private Date startDate;
    private Date endDate;

    public SettlementEntity() {}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the constructor that reads a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeDouble(this.amount);
        // -1 is the null marker. A real Date at -1 ms, one millisecond before the epoch, would
        // come back as null after the round trip.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
    }

    protected SettlementEntity(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readDouble();
        long tmpStartDate = in.readLong();
        // Reads follow the write order (id, amount, start, end), and each -1 turns back into null.
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild instances.
     */
    public static final Creator<SettlementEntity> CREATOR = new Creator<SettlementEntity>() {
        @Override
        public SettlementEntity createFromParcel(Parcel source) {
            return new SettlementEntity(source);
        }

        @Override
        public SettlementEntity[] newArray(int size) {
            return new SettlementEntity[size];
        }
    };
}
