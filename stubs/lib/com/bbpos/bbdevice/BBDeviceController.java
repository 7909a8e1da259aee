// Stand-in for the BBPOS card reader SDK (com.bbpos.bbdevice): a Bluetooth reader that plays the card a run presents to it.
package com.bbpos.bbdevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * One reader per process, as with the real SDK. Readers in range are the adapter's bonded devices.
 * Every callback is posted to the main looper. A run gives the next card with presentCard.
 */
public class BBDeviceController {

    public enum CheckCardMode { SWIPE, INSERT, TAP, SWIPE_OR_INSERT, SWIPE_OR_INSERT_OR_TAP }

    public enum CheckCardResult { NO_CARD, BAD_SWIPE, MSR, INSERTED_CARD, MAG_HEAD_FAIL, NOT_ICC }

    public enum TransactionResult { TERMINATED, APPROVED, NO_EMV_APPS, NOT_ICC, CARD_BLOCKED, DECLINED, ICC_CARD_REMOVED, DEVICE_ERROR, TIMEOUT }

    public enum BatteryStatus { CRITICALLY_LOW, LOW }

    public enum Error { TIMEOUT, FAIL_TO_START_BT, INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE, DEVICE_BUSY }

    public enum ConnectionMode { NONE, BLUETOOTH }

    public enum TransactionType { INQUIRY, SERVICES }

    public enum CurrencyCharacter { U, S, D }

    /**
     * AudioAutoConfigError and every enum after it, down to TerminalSettingStatus, has no
     * constants in this stub, unlike the BBPOS SDK, whose enums of these names list the values its
     * callbacks report; here only null can stand where one of these types is asked for.
     */
    public enum AudioAutoConfigError {}

    public enum ContactlessStatus {}

    public enum ContactlessStatusTone {}

    public enum DisplayText {}

    public enum NfcDetectCardResult {}

    public enum PhoneEntryResult {}

    public enum PinEntryResult {}

    public enum PinEntrySource {}

    public enum PrintResult {}

    public enum SessionError {}

    public enum TerminalSettingStatus {}

    private static final String TAG = "BBDeviceController";
    private static final int DEFAULT_CARD_TIMEOUT = 60;
    private static BBDeviceController instance;
    private static boolean debugLogEnabled;

    private static CheckCardResult nextCard;
    private static Hashtable<String, String> nextCardData;
    private static List<String> nextCardApplications;

    private BBDeviceControllerListener listener;
    private Handler handler;
    private ConnectionMode connectionMode = ConnectionMode.NONE;
    private boolean scanning;
    /**
     * The chip card in the slot and the tags of the EMV session run on it.
     */
    private Hashtable<String, String> insertedCard;
    private List<String> insertedCardApplications;
    private Hashtable<String, String> emvTags;
    /**
     * Set while checkCard waits for a card.
     */
    private CheckCardMode waitingMode;
    private Runnable noCardTimeout;

    /**
     * The next card, read as soon as the reader waits for one: MSR for a swipe, with the reader's
     * swipe data (maskedPAN, ksn, encTrack1, encTrack2, serviceCode, ...), or INSERTED_CARD for a
     * chip, with its EMV tags as upper case hex tag to hex value and, for more than one, the names
     * of its applications. Other results (BAD_SWIPE, NOT_ICC, ...) are reported as they are; null
     * takes the card away.
     */
    public static void presentCard(CheckCardResult result, Hashtable<String, String> data, String... applications) {
        nextCard = result;
        nextCardData = data;
        nextCardApplications = Arrays.asList(applications);
        if (instance != null) {
            instance.readCard();
        }
    }

    public static BBDeviceController getInstance(Context context, BBDeviceControllerListener listener) {
        if (instance == null) {
            instance = new BBDeviceController();
        }
        instance.listener = listener;
        instance.handler = new Handler(Looper.getMainLooper());
        return instance;
    }

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public void startBTScan(String[] deviceNames, int timeoutSec) {
        log("startBTScan");
        List<BluetoothDevice> found = new ArrayList<>();
        Set<BluetoothDevice> inRange = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (inRange != null) {
            for (BluetoothDevice device : inRange) {
                for (String prefix : deviceNames) {
                    if (device.getName() != null && device.getName().startsWith(prefix)) {
                        found.add(device);
                        break;
                    }
                }
            }
        }
        scanning = true;
        if (!found.isEmpty()) {
            post(0, () -> listener.onBTReturnScanResults(found));
        }
        post(timeoutSec * 1000L, () -> {
            scanning = false;
            listener.onBTScanTimeout();
        });
    }

    public void stopBTScan() {
        log("stopBTScan");
        if (scanning) {
            scanning = false;
            handler.removeCallbacksAndMessages(null);
            post(0, () -> listener.onBTScanStopped());
        }
    }

    /**
     * Connects to a reader in range; any other device times out.
     */
    public void connectBT(BluetoothDevice device) {
        log("connectBT " + device);
        if (device == null) {
            post(0, () -> listener.onError(Error.FAIL_TO_START_BT, "No device"));
        } else if (isInRange(device)) {
            connectionMode = ConnectionMode.BLUETOOTH;
            post(0, () -> listener.onBTConnected(device));
        } else {
            post(10000, () -> listener.onError(Error.TIMEOUT, "Device not found"));
        }
    }

    public void disconnectBT() {
        log("disconnectBT");
        handler.removeCallbacksAndMessages(null);
        waitingMode = null;
        insertedCard = null;
        emvTags = null;
        if (connectionMode == ConnectionMode.BLUETOOTH) {
            connectionMode = ConnectionMode.NONE;
            post(0, () -> listener.onBTDisconnected());
        }
    }

    /**
     * Waits for a card the mode accepts: one presented before or during the wait is read, and
     * NO_CARD comes after checkCardTimeout seconds without one.
     */
    public void checkCard(Hashtable<String, Object> data) {
        log("checkCard " + data);
        if (!isConnected()) {
            return;
        }
        CheckCardMode mode = (CheckCardMode) data.get("checkCardMode");
        Object timeout = data.get("checkCardTimeout");
        waitingMode = mode;
        post(0, () -> listener.onWaitingForCard(mode));
        noCardTimeout = () -> {
            waitingMode = null;
            listener.onReturnCheckCardResult(CheckCardResult.NO_CARD, null);
        };
        post((timeout instanceof Integer ? (Integer) timeout : DEFAULT_CARD_TIMEOUT) * 1000L, noCardTimeout);
        readCard();
    }

    private void readCard() {
        CheckCardResult card = nextCard;
        CheckCardMode mode = waitingMode;
        if (card == null || mode == null || (card == CheckCardResult.MSR && mode == CheckCardMode.INSERT)
                || (card == CheckCardResult.INSERTED_CARD && (mode == CheckCardMode.SWIPE || mode == CheckCardMode.TAP))) {
            return;
        }
        handler.removeCallbacks(noCardTimeout);
        waitingMode = null;
        Hashtable<String, String> cardData = nextCardData;
        nextCard = null;
        if (card == CheckCardResult.INSERTED_CARD) {
            insertedCard = cardData;
            insertedCardApplications = nextCardApplications;
            post(0, () -> listener.onReturnCheckCardResult(card, null));
        } else {
            post(0, () -> listener.onReturnCheckCardResult(card, cardData));
        }
    }

    public void cancelCheckCard() {
        log("cancelCheckCard");
        waitingMode = null;
        handler.removeCallbacksAndMessages(null);
        post(0, () -> listener.onReturnCancelCheckCardResult(true));
    }

    /**
     * Runs EMV on the inserted chip: application choice when it has several, the final confirm,
     * then the online request with the card's tags and the terminal's (amount, date, type).
     */
    public void startEmv(Hashtable<String, Object> data) {
        log("startEmv " + data);
        if (!isConnected()) {
            return;
        }
        if (insertedCard == null) {
            post(0, () -> listener.onReturnTransactionResult(TransactionResult.ICC_CARD_REMOVED));
            return;
        }
        emvTags = new Hashtable<>(insertedCard);
        emvTags.put("9F02", String.format(Locale.US, "%012d", Math.round(Double.parseDouble(String.valueOf(data.get("amount"))) * 100)));
        emvTags.put("9A", String.valueOf(data.get("terminalTime")).substring(0, 6));
        emvTags.put("9C", data.get("transactionType") == TransactionType.INQUIRY ? "31" : "00");
        emvTags.put("5F2A", String.format(Locale.US, "%04d", Integer.parseInt(String.valueOf(data.get("currencyCode")))));
        Object timeout = data.get("selectApplicationTimeout");
        int selectApplicationTimeout = timeout instanceof Integer ? (Integer) timeout : DEFAULT_CARD_TIMEOUT;
        if (insertedCardApplications.size() > 1) {
            post(0, () -> listener.onRequestSelectApplication(new ArrayList<>(insertedCardApplications)));
            post(selectApplicationTimeout * 1000L, () -> listener.onReturnTransactionResult(TransactionResult.TIMEOUT));
        } else {
            post(0, () -> listener.onRequestFinalConfirm());
        }
    }

    public void selectApplication(int index) {
        log("selectApplication " + index);
        handler.removeCallbacksAndMessages(null);
        if (emvTags == null || index < 0 || index >= insertedCardApplications.size()) {
            post(0, () -> listener.onReturnTransactionResult(TransactionResult.TERMINATED));
            return;
        }
        emvTags.put("50", toHex(insertedCardApplications.get(index)));
        post(0, () -> listener.onRequestFinalConfirm());
    }

    public void sendFinalConfirmResult(boolean isConfirmed) {
        log("sendFinalConfirmResult " + isConfirmed);
        if (emvTags == null) {
            return;
        }
        if (isConfirmed) {
            String tlv = encodeTlv(emvTags);
            post(0, () -> listener.onRequestOnlineProcess(tlv));
        } else {
            post(0, () -> listener.onReturnTransactionResult(TransactionResult.TERMINATED));
        }
    }

    /**
     * The card approves when the host's response code (tag 8A, hex of its characters) is "00";
     * anything else, unable-to-go-online included, is declined by the card.
     */
    public void sendOnlineProcessResult(String tlv) {
        log("sendOnlineProcessResult " + tlv);
        if (emvTags == null) {
            return;
        }
        Hashtable<String, String> result = decodeTlv(tlv);
        emvTags.putAll(result);
        String batch = encodeTlv(emvTags);
        emvTags = null;
        insertedCard = null;
        if ("3030".equals(result.get("8A"))) {
            post(0, () -> listener.onReturnBatchData(batch));
            post(0, () -> listener.onReturnTransactionResult(TransactionResult.APPROVED));
        } else {
            post(0, () -> listener.onReturnReversalData(batch));
            post(0, () -> listener.onReturnTransactionResult(TransactionResult.DECLINED));
        }
    }

    /**
     * BER-TLV of the tags; tags and values are hex.
     */
    public static String encodeTlv(Hashtable<String, String> data) {
        StringBuilder tlv = new StringBuilder();
        for (String tag : data.keySet()) {
            String value = data.get(tag);
            int length = value.length() / 2;
            tlv.append(tag);
            if (length > 0xFF) {
                tlv.append(String.format("82%04X", length));
            } else if (length > 0x7F) {
                tlv.append(String.format("81%02X", length));
            } else {
                tlv.append(String.format("%02X", length));
            }
            tlv.append(value);
        }
        return tlv.toString();
    }

    /**
     * Reads BER-TLV hex into upper case tags and their hex values; null or broken data gives what
     * was read before it.
     */
    public static Hashtable<String, String> decodeTlv(String tlv) {
        Hashtable<String, String> data = new Hashtable<>();
        if (tlv == null) {
            return data;
        }
        String hex = tlv.toUpperCase(Locale.US);
        int i = 0;
        try {
            while (i + 4 <= hex.length()) {
                int start = i;
                // A first byte ending in 1F continues the tag while each next byte has bit 8 set.
                if ((Integer.parseInt(hex.substring(i, i + 2), 16) & 0x1F) == 0x1F) {
                    i += 2;
                    while ((Integer.parseInt(hex.substring(i, i + 2), 16) & 0x80) != 0) {
                        i += 2;
                    }
                }
                i += 2;
                String tag = hex.substring(start, i);
                int length = Integer.parseInt(hex.substring(i, i + 2), 16);
                i += 2;
                if (length > 0x80) {
                    int bytes = length - 0x80;
                    length = Integer.parseInt(hex.substring(i, i + bytes * 2), 16);
                    i += bytes * 2;
                }
                data.put(tag, hex.substring(i, i + length * 2));
                i += length * 2;
            }
        } catch (RuntimeException e) {
            log("decodeTlv stopped at " + i);
        }
        return data;
    }

    private boolean isConnected() {
        if (connectionMode != ConnectionMode.BLUETOOTH) {
            post(0, () -> listener.onError(Error.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE, "Not connected"));
            return false;
        }
        return true;
    }

    private static boolean isInRange(BluetoothDevice device) {
        Set<BluetoothDevice> inRange = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        return inRange != null && inRange.contains(device);
    }

    private void post(long delayMillis, Runnable callback) {
        handler.postDelayed(callback, delayMillis);
    }

    private static String toHex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02X", (int) c));
        }
        return hex.toString();
    }

    private static void log(String message) {
        if (debugLogEnabled) {
            Log.d(TAG, message);
        }
    }

    /**
     * This stub calls only the scan, connect, disconnect, error, check card, cancel, application
     * choice, final confirm, online process, batch, reversal and transaction result callbacks; the
     * SDK also calls the others, such as battery, PIN entry and print, as its reader reports them,
     * but none of them ever comes from here.
     */
    public interface BBDeviceControllerListener {
        void onWaitingForCard(CheckCardMode checkCardMode);

        void onBTReturnScanResults(List<BluetoothDevice> deviceList);

        void onBTScanTimeout();

        void onBTScanStopped();

        void onBTConnected(BluetoothDevice bluetoothDevice);

        void onBTDisconnected();

        void onReturnCheckCardResult(CheckCardResult checkCardResult, Hashtable<String, String> cardData);

        void onReturnCancelCheckCardResult(boolean isSuccess);

        void onReturnTransactionResult(TransactionResult transactionResult);

        void onReturnBatchData(String tlvBatchData);

        void onReturnReversalData(String tlvReversalData);

        void onRequestSelectApplication(ArrayList<String> applications);

        void onRequestOnlineProcess(String tlv);

        void onRequestFinalConfirm();

        void onBatteryLow(BatteryStatus batteryStatus);

        void onError(Error error, String message);

        void onPowerDown();

        void onPowerButtonPressed();

        void onBarcodeReaderConnected();

        void onBarcodeReaderDisconnected();

        void onUsbDisconnected();

        void onUsbConnected();

        void onSerialDisconnected();

        void onSerialConnected();

        void onReturnUpdateCAPKResult(boolean isSuccess);

        void onReturnUpdateTerminalSettingResult(TerminalSettingStatus result);

        void onReturnUpdateGprsSettingsResult(boolean isSuccess, Hashtable<String, TerminalSettingStatus> result);

        void onReturnUpdateWiFiSettingsResult(boolean isSuccess, Hashtable<String, TerminalSettingStatus> result);

        void onReturnUpdateAIDResult(Hashtable<String, TerminalSettingStatus> result);

        void onReturnReadTerminalSettingResult(TerminalSettingStatus result, String settingValue);

        void onReturnReadGprsSettingsResult(boolean isSuccess, Hashtable<String, Object> result);

        void onReturnReadWiFiSettingsResult(boolean isSuccess, Hashtable<String, Object> result);

        void onReturnReadAIDResult(Hashtable<String, Object> result);

        void onRequestSetAmount();

        void onRequestTerminalTime();

        void onSessionInitialized();

        void onDeviceHere(boolean isHere);

        void onReturnNfcDetectCardResult(NfcDetectCardResult result, Hashtable<String, Object> data);

        void onReturnApduResult(boolean isSuccess, Hashtable<String, Object> apduResult);

        void onReturnPowerOffIccResult(boolean isSuccess);

        void onReturnPowerOnIccResult(boolean isSuccess, String ksn, String atr, int atrLength);

        void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnAmount(Hashtable<String, String> result);

        void onReturnAmountConfirmResult(boolean isSuccess);

        void onReturnDeviceInfo(Hashtable<String, String> deviceInfoData);

        void onPrintDataEnd();

        void onRequestDisplayAsterisk(int numOfAsterisk);

        void onReturnPinEntryResult(PinEntryResult pinEntryResult, Hashtable<String, String> data);

        void onRequestPinEntry(PinEntrySource pinEntrySource);

        void onReturnEnableInputAmountResult(boolean isSuccess);

        void onDeviceReset();

        void onReturnCAPKList(List<CAPK> capkList);

        void onReturnCAPKDetail(CAPK result);

        void onReturnCAPKLocation(String result);

        void onReturnDisableInputAmountResult(boolean isSuccess);

        void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> result);

        void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> result);

        void onReturnEmvCardDataResult(boolean isSuccess, String tlv);

        void onReturnEmvCardNumber(boolean isSuccess, String cardNumber);

        void onReturnEmvReport(String tlv);

        void onReturnEmvReportList(Hashtable<String, String> data);

        void onReturnInjectSessionKeyResult(boolean isSuccess, Hashtable<String, String> data);

        void onReturnPhoneNumber(PhoneEntryResult phoneEntryResult, String phoneNumber);

        void onPrintDataCancelled();

        void onRequestPrintData(int index, boolean isReprint);

        void onReturnPrintResult(PrintResult printResult);

        void onRequestClearDisplay();

        void onRequestDisplayLEDIndicator(ContactlessStatus contactlessStatus);

        void onRequestDisplayText(DisplayText displayText);

        void onRequestProduceAudioTone(ContactlessStatusTone tone);

        void onReturnBarcode(String barcode);

        void onAudioAutoConfigCompleted(boolean isDefaultSettings, String musicCommand);

        void onAudioAutoConfigError(AudioAutoConfigError error);

        void onAudioAutoConfigProgressUpdate(double percentage);

        void onAudioDevicePlugged();

        void onAudioDeviceUnplugged();

        void onNoAudioDeviceDetected();

        void onSessionError(SessionError error, String message);

        void onWaitingReprintOrPrintNext();
    }
}
