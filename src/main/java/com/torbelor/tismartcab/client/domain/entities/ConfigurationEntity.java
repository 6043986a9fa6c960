/*
 * Carries one configuration option (block and service type, ids, display text, image reference and
 * optional tariff figures) as a Parcelable that Android can pass between components. The Parcel
 * constructor and writeToParcel must stay in lockstep, with the same fields, types and order.
 * Enums travel as ordinals with -1 for null, the boolean as one byte, and the five Double tariff
 * fields through writeValue and readValue so nulls survive. isEnable is left out of the parcel, so
 * a copy rebuilt from a parcel holds its default of true.
 */
package com.torbelor.tismartcab.client.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.domain.entities.enums.ServiceType;

public class ConfigurationEntity implements Parcelable {
    /**
     * May be null. The parcel stores a null here as ordinal -1.
     */
    private BlockType blockType;
    private String description;
    private int serviceTypeID;
    private int configurationID;
    private ServiceType serviceType;
    /**
     * The five tariff Doubles are boxed so they can be null. They are parcelled with writeValue,
     * which records a type tag before the value.
     */
    private Double additionalTariff;
    private Double costXKm;
    private Double multiplier;
    private Double costXMinute;
    private Double baseRate;
    private String value;
    private String valueText;
    private String imageUrl;
    private boolean isDefault;
    private int image;
    /**
     * Starts as true for every new object, and the Parcel constructor never changes it because no
     * parcel slot exists for it.
     */
    private boolean isEnable = true;

    /**
     * Leaves every field at its Java default except isEnable, for callers that fill the object
     * through setters.
     */
    public ConfigurationEntity() {}

    /**
     * Reads in exactly the order writeToParcel writes. Adding, removing or reordering a field on
     * only one side shifts every later read and corrupts the rebuilt object.
     */
    protected ConfigurationEntity(Parcel in) {
        int tmpBlockType = in.readInt();
        // -1 means null. Any other number indexes BlockType.values(), so reordering the enum's
        // constants remaps old parcels: a stored 2 always becomes whichever constant is third.
        this.blockType = tmpBlockType == -1 ? null : BlockType.values()[tmpBlockType];
        this.description = in.readString();
        this.serviceTypeID = in.readInt();
        this.configurationID = in.readInt();
        int tmpServiceType = in.readInt();
        this.serviceType = tmpServiceType == -1 ? null : ServiceType.values()[tmpServiceType];
        this.value = in.readString();
        this.valueText = in.readString();
        this.imageUrl = in.readString();
        // Any non-zero byte reads back as true.
        this.isDefault = in.readByte() != 0;
        this.image = in.readInt();
        // readValue returns null where null was written, so each tariff round-trips as either null
        // or the same Double.
        this.costXKm = (Double) in.readValue(Double.class.getClassLoader());
        this.multiplier = (Double) in.readValue(Double.class.getClassLoader());
        this.costXMinute = (Double) in.readValue(Double.class.getClassLoader());
        this.baseRate = (Double) in.readValue(Double.class.getClassLoader());
        this.additionalTariff = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android calls this CREATOR to rebuild an instance from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<ConfigurationEntity> CREATOR = new Creator<ConfigurationEntity>() {
        @Override
        public ConfigurationEntity createFromParcel(Parcel in) {
            return new ConfigurationEntity(in);
        }

        @Override
        public ConfigurationEntity[] newArray(int size) {
            return new ConfigurationEntity[size];
        }
    };

    public Double getAdditionalTariff() {
        return additionalTariff;
    }

    public void setAdditionalTariff(Double additionalTariff) {
        this.additionalTariff = additionalTariff;
    }

    public Double getCostXKm() {
        return costXKm;
    }

    public void setCostXKm(Double costXKm) {
        this.costXKm = costXKm;
    }

    public Double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Double multiplier) {
        this.multiplier = multiplier;
    }

    public Double getCostXMinute() {
        return costXMinute;
    }

    public void setCostXMinute(Double costXMinute) {
        this.costXMinute = costXMinute;
    }

    public Double getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(Double baseRate) {
        this.baseRate = baseRate;
    }

    public BlockType getBlockType() {
        return blockType;
    }

    public void setBlockType(BlockType blockType) {
        this.blockType = blockType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getServiceTypeID() {
        return serviceTypeID;
    }

    public void setServiceTypeID(int serviceTypeID) {
        this.serviceTypeID = serviceTypeID;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public int getConfigurationID() {
        return configurationID;
    }

    public void setConfigurationID(int configurationID) {
        this.configurationID = configurationID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null enum is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(this.blockType == null ? -1 : this.blockType.ordinal());
        dest.writeString(this.description);
        dest.writeInt(this.serviceTypeID);
        dest.writeInt(this.configurationID);
        dest.writeInt(this.serviceType == null ? -1 : this.serviceType.ordinal());
        dest.writeString(this.value);
        dest.writeString(this.valueText);
        dest.writeString(this.imageUrl);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeInt(this.image);
        // The tariffs are written last, in the order the constructor reads them. writeValue
        // accepts a null Double, which unboxing for writeDouble could not.
        dest.writeValue(this.costXKm);
        dest.writeValue(this.multiplier);
        dest.writeValue(this.costXMinute);
        dest.writeValue(this.baseRate);
        dest.writeValue(this.additionalTariff);
    }
}
