package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;

import java.util.List;

/**
 * App configuration: every block of the server's configuration flattened into one list.
 */
public interface ConfigurationRepository {

    List<ConfigurationEntity> getConfiguration() throws ConfigurationException;
}
