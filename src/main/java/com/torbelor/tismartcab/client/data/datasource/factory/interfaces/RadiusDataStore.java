/*
 * Reads the search-radius options for an account and sets a client's radius, or throws
 * RadiusException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.RadiusException;
import com.torbelor.tismartcab.client.data.model.response.radius.data.RadioSearchClientResultData;

import java.util.List;

public interface RadiusDataStore {

    List<RadioSearchClientResultData> getListRadioKm(int idAccount) throws RadiusException;

    String updateRadio(int idClient, int idRadioSearch) throws RadiusException;
}
