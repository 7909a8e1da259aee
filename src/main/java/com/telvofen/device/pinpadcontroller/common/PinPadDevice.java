/*
 * Base type for card readers, which DeviceFactory returns as WalkerBt or VirtualDeviceBBPos.
 * Callers drive a reader through connection, scanning, card reading and EMV completion methods,
 * and read its features and permission needs.
 */
package com.telvofen.device.pinpadcontroller.common;

import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.DeviceParameters;

/**
 * A card reader the SDK drives. Results come back through the IDevice given to the device.
 */
public abstract class PinPadDevice {

    /**
     * String resource id of the device's display name.
     */
    protected int name;

    public abstract boolean supportsFeature(DeviceEnums.Features feature);

    public abstract boolean needPermissions(DeviceEnums.Permissions permission);

    public abstract void connect(String device);

    public abstract void disconnect();

    public abstract void listDevices();

    public abstract void stopBtScan();

    public abstract void startInteraction(DeviceParameters deviceParameters);

    public abstract void startEmv(DeviceParameters deviceParameters);

    public abstract void cancelCheckCard();

    public abstract void setSelectedApplication(int appPosition);

    public abstract void sendFinalConfirmResult();

    /**
     * The four arguments carry the EMV tags that BbposConstants names TAG_8A, TAG_91, TAG_71 and
     * TAG_72. BbposConstants documents EMVRESPONSECODE_UNABLE_TO_GO_ONLINE as an authorization
     * response code for the card.
     */
    public abstract void completeDeviceInteraction(String tag8a, String tag91, String tag71, String tag72);

    /**
     * Produces the encrypted card data as a single string from the given card data.
     */
    public abstract String getDeviceEncryptedData(CardData cardData);

    public abstract void releaseResources();
}
