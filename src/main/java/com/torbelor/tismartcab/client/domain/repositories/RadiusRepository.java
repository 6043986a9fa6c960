package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.RadiusException;
import com.torbelor.tismartcab.client.domain.entities.RadiusEntity;

import java.util.List;

/**
 * Search radius options of the client and the one chosen.
 */
public interface RadiusRepository {

    /**
     * Empty when the client has no options.
     */
    List<RadiusEntity> getListRadioKm(int idClient) throws RadiusException;

    String updateRadio(int idClient, int idRadioSearch) throws RadiusException;
}
