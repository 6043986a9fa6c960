package com.torbelor.tismartcab.client.data.model.response.history.data;

import com.torbelor.tismartcab.client.data.model.response.service.data.CurrentServiceInformationResultData;

/**
 * One past ride. A ride of the history has the keys of the current service's answer.
 */
public class GetRidesHistoryResultData extends CurrentServiceInformationResultData {
}
