/*
 * Flattens a configuration response's eight typed lists into one list of ConfigurationEntity, each
 * tagged with a BlockType for the list it came from. The public method calls one private converter
 * per list and appends the results in a fixed order. Each converter returns an empty list for a
 * null input list. The payment, service type and vehicle converters also pick a bundled drawable
 * by configuration ID. The class has no fields, so one instance can be reused across calls.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.CarFeartureResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ConfigurationResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ContactUsResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.DeliveryTypeResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.GeneralResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.PaymentTypeResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ServiceTypeReffResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ServiceTypeResultData;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.VehicleResultData;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.domain.entities.enums.ServiceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless translator whose only public method is the entry point; the per-block converters are
 * private helpers.
 */
public class ConfigurationDataMapper {
    /**
     * The response must not be null, since its getters are called directly, but any of its lists
     * may be null. Output order is car features, general, payment types, service types, service
     * type refs, vehicles, contact us, then delivery types. For example, 2 car features, a null
     * general list and 3 payment types give a list whose first 2 entries are CAR_FEATURE and next
     * 3 are PAYMENT_TYPE.
     */
    public List<ConfigurationEntity> translateConfigurationResponseToEntity(ConfigurationResultData response) {
        // A new list is built on each call, so the returned list is not shared between calls.
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        configurationEntityList.addAll(processCarFeatureList(response.getCarFeatureList()));
        configurationEntityList.addAll(processGeneralList(response.getGeneralList()));
        configurationEntityList.addAll(processPaymentTypeList(response.getPaymentTypeList()));
        configurationEntityList.addAll(processServiceTypeList(response.getServiceTypeList()));
        configurationEntityList.addAll(processServiceTypeReffList(response.getServiceTypeReffList()));
        configurationEntityList.addAll(processVehicleList(response.getVehicleList()));
        configurationEntityList.addAll(processContactUsList(response.getContactUsList()));
        configurationEntityList.addAll(processDeliveryTypeList(response.getDeliveryTypeList()));
        return configurationEntityList;
    }

    /**
     * Car features are keyed by service type ID and a parsed ServiceType rather than by
     * configuration ID, and they get no image.
     */
    private List<ConfigurationEntity> processCarFeatureList(List<CarFeartureResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        // A missing block adds nothing instead of failing the whole translation.
        if (list == null) return configurationEntityList;
        for (CarFeartureResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.CAR_FEATURE);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setServiceTypeID(item.getServiceTypeId());
            // Converts the response's text service type into the ServiceType enum.
            configurationEntity.setServiceType(ServiceType.valueOfString(item.getServiceType()));
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;
    }

    /**
     * Delivery types copy the same fields as general entries (text value, description, numeric
     * value and configuration ID) and differ only in their block tag.
     */
    private List<ConfigurationEntity> processDeliveryTypeList(List<DeliveryTypeResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (DeliveryTypeResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.DELIVERY_TYPE);
            configurationEntity.setValueText(item.getValueText());
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setValue(item.getValue());
            configurationEntity.setConfigurationID(item.getConfigurationID());
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;
    }

    /**
     * General entries copy description, configuration ID, value and text value, with no image or
     * service type.
     */
    private List<ConfigurationEntity> processGeneralList(List<GeneralResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (GeneralResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.GENERAL);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setConfigurationID(item.getConfigurationID());
            configurationEntity.setValue(item.getValue());
            configurationEntity.setValueText(item.getValueText());
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;
    }

    /**
     * Payment types keep the server image URL and the default flag, and also get a local selector
     * drawable chosen by configuration ID.
     */
    private List<ConfigurationEntity> processPaymentTypeList(List<PaymentTypeResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (PaymentTypeResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.PAYMENT_TYPE);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setConfigurationID(item.getConfigurationID());
            configurationEntity.setImageUrl(item.getImageUrl());
            // The default flag is copied as given; nothing here limits how many payment types are
            // marked default.
            configurationEntity.setDefault(item.isDefault());
            // IDs 1 to 5 map to the cash, credit card, promo, business and my-network selector
            // drawables. Any other ID, such as 7, sets image 0, which Android never uses as a
            // resource ID, so it marks that no bundled drawable applies.
            switch (item.getConfigurationID()) {
                case 1:
                    configurationEntity.setImage(R.drawable.cash_selector_image);
                    break;
                case 2:
                    configurationEntity.setImage(R.drawable.creadit_card_selector_image);
                    break;
                case 3:
                    configurationEntity.setImage(R.drawable.promo_selector_image);

                    break;
                case 4:
                    configurationEntity.setImage(R.drawable.business_selector_image);
                    break;
                case 5:
                    configurationEntity.setImage(R.drawable.my_network_selector_image);
                    break;
                default:
                    // Zero leaves the entity with no local drawable, but the image URL set above
                    // is still present.
                    configurationEntity.setImage(0);
                    break;
            }
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;
    }

    /**
     * Service types keep the image URL and additional tariff along with description and ID. Like
     * payment types, they choose a drawable by configuration ID.
     */
    private List<ConfigurationEntity> processServiceTypeList(List<ServiceTypeResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (ServiceTypeResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.SERVICE_TYPE);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setConfigurationID(item.getConfigurationID());
            configurationEntity.setImageUrl(item.getImageUrl());
            configurationEntity.setAdditionalTariff(item.getAdditionalTariff());
            // IDs 1 to 5 select the economic, standar, premium, encomienda and subasta selector
            // drawables; other IDs get 0.
            switch (item.getConfigurationID()) {
                case 1:
                    configurationEntity.setImage(R.drawable.economic_selector_image);
                    break;
                case 2:
                    configurationEntity.setImage(R.drawable.standar_selector_image);
                    break;
                case 3:
                    configurationEntity.setImage(R.drawable.premium_selector_image);
                    break;
                case 4:
                    configurationEntity.setImage(R.drawable.encomienda_selector_image);
                    break;
                case 5:
                    configurationEntity.setImage(R.drawable.subasta_selector_image);
                    break;
                default:
                    configurationEntity.setImage(0);
                    break;
            }
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;
    }

    /**
     * Service type refs use the same keying as car features (service type ID plus parsed
     * ServiceType) and also copy a numeric value.
     */
    private List<ConfigurationEntity> processServiceTypeReffList(List<ServiceTypeReffResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (ServiceTypeReffResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.SERVICE_TYPE_REFF);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setServiceTypeID(item.getServiceTypeId());
            configurationEntity.setServiceType(ServiceType.valueOfString(item.getServiceType()));
            configurationEntity.setValue(item.getValue());
            configurationEntityList.add(configurationEntity);
        }

        return configurationEntityList;

    }


    /**
     * Vehicles also carry the pricing inputs (base rate, cost per km, cost per minute and
     * multiplier), copied unchanged.
     */
    private List<ConfigurationEntity> processVehicleList(List<VehicleResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (VehicleResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.VEHICLE);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setConfigurationID(item.getConfigurationID());
            configurationEntity.setImageUrl(item.getImageUrl());
            configurationEntity.setDefault(item.isDefault());
            configurationEntity.setBaseRate(item.getBaseRate());
            configurationEntity.setCostXKm(item.getCostXKm());
            configurationEntity.setCostXMinute(item.getCostXMinute());
            configurationEntity.setMultiplier(item.getMultiplier());

            // IDs 1 to 6 select sedan, camioneta, pickup, van, bus and sedan again, so IDs 1 and 6
            // show the same picture; other IDs get 0.
            switch (item.getConfigurationID()) {
                case 1:
                    configurationEntity.setImage(R.drawable.sedan_selector_image);
                    break;
                case 2:
                    configurationEntity.setImage(R.drawable.camioneta_selector_image);
                    break;
                case 3:
                    configurationEntity.setImage(R.drawable.pickup_selector_image);
                    break;
                case 4:
                    configurationEntity.setImage(R.drawable.van_selector_image);
                    break;
                case 5:
                    configurationEntity.setImage(R.drawable.bus_selector_image);
                    break;
                case 6:
                    configurationEntity.setImage(R.drawable.sedan_selector_image);
                    break;
                default:
                    configurationEntity.setImage(0);
                    break;
            }
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;
    }

    /**
     * Contact-us entries copy description, configuration ID, value and text value, matching the
     * general block apart from their tag.
     */
    private List<ConfigurationEntity> processContactUsList(List<ContactUsResultData> list) {
        List<ConfigurationEntity> configurationEntityList = new ArrayList<>();
        if (list == null) return configurationEntityList;
        for (ContactUsResultData item : list) {
            ConfigurationEntity configurationEntity = new ConfigurationEntity();
            configurationEntity.setBlockType(BlockType.CONTACTUS);
            configurationEntity.setDescription(item.getDescription());
            configurationEntity.setConfigurationID(item.getConfigurationID());
            configurationEntity.setValue(item.getValue());
            configurationEntity.setValueText(item.getValueText());
            configurationEntityList.add(configurationEntity);
        }
        return configurationEntityList;

    }
}
