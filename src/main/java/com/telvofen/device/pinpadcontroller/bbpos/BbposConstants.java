package com.telvofen.device.pinpadcontroller.bbpos;

/**
 * Keys and values of the BBDeviceController requests, and the EMV tags sent back to the card.
 */
public class BbposConstants {
    public static final String CHECK_CARDMODE = "checkCardMode";
    public static final String CHECK_CARD_TIMEOUT = "checkCardTimeout";
    public static final String TERMINAL_TIME = "terminalTime";
    public static final String FINAL_CONFIRM_TIMEOUT = "finalConfirmTimeout";
    public static final String ONLINE_PROCESS_TIMEOUT = "onlineProcessTimeout";
    public static final String SELECT_APPLICATION_TIMEOUT = "selectApplicationTimeout";
    public static final String CASHBACK_AMOUNT = "cashbackAmount";
    public static final String AMOUNT = "amount";
    public static final String TRANSACTION_TYPE = "transactionType";
    public static final String CURR_CODE = "currencyCode";
    public static final String CURR_CHARACTERS = "currencyCharacters";

    /**
     * Terminal time as the reader takes it, e.g. 240131235959.
     */
    public static final String DATE_FORMAT = "yyMMddHHmmss";
    /**
     * Timeouts in seconds.
     */
    public static final int CARD_TIME_OUT = 60;
    public static final int FINAL_TIME_OUT = 10;
    public static final int ONLINE_TIME_OUT = 60;
    public static final int SELECT_APPLICATION_TIMEOUT_VALUE = 30;

    /**
     * ISO 4217 numeric code of the US dollar.
     */
    public static final String CURR_CODE_USD = "840";

    public static final String TAG_8A = "8A";
    public static final String TAG_91 = "91";
    public static final String TAG_71 = "71";
    public static final String TAG_72 = "72";

    /**
     * Authorization response code telling the card the terminal could not go online.
     */
    public static final String EMVRESPONSECODE_UNABLE_TO_GO_ONLINE = "Z3";
}
