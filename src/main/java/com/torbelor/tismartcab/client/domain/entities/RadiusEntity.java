package com.torbelor.tismartcab.client.domain.entities;

/**
 * One search radius option: the text shown (e.g. "3 km"), its configuration id and whether it
 * is the client's active radius.
 */
public class RadiusEntity {
    private String radio;
    private int idConfiguration;
    private boolean activeRadio;

    public String getRadio() {
        return radio;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public int getIdConfiguration() {
        return idConfiguration;
    }

    public void setIdConfiguration(int idConfiguration) {
        this.idConfiguration = idConfiguration;
    }

    public boolean isActiveRadio() {
        return activeRadio;
    }

    public void setActiveRadio(boolean activeRadio) {
        this.activeRadio = activeRadio;
    }
}
