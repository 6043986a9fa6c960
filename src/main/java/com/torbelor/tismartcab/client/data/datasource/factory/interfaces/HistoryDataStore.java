/*
 * Ride history lookups: rides of a given year and month, one service's details by id, and the
 * trace points of that service. Failures are reported as HistoryException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.HistoryException;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetRidesHistoryResultData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetServiceResultData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetServiceTraceResultData;

import java.util.List;

public interface HistoryDataStore {

    /**
     * The period is passed as separate year and month numbers.
     */
    List<GetRidesHistoryResultData> getRidesHistory(int year, int month) throws HistoryException;

    GetServiceResultData getService(int serviceId) throws HistoryException;

    List<GetServiceTraceResultData> getServiceTrace(int serviceId) throws HistoryException;
}
