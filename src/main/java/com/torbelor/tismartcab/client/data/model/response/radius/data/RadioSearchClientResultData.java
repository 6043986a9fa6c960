package com.torbelor.tismartcab.client.data.model.response.radius.data;

import com.google.gson.annotations.SerializedName;

/**
 * One radius option: its label, its id and whether the client has it chosen.
 */
public class RadioSearchClientResultData {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("IdConfiguration")
    private int idConfiguration;
    @SerializedName("Radio")
    private String radio;
    @SerializedName("ActiveRadio")
    private boolean activeRadio;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public int getIdConfiguration() {
        return idConfiguration;
    }

    public void setIdConfiguration(int idConfiguration) {
        this.idConfiguration = idConfiguration;
    }

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public boolean isActiveRadio() {
        return activeRadio;
    }

    public void setActiveRadio(boolean activeRadio) {
        this.activeRadio = activeRadio;
    }
    //</editor-fold>
}
