/*
 * Fetches the configuration result, reporting failure as ConfigurationException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ConfigurationResultData;

public interface ConfigurationDataStore {

    ConfigurationResultData getConfiguration() throws ConfigurationException;
}
