/*
 * A mutable holder for one replayed callback. The three CallBackTypes line up with the IDevice
 * methods onDeviceResponse, onCardDataRead and requestSelectApplication, whose arguments are the
 * response code, card data and application list held here.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;

import java.util.List;

/**
 * One recorded device callback, replayed by CallBackTask.
 */
class VirtualDeviceCallBack {

    enum CallBackTypes {
        ONDEVICERESPONSE,
        ONCARDDATAREAD,
        REQUESTSELECTAPPLICATION
    }

    private CallBackTypes callBackType;
    private DeviceEnums.ResponseCodes responseCode;
    private CardData cardData;
    /**
     * Only meaningful for REQUESTSELECTAPPLICATION. Nothing here checks that the filled fields fit
     * the callback type.
     */
    private List<String> listApplications;

    CallBackTypes getCallBackType() {
        return callBackType;
    }

    void setCallBackType(CallBackTypes callBackType) {
        this.callBackType = callBackType;
    }

    DeviceEnums.ResponseCodes getResponseCode() {
        return responseCode;
    }

    void setResponseCode(DeviceEnums.ResponseCodes responseCode) {
        this.responseCode = responseCode;
    }

    CardData getCardData() {
        return cardData;
    }

    void setCardData(CardData cardData) {
        this.cardData = cardData;
    }

    List<String> getListApplications() {
        return listApplications;
    }

    void setListApplications(List<String> listApplications) {
        this.listApplications = listApplications;
    }
}
