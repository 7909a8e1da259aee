package com.belmebex.android.services.multiDealerServices;

import com.belmebex.android.Payments.model.PaymentResponse;
import com.belmebex.android.Payments.model.PingDeviceResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Card-reader calls to the payments gateway. Each request is the JSON of the device or pay request,
 * sent as one form value.
 */
public interface BelmebexPaymentsServices {

    @FormUrlEncoded
    @POST("device/ping")
    Call<PingDeviceResponse> pingDevice(@Field("dealerDeviceDTO") String dealerDeviceDTOJson);

    @FormUrlEncoded
    @POST("device/authorizeAndCapture")
    Call<PaymentResponse> authorizeAndCapturePayment(@Field("devicePayRequest") String devicePayRequestJson);
}
