package com.torbelor.tismartcab.client.data.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The object the server puts under each "<Operation>Result" key: an error code ("1.000" is success,
 * the others are listed in ErrorCodeEnum) and the result itself. Gson takes T from the declared
 * type of the field that holds this wrapper.
 */
public class ResponseData<T> {
    //<editor-fold desc="Atributos de clase">
    @SerializedName("ErrorCode")
    private String errorCode;
    @SerializedName("Result")
    private T result;
    //</editor-fold>

    //<editor-fold desc="Getters y setters">
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
    //</editor-fold>
}
