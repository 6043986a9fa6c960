/*
 * Holds one configuration payload as eight parallel lists, each filled by Gson from the JSON array
 * under the key named in its annotation. Gson writes the package-private fields directly by
 * reflection, so the setters matter only to code that builds or edits an instance by hand. Any
 * list whose key is absent from the JSON stays null rather than empty, so callers must check
 * before iterating.
 */
package com.torbelor.tismartcab.client.data.model.response.configuration.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigurationResultData {
  //<editor-fold desc="ATRIBUTOS DE CLASE">
  @SerializedName("CarFeature")
  List<CarFeartureResultData> carFeatureList;
  @SerializedName("General")
  List<GeneralResultData> generalList;
  @SerializedName("PaymentType")
  List<PaymentTypeResultData> paymentTypeList;
  @SerializedName("ServiceType")
  List<ServiceTypeResultData> serviceTypeList;
  @SerializedName("ServiceTypeTariff")
  List<ServiceTypeReffResultData> serviceTypeReffList;
  @SerializedName("Vehicle")
  List<VehicleResultData> vehicleList;
  @SerializedName("ContactUsClient")
  List<ContactUsResultData> contactUsList;
  @SerializedName("DeliveryType")
  List<DeliveryTypeResultData> deliveryTypeList;
  //</editor-fold>

  //<editor-fold desc="GETTERS Y SETTERS">
  public List<CarFeartureResultData> getCarFeatureList() {
    // Returns the same list instance Gson built, so changes made through it show up in later calls
    // to this getter.
    return carFeatureList;
  }

  public void setCarFeatureList(List<CarFeartureResultData> carFeatureList) {
    this.carFeatureList = carFeatureList;
  }

  public List<GeneralResultData> getGeneralList() {
    return generalList;
  }

  public void setGeneralList(List<GeneralResultData> generalList) {
    this.generalList = generalList;
  }

  public List<PaymentTypeResultData> getPaymentTypeList() {
    return paymentTypeList;
  }

  public void setPaymentTypeList(List<PaymentTypeResultData> paymentTypeList) {
    this.paymentTypeList = paymentTypeList;
  }

  public List<ServiceTypeResultData> getServiceTypeList() {
    return serviceTypeList;
  }

  public void setServiceTypeList(List<ServiceTypeResultData> serviceTypeList) {
    this.serviceTypeList = serviceTypeList;
  }

  public List<ServiceTypeReffResultData> getServiceTypeReffList() {
    return serviceTypeReffList;
  }

  public void setServiceTypeReffList(List<ServiceTypeReffResultData> serviceTypeReffList) {
    this.serviceTypeReffList = serviceTypeReffList;
  }

  public List<VehicleResultData> getVehicleList() {
    return vehicleList;
  }

  public void setVehicleList(List<VehicleResultData> vehicleList) {
    this.vehicleList = vehicleList;
  }

  public List<ContactUsResultData> getContactUsList() {
    return contactUsList;
  }

  public void setContactUsList(List<ContactUsResultData> contactUsList) {
    this.contactUsList = contactUsList;
  }

  public List<DeliveryTypeResultData> getDeliveryTypeList() {
    return deliveryTypeList;
  }

  public void setDeliveryTypeList(List<DeliveryTypeResultData> deliveryTypeList) {
    this.deliveryTypeList = deliveryTypeList;
  }
  //</editor-fold>
}
