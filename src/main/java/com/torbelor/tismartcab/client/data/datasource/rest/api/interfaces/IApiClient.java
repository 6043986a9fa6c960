/*
 * Declares the backend calls as Retrofit methods whose paths resolve under the base URL that
 * ApiClient builds, grouped by the segment before .svc: SecurityService, MainService,
 * ClientService, RideService, DriverService, MyNetTaxiService and TokenService. All but one are
 * POST. Most send a HashMap that Gson turns into a JSON object keyed by the map's keys, and some
 * send a typed request object directly. Calls with a TokenHeader parameter also send that value as
 * an HTTP header. Each method only builds a Call: nothing goes over the network until the caller
 * runs execute or enqueue, and a Call runs once unless cloned.
 */
package com.torbelor.tismartcab.client.data.datasource.rest.api.interfaces;

import com.torbelor.tismartcab.client.data.model.request.account.EditProfileRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.FindNetworkCodeRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.LoginRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.RegisterRequestData;
import com.torbelor.tismartcab.client.data.model.request.card.RegisterCardRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetInfoMyNetworkRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMyNetworkBalanceRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementDetailRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementsRequestData;
import com.torbelor.tismartcab.client.data.model.request.place.AddAddressFavoritesRequest;
import com.torbelor.tismartcab.client.data.model.request.reserve.ReserveTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RateRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestDataDelivery;
import com.torbelor.tismartcab.client.data.model.request.service.SelectDriverToRideRequestData;
import com.torbelor.tismartcab.client.data.model.response.account.EditProfileResponse;
import com.torbelor.tismartcab.client.data.model.response.account.GetProfileResponse;
import com.torbelor.tismartcab.client.data.model.response.account.LoginResponse;
import com.torbelor.tismartcab.client.data.model.response.account.RecoverPasswordResponse;
import com.torbelor.tismartcab.client.data.model.response.account.RegisterDeviceResponse;
import com.torbelor.tismartcab.client.data.model.response.account.RegisterResponse;
import com.torbelor.tismartcab.client.data.model.response.card.DeleteCardResponse;
import com.torbelor.tismartcab.client.data.model.response.card.GetCardListResponse;
import com.torbelor.tismartcab.client.data.model.response.card.RegisterCardResponse;
import com.torbelor.tismartcab.client.data.model.response.card.SetDefaultCardResponse;
import com.torbelor.tismartcab.client.data.model.response.configuration.ConfigurationResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.AddDriverFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.GetCurrentPositionDriverResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.GetListNearestRequestClientResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.RateRideResponse;
import com.torbelor.tismartcab.client.data.model.response.history.GetRidesHistoryResponse;
import com.torbelor.tismartcab.client.data.model.response.history.GetServiceResponse;
import com.torbelor.tismartcab.client.data.model.response.history.GetServiceTraceResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetInfoMyNetworkResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetMyNetworkConfigurationResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetMySettlementDetailResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetMySettlementsResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetNetworkBalanceResponse;
import com.torbelor.tismartcab.client.data.model.response.network.RequestPayResponse;
import com.torbelor.tismartcab.client.data.model.response.payment.GeneratePaymentResponse;
import com.torbelor.tismartcab.client.data.model.response.payment.GetPaymentPendingResponse;
import com.torbelor.tismartcab.client.data.model.response.place.AddAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.GetAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.GetLastServicesAddressesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.RemoveAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.UpdateAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.promo.ChargePromotionClientResponse;
import com.torbelor.tismartcab.client.data.model.response.promo.GetPromotionResponse;
import com.torbelor.tismartcab.client.data.model.response.promo.GetValidatePromotionResponse;
import com.torbelor.tismartcab.client.data.model.response.radius.RadioSearchClientResponse;
import com.torbelor.tismartcab.client.data.model.response.radius.UpdateRadioSearchResponse;
import com.torbelor.tismartcab.client.data.model.response.register.FindCodeResponse;
import com.torbelor.tismartcab.client.data.model.response.register.GetTermsAndConditionsResponse;
import com.torbelor.tismartcab.client.data.model.response.reserve.GetCurrentReserveInformationResponse;
import com.torbelor.tismartcab.client.data.model.response.reserve.ReserveTaxiResponse;
import com.torbelor.tismartcab.client.data.model.response.service.CancelRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.CancelReserveResponse;
import com.torbelor.tismartcab.client.data.model.response.service.CancelRideResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GeneratePanicResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCostsReferentialResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCostsResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCurrentRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCurrentServiceInformationResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetDriversAppliedToRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetRequestDriverResponse;
import com.torbelor.tismartcab.client.data.model.response.service.RequestTaxiResponse;
import com.torbelor.tismartcab.client.data.model.response.service.RequestTaxiResponseV3;
import com.torbelor.tismartcab.client.data.model.response.service.SelectDriverToRideResponse;
import com.torbelor.tismartcab.client.data.model.response.service.TaximetroResponse;
import com.torbelor.tismartcab.client.data.model.response.service.TransferRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.data.DeliveryRequestResult;
import com.torbelor.tismartcab.client.data.model.response.token.TokenResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The map key chosen by the caller becomes the top-level JSON property name. A single-entry
 * HashMap<String, LoginRequestData> with key k, for example, yields a JSON object with one
 * property k whose value holds the login object's fields.
 */
public interface IApiClient {

    // REQUEST METHODS

    @POST("SecurityService.svc/Login")
    Call<LoginResponse> loginData(@Body HashMap<String, LoginRequestData> body);

    /**
     * A HashMap<String, Object> body can mix value types per key, because Gson serializes each
     * value by its runtime class; no token header is sent here.
     */
    @POST("SecurityService.svc/RecoverPassword")
    Call<RecoverPasswordResponse> recoverPassword(@Body HashMap<String, Object> body);

    /**
     * Same wrapping as login: the RegisterRequestData object is serialized under the map key the
     * caller supplies.
     */
    @POST("SecurityService.svc/CreateUser")
    Call<RegisterResponse> registerClient(@Body HashMap<String, RegisterRequestData> body);

    /**
     * Routed through MainService rather than SecurityService, so its path segment differs from the
     * account calls around it.
     */
    @POST("MainService.svc/getTerms")
    Call<GetTermsAndConditionsResponse> getTermsAndConditions(@Body HashMap<String, Object> body);

    /**
     * Editing sends no TokenHeader, unlike getProfile below, which takes one.
     */
    @POST("SecurityService.svc/EditUser")
    Call<EditProfileResponse> editProfile(@Body HashMap<String, EditProfileRequestData> body);

    /**
     * Retrofit leaves the TokenHeader header off the request when header is null, so a missing
     * token reaches the server as an absent header rather than an empty one.
     */
    @POST("SecurityService.svc/GetUserInformation")
    Call<GetProfileResponse> getProfile(@Header("TokenHeader") String header, @Body HashMap<String, Object> body);

    /**
     * Takes no body parameter, so Retrofit posts an empty request body and the call carries only
     * its path.
     */
    @POST("MainService.svc/GetConfigurationApp")
    Call<ConfigurationResponse> getConfigurationApp();

    /**
     * An Integer-valued map serializes every value as a JSON number, so bodies of this type can
     * carry only numeric fields.
     */
    @POST("MainService.svc/GetPromotion")
    Call<GetPromotionResponse> getPromotion(@Body HashMap<String, Integer> body);

    @POST("MainService.svc/GetValidatePromotion")
    Call<GetValidatePromotionResponse> getValidatePromotion(@Body HashMap<String, Object> body);

    @POST("MainService.svc/ChargePromotionClient")
    Call<ChargePromotionClientResponse> chargePromotionClient(@Body HashMap<String, Object> body);

    /**
     * Posts to the V2 referential-costs path with no token header, while getCosts below hits
     * GetCostsV2 and does take the header.
     */
    @POST("RideService.svc/GetCostsReferentialV2")
    Call<GetCostsReferentialResponse> getCostsReferential(@Body HashMap<String, Object> body);

    @POST("RideService.svc/GetCostsV2")
    Call<GetCostsResponse> getCosts(@Header("TokenHeader") String header,
            @Body HashMap<String, Integer> body);

    @POST("MainService.svc/GetPaymentPending")
    Call<GetPaymentPendingResponse> getPaymentPending(@Body HashMap<String, Integer> body);

    @POST("MainService.svc/GeneratePayment")
    Call<GeneratePaymentResponse> generatePayment(@Body HashMap<String, Object> body);

    /**
     * The only call routed through DriverService; it still takes a free-form Object map body.
     */
    @POST("DriverService.svc/GetListNearestRequestClient")
    Call<GetListNearestRequestClientResponse> getListNearestRequestClient(@Body HashMap<String, Object> body);

    @POST("ClientService.svc/AddDriverFavorites")
    Call<AddDriverFavoritesResponse> addDriverFavorites(@Header("TokenHeader") String header, @Body HashMap<String, Object> body);

    /**
     * RequestTaxiV2 and RequestTaxiV3 below share the header pattern but differ in request and
     * response types. Moving a caller between them means changing both the body map's value type
     * and the expected response type.
     */
    @POST("ClientService.svc/RequestTaxiV2")
    Call<RequestTaxiResponse> requestTaxi(@Header("TokenHeader") String header,
            @Body HashMap<String, RequestTaxiRequestData> body);

    @POST("ClientService.svc/RequestTaxiV3")
    Call<RequestTaxiResponseV3> requestTaxiDelivery(@Header("TokenHeader") String header,
            @Body HashMap<String, RequestTaxiRequestDataDelivery> body);

    /**
     * Posts to the V2 selection path and sends no token header.
     */
    @POST("ClientService.svc/SelectDriverToRideV2")
    Call<SelectDriverToRideResponse> selectDriverToRide(@Body HashMap<String, SelectDriverToRideRequestData> body);

    /**
     * getCurrentRequest, both driver-applied lookups and cancelReserve take only an Integer map
     * and no header, whereas cancelRequest between them also takes the TokenHeader.
     */
    @POST("ClientService.svc/GetCurrentRequest")
    Call<GetCurrentRequestResponse> getCurrentRequest(@Body HashMap<String, Integer> body);

    @POST("ClientService.svc/CancelRequest")
    Call<CancelRequestResponse> cancelRequest(@Header("TokenHeader") String header, @Body HashMap<String, Integer> body);

    /**
     * getDriverAppliedToRequest and getDriversAppliedToRequest differ by one letter. They hit
     * different paths, GetRequestDriver and GetDriversAppliedToRequest, with different response
     * types.
     */
    @POST("ClientService.svc/GetRequestDriver")
    Call<GetRequestDriverResponse> getDriverAppliedToRequest(@Body HashMap<String, Integer> body);

    @POST("ClientService.svc/GetDriversAppliedToRequest")
    Call<GetDriversAppliedToRequestResponse> getDriversAppliedToRequest(@Body HashMap<String, Integer> body);

    /**
     * Reserving wraps a typed ReserveTaxiRequestData in the map and sends no header.
     */
    @POST("ClientService.svc/ReserveTaxi")
    Call<ReserveTaxiResponse> reserveTaxi(@Body HashMap<String, ReserveTaxiRequestData> body);

    @POST("ClientService.svc/CancelReserve")
    Call<CancelReserveResponse> cancelReserve(@Body HashMap<String, Integer> body);

    /**
     * Takes both a TokenHeader and an Object map, the same shape as generatePanic and
     * getRidesHistory.
     */
    @POST("ClientService.svc/CancelRide")
    Call<CancelRideResponse> cancelRide(@Header("TokenHeader") String header, @Body HashMap<String, Object> body);

    /**
     * These three reads send a String-valued map along with the TokenHeader, so every value goes
     * out as a JSON string even when it holds digits.
     */
    @POST("RideService.svc/GetCurrentServiceInformation")
    Call<GetCurrentServiceInformationResponse> getCurrentServiceInformation(
            @Header("TokenHeader") String header, @Body HashMap<String, String> body);

    @POST("RideService.svc/GetCurrentReserveInformation")
    Call<GetCurrentReserveInformationResponse> getCurrentReserveInformation(
            @Header("TokenHeader") String header, @Body HashMap<String, String> body);

    @POST("ClientService.svc/GetCurrentPositionDriver")
    Call<GetCurrentPositionDriverResponse> getCurrentPositionDriver(
            @Header("TokenHeader") String header, @Body HashMap<String, String> body);

    @POST("ClientService.svc/GetLastServicesAddresses")
    Call<GetLastServicesAddressesResponse> getLastServicesAddresses(@Body HashMap<String, Object> body);

    @POST("ClientService.svc/GetRadioSearchClient")
    Call<RadioSearchClientResponse> getRadioSearchResponse(@Body HashMap<String, Integer> body);

    @POST("ClientService.svc/UpdateRadioSearchClient")
    Call<UpdateRadioSearchResponse> updateRadioSearchResponse(@Body HashMap<String, Integer> body);

    /**
     * Device registration goes through SecurityService with a header and an Object map.
     */
    @POST("SecurityService.svc/SetDevicePerPerson")
    Call<RegisterDeviceResponse> registerDevice(@Header("TokenHeader") String header, @Body HashMap<String, Object> body);

    /**
     * Card calls post without a header. The list call takes an Integer map, while delete and
     * set-default take String maps, so their values go out as JSON strings.
     */
    @POST("MainService.svc/CardList")
    Call<GetCardListResponse> getCardList(@Body HashMap<String, Integer> body);

    @POST("MainService.svc/DeleteCard")
    Call<DeleteCardResponse> deleteCard(@Body HashMap<String, String> body);

    /**
     * Unlike the other card calls, registration wraps a typed RegisterCardRequestData under the
     * map key.
     */
    @POST("MainService.svc/RegisterCard")
    Call<RegisterCardResponse> registerCard(@Body HashMap<String, RegisterCardRequestData> body);

    @POST("MainService.svc/SetDefaultCard")
    Call<SetDefaultCardResponse> setDefaultCard(@Body HashMap<String, String> body);

    /**
     * Rating wraps a typed RateRequestData in a map with no header, whereas generatePanic below
     * sends a header and an Object map.
     */
    @POST("RideService.svc/RateRide")
    Call<RateRideResponse> rateRide(@Body HashMap<String, RateRequestData> body);

    @POST("RideService.svc/GeneratePanic")
    Call<GeneratePanicResponse> generatePanic(@Header("TokenHeader") String header, @Body HashMap<String, Object> body);

    @POST("RideService.svc/GetService")
    Call<GetServiceResponse> getService(@Body HashMap<String, Integer> body);

    @POST("RideService.svc/GetServiceTrace")
    Call<GetServiceTraceResponse> getServiceTrace(@Body HashMap<String, Integer> body);

    /**
     * Favorite-address calls send no header; only adding takes a typed AddAddressFavoritesRequest,
     * and the rest use Object maps.
     */
    @POST("ClientService.svc/GetAddressFavorites")
    Call<GetAddressFavoritesResponse> GetAddressFavoritesResponse(@Body HashMap<String, Object> body);

    @POST("ClientService.svc/RemoveAddressFavorites")
    Call<RemoveAddressFavoritesResponse> removeAddressFavorites(@Body HashMap<String, Object> body);

    @POST("ClientService.svc/AddAddressFavorites")
    Call<AddAddressFavoritesResponse> addAddressFavorites(@Body HashMap<String, AddAddressFavoritesRequest> body);

    @POST("ClientService.svc/UpdateAddressFavorites")
    Call<UpdateAddressFavoritesResponse> updateAddressFavorites(@Body HashMap<String, Object> body);

    @POST("ClientService.svc/TransferRequest")
    Call<TransferRequestResponse> transferRequest(@Body HashMap<String, Object> body);

    /**
     * The response type here is DeliveryRequestResult from the response data package, not a class
     * named like the other responses.
     */
    @POST("ClientService.svc/RegisterDeliverySecurityCode")
    Call<DeliveryRequestResult> registerDelivery(@Body HashMap<String, Object> body);

    /**
     * The only GET in this interface; with no parameters it sends no body and no query string.
     */
    @GET("MyNetTaxiService.svc/GetMyNetConfiguration")
    Call<GetMyNetworkConfigurationResponse> getMyNetworkConfiguration();

    /**
     * From here the MyNetTaxiService calls send a typed object straight as the body, not wrapped
     * in a map, so the JSON's top level is that object's own fields. requestPay is the exception
     * and uses an Object map.
     */
    @POST("MyNetTaxiService.svc/GetNetBalance")
    Call<GetNetworkBalanceResponse> getNetworkBalance(@Body GetMyNetworkBalanceRequestData body);

    @POST("MyNetTaxiService.svc/RequestPay")
    Call<RequestPayResponse> requestPay(@Body HashMap<String, Object> body);

    @POST("MyNetTaxiService.svc/FindCode")
    Call<FindCodeResponse> findNetworkCode(@Body FindNetworkCodeRequestData body);

    /**
     * The method name says MyNetwork while the path says GetInfoMyRedTaxi; the path string is what
     * the server matches.
     */
    @POST("MyNetTaxiService.svc/GetInfoMyRedTaxi")
    Call<GetInfoMyNetworkResponse> getInfoMyNetwork(@Body GetInfoMyNetworkRequestData body);

    @POST("MyNetTaxiService.svc/GetInfoSettlement")
    Call<GetMySettlementsResponse> listMySettlements(@Body GetMySettlementsRequestData body);

    @POST("MyNetTaxiService.svc/GetInfoSettlementDetail")
    Call<GetMySettlementDetailResponse> getMySettlementDetail(@Body GetMySettlementDetailRequestData body);

    /**
     * Routed through RideService with an Object map and no header, and answers with a
     * TaximetroResponse.
     */
    @POST("RideService.svc/GetCostReferentialTaximeter")
    Call<TaximetroResponse> getReferecialPriceTaximetro(@Body HashMap<String, Object> body);

    /**
     * Posts a String map to TokenService and takes no token argument of its own.
     */
    @POST("TokenService.svc/GetToken")
    Call<TokenResponse> getToken(@Body HashMap<String, String> body);

    /**
     * Takes both a TokenHeader and an Object map, matching cancelRide and generatePanic.
     */
    @POST("RideService.svc/GetRidesHistory")
    Call<GetRidesHistoryResponse> getRidesHistory(@Header("TokenHeader") String header, @Body HashMap<String, Object> body);

}
