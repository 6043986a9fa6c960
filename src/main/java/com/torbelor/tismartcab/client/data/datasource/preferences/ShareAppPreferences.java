/*
 * Keeps a handful of client values in the app's default SharedPreferences: a push token, a web
 * service code, a background flag, service and vehicle type ids, a referential price id and price,
 * a parcel security code and a minutes count. One lazily created instance holds the Context it was
 * first given. Every getter and setter looks up the default preferences from that Context on each
 * call rather than caching them. Getters return "", 0 or false when a key was never written. Every
 * setter writes with apply(), which returns before the disk write, except setInBackground, which
 * uses commit().
 */
package com.torbelor.tismartcab.client.data.datasource.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShareAppPreferences {

    /**
     * Shared instance; stays null until the first getInstance call.
     */
    private static ShareAppPreferences appPreferences;
    private Context mContext;

    private ShareAppPreferences(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the instance on the first call only. A Context passed on any later call is ignored,
     * so the first caller's Context serves all reads and writes.
     */
    public static ShareAppPreferences getInstance(Context context) {
        if (appPreferences == null) {
            appPreferences = new ShareAppPreferences(context);
        }
        return appPreferences;
    }

    public String getPreferenceToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return preferences.getString("tokenFcm", "");
    }

    public void setPreferenceToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("tokenFcm", token).apply();
    }

    public void setWebServiceCode(String webServiceCode) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("wsCode", webServiceCode).apply();
    }

    public String getWebServiceCode() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("wsCode", "");
    }

    public void removeWebServiceCode() {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().remove("wsCode").apply();
    }

    /**
     * Returns a boxed Boolean, false when the flag has never been set.
     */
    public Boolean isInBackground() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("isBackground", false);
    }

    public void setInBackground(boolean isBackground) {
        // commit() writes synchronously on the calling thread and blocks until the value is
        // stored, unlike the apply() used by the other setters.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("isBackground", isBackground).commit();
    }

    public void setServiceTypeId(int serviceTypeId) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("serviceTypeId", serviceTypeId).apply();
    }

    public int getServiceTypeId() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("serviceTypeId", 0);
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("vehicleTypeId", vehicleTypeId).apply();
    }

    public int getVehicleTypeId() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("vehicleTypeId", 0);
    }

    public void setReferentialPriceId(String priceId) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("referentialPriceId", priceId).apply();
    }

    public String getReferentialPriceId() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("referentialPriceId", "");
    }

    /**
     * Parses the text before storing it as a float, so "12.50" is stored as 12.5f. Text such as
     * "abc" throws NumberFormatException, which is printed and swallowed, leaving any earlier
     * stored price unchanged.
     */
    public void setReferentialPrice(String price) {
        try {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putFloat("referentialPrice", Float.parseFloat(price)).apply();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public float getReferentialPrice() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getFloat("referentialPrice", 0);
    }

    public void setCodeSegurityEncomienda(String code) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("codeSegurity", code).apply();
    }

    public String getCodeSegurityEncomienda() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString("codeSegurity", "");
    }

    public void setTimeMinutes(int time) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("minutesLoading",time).apply();
    }

    public int getTimeMinutes() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("minutesLoading",0);
    }

}
