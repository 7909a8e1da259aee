/*
 * Converts the SDK's card-read modes, transaction types and currencies into the values
 * BBDeviceController expects. Each method starts from a default and keeps it for null input or any
 * value without its own case, so none returns null. Every currency maps to US dollars.
 */
package com.telvofen.device.pinpadcontroller.bbpos;

import com.bbpos.bbdevice.BBDeviceController;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.transactions.EGWTransactionType;

public class BbposUtil {

    /**
     * For example, TAP maps to CheckCardMode.TAP, while null or any CardReadMode without a case
     * below gives SWIPE.
     */
    public static BBDeviceController.CheckCardMode getBbposCardMode(DeviceEnums.CardReadMode cardReadMode) {
        BBDeviceController.CheckCardMode bbPOSCardMode = BBDeviceController.CheckCardMode.SWIPE;
        if (cardReadMode != null) {
            switch (cardReadMode) {
                default:
                    bbPOSCardMode = BBDeviceController.CheckCardMode.SWIPE;
                    break;
                case INSERT:
                    bbPOSCardMode = BBDeviceController.CheckCardMode.INSERT;
                    break;
                case TAP:
                    bbPOSCardMode = BBDeviceController.CheckCardMode.TAP;
                    break;
                case SWIPE_OR_INSERT:
                    bbPOSCardMode = BBDeviceController.CheckCardMode.SWIPE_OR_INSERT;
                    break;
                case SWIPE_OR_INSERT_OR_TAP:
                    bbPOSCardMode = BBDeviceController.CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
                    break;
            }

        }
        return bbPOSCardMode;

    }

    public static BBDeviceController.TransactionType getBbposTransactionType(EGWTransactionType transType, String amount) {
        BBDeviceController.TransactionType transactionType = BBDeviceController.TransactionType.SERVICES;
        try{
            // Because && short-circuits, the amount is parsed only for CreditAuthTransaction. "0"
            // or "0.00" gives INQUIRY and "12.50" gives SERVICES. An amount such as "abc" throws
            // NumberFormatException, which is caught below and leaves SERVICES.
            if (transType == EGWTransactionType.CreditAuthTransaction && Double.valueOf(amount) == 0) {
                transactionType = BBDeviceController.TransactionType.INQUIRY;
            } else {
                if (transType != null) {
                    // Only the default case exists, so every other non-null type yields SERVICES.
                    switch (transType) {
                        default:
                            transactionType = BBDeviceController.TransactionType.SERVICES;
                            break;
                    }

                }
            }
        }catch (NumberFormatException e){
            // an unparseable amount falls back to SERVICES
        }



        return transactionType;
    }

    /**
     * Every currency, and null, returns BbposConstants.CURR_CODE_USD.
     */
    public static String getBbposCurrencyCode(DeviceEnums.Currencies currency) {
        String currencyCode = BbposConstants.CURR_CODE_USD;
        if (currency != null) {
            switch (currency) {
                default:
                    currencyCode = BbposConstants.CURR_CODE_USD;
                    break;
            }

        }
        return currencyCode;

    }

    /**
     * Each call builds a new three-element U, S, D array, so a caller that changes it does not
     * affect later results.
     */
    public static BBDeviceController.CurrencyCharacter[] getBbposCurrencyCharacters (DeviceEnums.Currencies currency) {
        BBDeviceController.CurrencyCharacter[] currencyCharacters = new BBDeviceController.CurrencyCharacter[]{BBDeviceController.CurrencyCharacter.U, BBDeviceController.CurrencyCharacter.S, BBDeviceController.CurrencyCharacter.D};
        if (currency != null) {
            switch (currency) {
                default:
                    currencyCharacters = new BBDeviceController.CurrencyCharacter[]{BBDeviceController.CurrencyCharacter.U, BBDeviceController.CurrencyCharacter.S, BBDeviceController.CurrencyCharacter.D};
                    break;
            }

        }
        return currencyCharacters;
    }
}
