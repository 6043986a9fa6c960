package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.HistoryException;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

import java.util.List;

/**
 * The signed-in user's past rides. A month with no rides comes as a HistoryException whose message
 * says so.
 */
public interface HistoryRepository {

    List<ServiceEntity> getRidesHistory(int year, int month) throws HistoryException;
}
