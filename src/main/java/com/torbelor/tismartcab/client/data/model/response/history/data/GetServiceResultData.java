package com.torbelor.tismartcab.client.data.model.response.history.data;

import com.torbelor.tismartcab.client.data.model.response.service.data.CurrentServiceInformationResultData;

/**
 * One service looked up by id. It has the keys of the current service's answer.
 */
public class GetServiceResultData extends CurrentServiceInformationResultData {
}
