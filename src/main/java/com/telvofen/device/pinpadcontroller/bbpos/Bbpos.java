package com.telvofen.device.pinpadcontroller.bbpos;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.bbpos.bbdevice.BBDeviceController;
import com.bbpos.bbdevice.BBDeviceController.AudioAutoConfigError;
import com.bbpos.bbdevice.BBDeviceController.BBDeviceControllerListener;
import com.bbpos.bbdevice.BBDeviceController.BatteryStatus;
import com.bbpos.bbdevice.BBDeviceController.CheckCardMode;
import com.bbpos.bbdevice.BBDeviceController.CheckCardResult;
import com.bbpos.bbdevice.BBDeviceController.ContactlessStatus;
import com.bbpos.bbdevice.BBDeviceController.ContactlessStatusTone;
import com.bbpos.bbdevice.BBDeviceController.DisplayText;
import com.bbpos.bbdevice.BBDeviceController.Error;
import com.bbpos.bbdevice.BBDeviceController.NfcDetectCardResult;
import com.bbpos.bbdevice.BBDeviceController.PhoneEntryResult;
import com.bbpos.bbdevice.BBDeviceController.PinEntryResult;
import com.bbpos.bbdevice.BBDeviceController.PinEntrySource;
import com.bbpos.bbdevice.BBDeviceController.PrintResult;
import com.bbpos.bbdevice.BBDeviceController.SessionError;
import com.bbpos.bbdevice.BBDeviceController.TerminalSettingStatus;
import com.bbpos.bbdevice.BBDeviceController.TransactionResult;
import com.bbpos.bbdevice.CAPK;
import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums.CardEntryMethods;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums.ResponseCodes;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.DeviceParameters;
import com.telvofen.device.pinpadcontroller.model.EmvCardData;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.device.pinpadcontroller.virtualdevice.VirtualDeviceRecorder;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.legacy.DataHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;

/**
 * This is a general class for implementing any BBPOS device
 */
public abstract class Bbpos extends PinPadDevice implements  BBDeviceControllerListener {
	private static final String TAG = "Bbpos";
	protected BBDeviceController mBbDeviceController;
		
	/**
	 * Set by onRequestOnlineProcess and cleared by startEmv. It decides whether TERMINATED, DECLINED and
	 * ICC_CARD_REMOVED are reported as a failed read or removal, or as a card decline carrying the
	 * stored TLV data. It also decides whether APPROVED is reported at all.
	 */
	private boolean onlineProcessRequested = false;
	private boolean lowBattery;
	/**
	 * Holds whichever of onReturnBatchData or onReturnReversalData arrived last.
	 * onReturnTransactionResult and notifyCardData decode it, so those callbacks must run before
	 * the transaction result for the decoded card data to belong to the current card.
	 */
	private String tlvData;
	/**
	 * Set in onReturnTransactionResult only for NO_EMV_APPS when tag 84 is missing, and cleared by
	 * every other transaction result. The MSR branch of onReturnCheckCardResult reads it to let a
	 * chip card be accepted as a swipe.
	 */
	private boolean unknownAidDetected = false;
	private boolean appSelectionRequested = false;
	/**
	 * Incremented when an EMV attempt ends with an unknown AID and reset by a swipe. While it
	 * is zero, a swiped chip card is answered with
	 * USE_ICC and BAD_SWIPE is reported.
	 */
	private int cardInsertAttempts;

	private IDevice device;
	
	/**
	 * Create a new instance for Bbpos class.
	 */
	public Bbpos() {
    }
  
	/**
	 * Create a new instance of Bbpos class and initialize the new instance.
	 * @param context of the current view.
	 * @param device instance {@link IDevice}.
	 */
	public Bbpos(Context context, IDevice device) {
		OELogger.logEvent(TAG, TAG, LogLevel.Info);
        this.device = device;
        // Registers this object as the controller's listener, so every callback below arrives
        // here.
        mBbDeviceController = BBDeviceController.getInstance(context, this);
        BBDeviceController.setDebugLogEnabled(true);
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getDeviceEncryptedData(CardData cardData) {
		VirtualDeviceRecorder.setmMethodName("getDeviceEncryptedData");
		// Builds "WALKER|ksn|track1|" followed by track 2 and track 3. Each of those two adds its
		// own trailing "|" only when present; an empty track 2 keeps its field when track 3
		// follows. For example, KSN "K", no track 1, track 2 "T2" and no track 3 give
		// "WALKER|K||T2|". With no track 2 and track 3 "T3", the result is "WALKER|K|||T3|". A null
		// cardData returns null.
		if (cardData != null) {
			StringBuilder payload = new StringBuilder();
			// set prefix
			payload.append("WALKER|");

			if (!DeviceUtils.isStringNullOrEmpty(cardData.getKsn())) {
				payload.append(cardData.getKsn());
			}
			// KSN and track 1 always take their slot, empty when absent, so their positions stay
			// fixed.
			payload.append("|");

			if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack1())) {
				payload.append(cardData.getEncTrack1());
			}
			payload.append("|");

			if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack2())) {
				payload.append(cardData.getEncTrack2()).append("|");
			} else if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack3())) {
				payload.append("|");
			}

			if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack3())) {
				payload.append(cardData.getEncTrack3()).append("|");
			}

			return payload.toString();
		}
		return null;
	}

	/**
	 * BBPOS Library implementation for polling different card reading modes.
	 * @param cardReadModel instance of {@link BBDeviceController.CheckCardMode}.
	 * @see BBDeviceControllerListener#onWaitingForCard(CheckCardMode)
	 */
	@Override
	public void onWaitingForCard(CheckCardMode cardReadModel) {
		OELogger.logEvent(TAG,"onWaitingForCard: CheckCardMode" + cardReadModel.name(), LogLevel.Info);
		// set default response as SWIPE
		ResponseCodes response = ResponseCodes.SWIPE;
		switch (cardReadModel) {
			case SWIPE:
				// lowBattery is set by onBatteryLow(LOW) and cleared by startInteraction, so only
				// a low-battery warning since the last check-card request switches the prompts to
				// the low-battery variants.
				response = lowBattery ? ResponseCodes.LOW_BATTERY_SWIPE : ResponseCodes.SWIPE;
				break;
			case INSERT:
				response = lowBattery ? ResponseCodes.LOW_BATTERY_INSERT : ResponseCodes.INSERT;
				break;
			case SWIPE_OR_INSERT:
				response = lowBattery ? ResponseCodes.LOW_BATTERY_INSERT_SWIPE : ResponseCodes.SWIPE_INSERT;
				break;
			case SWIPE_OR_INSERT_OR_TAP:
				response = lowBattery ? ResponseCodes.LOW_BATTERY_INSERT_SWIPE_TAP : ResponseCodes.SWIPE_INSERT_TAP;
				break;
		}

		if (device != null) {
			device.onDeviceResponse(response);
		}		
	}

	/**
	 * Cancel enabled card reading modes.
	 * @see BBDeviceController#cancelCheckCard()
	 */
	@Override
	public void cancelCheckCard() {
		VirtualDeviceRecorder.setmMethodName("cancelCheckCard");
		OELogger.logEvent(TAG, "cancelCheckCard()", LogLevel.Info);
		mBbDeviceController.cancelCheckCard();
	}

	/**
	 * Start the selected card reading modes.
	 * @param deviceParameters instance of {@link DeviceParameters}.
	 * @see BBDeviceController#checkCard(Hashtable)
	 */
	@Override
	public void startInteraction(DeviceParameters deviceParameters) {
		VirtualDeviceRecorder.setmMethodName("startInteraction");
		OELogger.logEvent(TAG,"startInteraction: deviceParameters.cardReadMode: " + deviceParameters.cardReadMode.name(), LogLevel.Info);
		Hashtable<String, Object> data = new Hashtable<>();
		data.put(BbposConstants.CHECK_CARDMODE, BbposUtil.getBbposCardMode(deviceParameters.cardReadMode));
		// A zero or negative timeout is left out, so the controller uses its own default.
		if (deviceParameters.cardTimeOut > 0) {
			data.put(BbposConstants.CHECK_CARD_TIMEOUT, deviceParameters.cardTimeOut);
		}
		// These flags are cleared before each check-card request so that a low battery or an
		// application prompt from an earlier interaction does not change how this one is reported.
		lowBattery = false;
		appSelectionRequested = false;
		mBbDeviceController.checkCard(data);
	}

	/**
	 * Start EMV specific card reading modes.
	 * @param deviceParameters instance of {@link DeviceParameters}.
	 * @see BBDeviceController#startEmv(Hashtable)
	 */
	@Override
	public void startEmv(DeviceParameters deviceParameters) {
		VirtualDeviceRecorder.setmMethodName("startEmv");
		OELogger.logEvent(TAG,"startEmv: deviceParameters.cardReadMode: " + deviceParameters.cardReadMode.name(), LogLevel.Info);
		Hashtable<String, Object> emvOptions = new Hashtable<>();
		// The terminal time is taken when the EMV session starts and is formatted in the JVM
		// default time zone, because SimpleDateFormat is created without one.
		String formatedTime = new SimpleDateFormat(BbposConstants.DATE_FORMAT).format(Calendar.getInstance().getTime());
		emvOptions.put(BbposConstants.TERMINAL_TIME, formatedTime);
		emvOptions.put(BbposConstants.CHECK_CARD_TIMEOUT,BbposConstants.CARD_TIME_OUT);
		emvOptions.put(BbposConstants.FINAL_CONFIRM_TIMEOUT,BbposConstants.FINAL_TIME_OUT);
		emvOptions.put(BbposConstants.ONLINE_PROCESS_TIMEOUT,BbposConstants.ONLINE_TIME_OUT);
		emvOptions.put(BbposConstants.SELECT_APPLICATION_TIMEOUT,BbposConstants.SELECT_APPLICATION_TIMEOUT_VALUE);

		// The cashback amount is always sent. A null or empty value becomes "0".
		if (!DeviceUtils.isStringNullOrEmpty(deviceParameters.cashBackAmount)) {
			emvOptions.put(BbposConstants.CASHBACK_AMOUNT, deviceParameters.cashBackAmount);
		} else {
			emvOptions.put(BbposConstants.CASHBACK_AMOUNT, "0");
		}
		emvOptions.put(BbposConstants.AMOUNT, deviceParameters.amount);
		emvOptions.put(BbposConstants.CHECK_CARDMODE, BbposUtil.getBbposCardMode(deviceParameters.cardReadMode));
		// The transaction type is derived from both the requested type and the amount.
		emvOptions.put(BbposConstants.TRANSACTION_TYPE, BbposUtil.getBbposTransactionType(deviceParameters.transactionType, deviceParameters.amount));
		emvOptions.put(BbposConstants.CURR_CODE, BbposUtil.getBbposCurrencyCode(deviceParameters.currency));
		emvOptions.put(BbposConstants.CURR_CHARACTERS, BbposUtil.getBbposCurrencyCharacters(deviceParameters.currency));

		onlineProcessRequested = false;
		mBbDeviceController.startEmv(emvOptions);
	}

	/**
	 * Send EMV response code to following tags:
	 * <li> TAG_8A
	 * <li> TAG_91
	 * <li> TAG_71
	 * <li> TAG_72
	 * @param tag8a
	 * @param tag91
	 * @param tag71
	 * @param tag72
	 */
	@Override
	public void completeDeviceInteraction(String tag8a, String tag91, String tag71, String tag72) {
		OELogger.logEvent(TAG, "completeDeviceInteraction", LogLevel.Info);
		VirtualDeviceRecorder.setmMethodName("completeDeviceInteraction");
		Hashtable<String, String> decodeData = new Hashtable<>();
		// A null tag is left out of the TLV entirely. Only 8A is converted with
		// DeviceUtils.toHexString; 91, 71 and 72 are put in unchanged.
		if (tag8a != null) {
			decodeData.put(BbposConstants.TAG_8A, DeviceUtils.toHexString(tag8a));
		}
		if (tag91 != null) {
			decodeData.put(BbposConstants.TAG_91, tag91);
		}
		if (tag71 != null) {
			decodeData.put(BbposConstants.TAG_71, tag71);
		}
		if (tag72 != null) {
			decodeData.put(BbposConstants.TAG_72, tag72);
		}
		String tlv = BBDeviceController.encodeTlv(decodeData);
		mBbDeviceController.sendOnlineProcessResult(tlv);
	}

	/**
	 * Confirms the final result on the device.
	 * @see BBDeviceController#sendFinalConfirmResult(boolean)
	 */
	@Override
	public void sendFinalConfirmResult() {
		VirtualDeviceRecorder.setmMethodName("sendFinalConfirmResult");
		// The final confirmation is always answered with true.
		mBbDeviceController.sendFinalConfirmResult(true);
	}

	/**
	 * Gives callback after a bluetooth scan has successfully completed.
	 * @param deviceList list of available devices.
	 * @see BBDeviceControllerListener#onBTReturnScanResults(List)
	 */
	@Override
	public void onBTReturnScanResults(List<BluetoothDevice> deviceList) {
		if (device != null) {
			device.onBTScanResults(deviceList, true);
		}
	}

	/**
	 * Called when scanning timeout.
	 * @see BBDeviceControllerListener#onBTScanTimeout()
	 */
	@Override
	public void onBTScanTimeout() {
		if (device != null) {
			device.onBTScanTimeout();
		}
	}

	/**
	 * Scan has stopped.
	 * @see BBDeviceControllerListener#onBTScanStopped()
	 */
	@Override
	public void onBTScanStopped() {
		if (device != null) {
			device.onBTScanStopped();
		}
	}

	/**
	 * Gives callback after a successful bluetooth connection.
	 * @param bluetoothDevice instance of {@link BluetoothDevice}.
	 * @see BBDeviceControllerListener#onBTConnected(BluetoothDevice)
	 */
	@Override
	public void onBTConnected(BluetoothDevice bluetoothDevice) {
		OELogger.logEvent(TAG, "onBTConnected", LogLevel.Info);
		if (device != null) {
			device.onDeviceResponse(ResponseCodes.BT_DEVICE_CONNECTED);
		}
	}

	/**
	 * Gives callback after the bluetooth connection has been disconnected.
	 * @see BBDeviceControllerListener#onBTDisconnected()
	 */
	@Override
	public void onBTDisconnected() {
		OELogger.logEvent(TAG, "onBTDisconnected", LogLevel.Info);
		if (device != null) {
			device.onDeviceResponse(ResponseCodes.BT_DEVICE_DISCONNECTED);
		}
	}

	/**
	 * After checkCard() is called, this is the callback for the returned card data.
	 * @param checkCardResult
	 * @param cardData
	 * @see BBDeviceControllerListener#onReturnCheckCardResult(CheckCardResult, Hashtable)
	 */
	@Override
	public void onReturnCheckCardResult(CheckCardResult checkCardResult, Hashtable<String, String> cardData) {
		OELogger.logEvent(TAG, "onReturnCheckCardResult: " + checkCardResult.name(), LogLevel.Info);
		switch (checkCardResult) {
			case NO_CARD:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.NO_CARD);
				}
				break;

			case BAD_SWIPE:
				// A bad swipe is reported only while no insert attempt is recorded.
				if (device != null && cardInsertAttempts == 0) {
					device.onDeviceResponse(ResponseCodes.BAD_SWIPE);
				}
				break;

			case MSR:
				CardData card = new CardData(cardData);

				if (device != null) {
					// A service code that marks a chip card means the swipe is refused in favour
					// of insertion, unless an insert attempt has already been made.
					if (DeviceUtils.isICC_CardSwiped(card.getServiceCode())) {
						if (cardInsertAttempts == 0) {
							device.onDeviceResponse(ResponseCodes.USE_ICC);
						} else {
							// This is the fallback swipe. It is accepted only when the last EMV
							// attempt ended with an unknown AID and the masked PAN is Discover or
							// Visa. Other chip cards are dropped silently here, and the counter is
							// reset either way.
							if (unknownAidDetected  && (DeviceUtils.isDiscoverCard(card.getMaskedPAN()) || DeviceUtils.isVisaCard(card.getMaskedPAN()))) {
								DataHandler.ENTRY_TYPE = CardEntryMethods.Swiped;
								device.onCardDataRead(ResponseCodes.MSR, card);
								unknownAidDetected = false;
							}
							cardInsertAttempts = 0;
						}
					} else {
						// For non-chip cards, the card data is handed over before ENTRY_TYPE is
						// set to Swiped. A listener reading DataHandler.ENTRY_TYPE inside
						// onCardDataRead therefore still sees the previous value.
						device.onCardDataRead(ResponseCodes.MSR, card);
						cardInsertAttempts = 0;
						DataHandler.ENTRY_TYPE = CardEntryMethods.Swiped;
					}
				}
				break;

			case INSERTED_CARD:
				if (device != null) {
					// The entry type is set before the EMV response so the listener sees
					// ChipReader when it reacts.
					DataHandler.ENTRY_TYPE = CardEntryMethods.ChipReader;
					device.onDeviceResponse(ResponseCodes.EMV);
				}
				break;

			case MAG_HEAD_FAIL:
			case NOT_ICC:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.COULDNT_READ_CARD);
				}
				break;

			default:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.DEVICE_FAILURE);
				}
				break;
		}
	}

	/**
	 * Gives callback once the check card operation has been cancelled.
	 * @param isSuccess
	 * @see BBDeviceControllerListener#onReturnCancelCheckCardResult(boolean)
	 */
	@Override
	public void onReturnCancelCheckCardResult(boolean isSuccess) {
		OELogger.logEvent(TAG, "Cancel check card result.", LogLevel.Info);
		if (device != null) {
			device.onDeviceResponse(ResponseCodes.CHECK_CARD_CANCELLED);
		}
	}

	/**
	 * Called with the result of a processed EMV transaction.
	 * @param transactionResult
	 * @see BBDeviceControllerListener#onReturnTransactionResult(TransactionResult)
	 */
	@Override
	public void onReturnTransactionResult(TransactionResult transactionResult) {
		OELogger.logEvent(TAG, "transactionResult: "+ transactionResult.name(), LogLevel.Info);
		unknownAidDetected = false;
		switch (transactionResult) {
			case TERMINATED:
				// A termination before the online request means the card could not be read. After
				// the online request it is treated as a decline by the card.
				if (!onlineProcessRequested) {
					notifyCouldntReadCard();
				} else {
					notifyCardData(ResponseCodes.EMV_DECLINED_BY_CARD);
				}

				break;
			case APPROVED:
				// An approval is forwarded only after online processing was requested. An approval
				// that arrives before that sends nothing to the device.
				if (onlineProcessRequested) {
					Hashtable<String, String> decodeData = BBDeviceController.decodeTlv(tlvData);

					if (device != null) {
						EmvCardData emvCardData = new EmvCardData(decodeData);
						device.onCardDataRead(ResponseCodes.EMV_FINISH, emvCardData);
					}
				}
				break;
			case NO_EMV_APPS:
				// Tag 84 is absent from the stored TLV when no application could be selected on
				// the card. That case is recorded as an unknown AID so that a following swipe of a
				// Visa or Discover chip card may be accepted.
				Hashtable<String, String> decodeData = BBDeviceController.decodeTlv(tlvData);
				if(!decodeData.containsKey("84")) {
					OELogger.logEvent(TAG, "No Dedicated File - Unknown AID", LogLevel.Info);
					unknownAidDetected = true;
					cardInsertAttempts++;
				} else {
					unknownAidDetected = false;
				}
				// falls through: the card is reported as unreadable
			case NOT_ICC:
				notifyCouldntReadCard();
				break;
			case CARD_BLOCKED:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.CARD_BLOCKED);
				}
				break;
			case DECLINED:
				// A decline before any online request is a decline by the card itself. It is sent
				// as an EMV read with the authorization response code taken from tag 8A of the
				// stored TLV.
				if (!onlineProcessRequested) {
					Hashtable<String, String> decodeData1 = BBDeviceController.decodeTlv(tlvData);
					if (device != null) {
						EmvCardData emvCardData = new EmvCardData(decodeData1);
						emvCardData.emvAuthorizationResponseCode = decodeData1.get("8A");
						device.onCardDataRead(ResponseCodes.EMV, emvCardData);
					}
				} else {
					notifyCardData(ResponseCodes.EMV_DECLINED_BY_CARD);
				}
				break;
			case ICC_CARD_REMOVED:
				if (!onlineProcessRequested) {
					if (device != null) {
						device.onDeviceResponse(ResponseCodes.CARD_REMOVED);
					}
				} else {
					notifyCardData(ResponseCodes.EMV_DECLINED_BY_CARD);
				}
				break;
			case DEVICE_ERROR:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.DEVICE_INIT_ERROR);
				}
				break;
			case TIMEOUT:
				if (device != null) {
					// A pending application choice means the timeout hit the selection prompt. Any
					// other timeout is reported as card removal.
					if(appSelectionRequested) {
						device.onDeviceResponse(ResponseCodes.APP_SELECTION_TIMEOUT);
					} else {
						device.onDeviceResponse(ResponseCodes.CARD_REMOVED);
					}
				}
				break;
			default:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.DEVICE_FAILURE);
				}
				break;
		}
	}

	private void notifyCardData(ResponseCodes responseCode) {
		// Decodes the stored batch or reversal TLV, not data from the current callback.
		Hashtable<String, String> decodeData = BBDeviceController.decodeTlv(tlvData);
		if (device != null) {
			EmvCardData emvCardData = new EmvCardData(decodeData);
			device.onCardDataRead(responseCode, emvCardData);
		}
	}

	private void notifyCouldntReadCard() {
		if (device != null) {
			device.onDeviceResponse(ResponseCodes.COULDNT_READ_CARD);
		}
	}

	/**
	 * After the emv transaction is performed successfully, obtains the encrypted information record.
	 * @param tlvBatchData
	 * @see BBDeviceControllerListener#onReturnBatchData(String)
	 */
	@Override
	public void onReturnBatchData(String tlvBatchData) {
		OELogger.logEvent(TAG, "onReturnBatchData", LogLevel.Info);
		tlvData = tlvBatchData;
	}

	/**
	 * Call back for updating the encrypted information.
	 * @param tlvReversalData
	 * @see BBDeviceControllerListener#onReturnReversalData(String)
	 */
	@Override
	public void onReturnReversalData(String tlvReversalData) {
		OELogger.logEvent(TAG, "onReturnReversalData", LogLevel.Info);
		tlvData = tlvReversalData;
	}

	/**
	 * After app selection is enabled, the selectable applications will be returned via this callback.
	 * @param applications
	 * @see BBDeviceControllerListener#onRequestSelectApplication(ArrayList)
	 */
	@Override
	public void onRequestSelectApplication(ArrayList<String> applications) {
		OELogger.logEvent(TAG, "onRequestSelectApplication", LogLevel.Info);
		// This flag is set so that a later TIMEOUT result is reported as APP_SELECTION_TIMEOUT.
		appSelectionRequested = true;
		device.requestSelectApplication(applications);
	}

	@Override
	public void setSelectedApplication(int appPosition) {
		VirtualDeviceRecorder.setmMethodName("setSelectedApplication");
		mBbDeviceController.selectApplication(appPosition);
	}

	/**
	 * Perform online process request to authorize card 
	 * @param tlv
	 * @see BBDeviceControllerListener#onRequestOnlineProcess(String)
	 */
	@Override
	public void onRequestOnlineProcess(String tlv) {
		OELogger.logEvent(TAG, "onRequestOnlineProcess", LogLevel.Info);
		// The flag is set before the listener is called, so every later transaction result of
		// this EMV session is treated as a post-online result.
		onlineProcessRequested = true;
		// This decodes the TLV passed to this callback, not the stored batch or reversal data.
		Hashtable<String, String> decodeData = BBDeviceController.decodeTlv(tlv);
		if (device != null) {
			EmvCardData emvCardData = new EmvCardData(decodeData);
			device.onCardDataRead(ResponseCodes.EMV, emvCardData);
		}
	}

	/**
	 * Perform final confirmation to authorize card 
	 * @see BBDeviceControllerListener#onRequestFinalConfirm()
	 */
	@Override
	public void onRequestFinalConfirm() {
		OELogger.logEvent(TAG, "onRequestFinalConfirm", LogLevel.Info);
		if (device != null) {
			device.onDeviceResponse(ResponseCodes.FINAL_CARD_CONFIRM);
		}
	}

	/**
	 * Battery is low on device, lets notify the user
	 * @param batteryStatus
	 * @see BBDeviceControllerListener#onBatteryLow(BatteryStatus)
	 */
	@Override
	public void onBatteryLow(BatteryStatus batteryStatus) {
		switch (batteryStatus) {
			// A critically low battery is only reported. It does not set lowBattery, so the card
			// prompts keep their normal codes.
			case CRITICALLY_LOW:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.CRITICAL_LOW_BATTERY);
				}
				break;
			case LOW:
				lowBattery = true;
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.LOW_BATTERY);
				}
				break;
		}
	}

	/**
	 * Gives callback to handle connection errors.
	 * @param error
	 * @param message
	 * @see BBDeviceControllerListener#onError(Error, String)
	 */
	@Override
	public void onError(Error error, String message) {
		OELogger.logEvent(TAG, "onError", LogLevel.Info);
		switch (error) {
			case TIMEOUT:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.BT_CONNECTION_TIMEOUT);
				}
				break;

			case FAIL_TO_START_BT:
			// A function that is invalid in the current connection mode is reported the same way
			// as a Bluetooth start failure.
			case INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.FAILED_TO_START);
				}
				break;

			case DEVICE_BUSY:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.DEVICE_BUSY);
				}
				break;

			default:
				if (device != null) {
					device.onDeviceResponse(ResponseCodes.DEVICE_FAILURE);
				}
				break;
		}
	}

	/**
	 * Disconnects bluetooth - if there is a connection still established this will kill it.
	 */
	@Override
	public void releaseResources() {
		VirtualDeviceRecorder.setmMethodName("releaseResources");
		OELogger.logEvent(TAG, "releaseResources", LogLevel.Info);
		// After this, callbacks that check device become no-ops. Methods that call
		// mBbDeviceController directly, such as cancelCheckCard or startEmv, need a new instance.
		if(mBbDeviceController != null) {
			mBbDeviceController.disconnectBT();
		}
		mBbDeviceController = null;
		device = null;
	}
	
	/**
	 * Clears the card read attempts.
	 */
	public void resetCardInsertAttempted() {
		VirtualDeviceRecorder.setmMethodName("resetCardInsertAttempted");
		cardInsertAttempts = 0;
	}

	/**
	 * This and the following callbacks are required by BBDeviceControllerListener and do nothing
	 * here, so the events they deliver are dropped.
	 */
	@Override
	public void onPowerDown() {
	}

	@Override
	public void onPowerButtonPressed() {
	}

	@Override
	public void onBarcodeReaderConnected() {
	}

	@Override
	public void onBarcodeReaderDisconnected() {
	}

	@Override
	public void onUsbDisconnected() {
	}

	@Override
	public void onUsbConnected() {
	}

	@Override
	public void onSerialDisconnected() {
	}

	@Override
	public void onSerialConnected() {
	}

	@Override
	public void onReturnUpdateCAPKResult(boolean isSuccess) {
	}

	@Override
	public void onReturnUpdateTerminalSettingResult(TerminalSettingStatus result) {
	}

	@Override
	public void onReturnUpdateGprsSettingsResult(boolean isSuccess,	Hashtable<String, TerminalSettingStatus> result) {
	}

	@Override
	public void onReturnUpdateWiFiSettingsResult(boolean isSuccess,	Hashtable<String, TerminalSettingStatus> result) {
	}

	@Override
	public void onReturnUpdateAIDResult(Hashtable<String, TerminalSettingStatus> result) {
	}

	@Override
	public void onReturnReadTerminalSettingResult(TerminalSettingStatus result,	String settingValue) {
	}

	@Override
	public void onReturnReadGprsSettingsResult(boolean isSuccess, Hashtable<String, Object> result) {
	}

	@Override
	public void onReturnReadWiFiSettingsResult(boolean isSuccess, Hashtable<String, Object> result) {
	}

	@Override
	public void onReturnReadAIDResult(Hashtable<String, Object> result) {
	}

	@Override
	public void onRequestSetAmount() {
	}

	@Override
	public void onRequestTerminalTime() {
	}

	@Override
	public void onSessionInitialized() {
	}

	@Override
	public void onDeviceHere(boolean isHere) {
	}

	@Override
	public void onReturnNfcDetectCardResult(NfcDetectCardResult result, Hashtable<String, Object> data) {
	}

	@Override
	public void onReturnApduResult(boolean isSuccess, Hashtable<String, Object> apduResult) {
	}

	@Override
	public void onReturnPowerOffIccResult(boolean isSuccess) {
	}

	@Override
	public void onReturnPowerOnIccResult(boolean isSuccess, String ksn, String atr, int atrLength) {
	}

	@Override
	public void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> data) {
	}

	@Override
	public void onReturnAmount(Hashtable<String, String> result) {
	}

	@Override
	public void onReturnAmountConfirmResult(boolean isSuccess) {
	}	

	@Override
	public void onReturnDeviceInfo(Hashtable<String, String> deviceInfoData) {
	}

	@Override
	public void onPrintDataEnd() {
	}

	@Override
	public void onRequestDisplayAsterisk(int numOfAsterisk) {
	}

	@Override
	public void onReturnPinEntryResult(PinEntryResult pinEntryResult, Hashtable<String, String> data) {
	}

	@Override	
	public void onRequestPinEntry(PinEntrySource pinEntrySource) {
	}

	@Override
	public void onReturnEnableInputAmountResult(boolean isSuccess) {
	}

	@Override
	public void onDeviceReset() {
	}

	@Override
	public void onReturnCAPKList(List<CAPK> capkList) {
	}

	@Override
	public void onReturnCAPKDetail(CAPK result) {
	}

	@Override
	public void onReturnCAPKLocation(String result) {
	}

	@Override
	public void onReturnDisableInputAmountResult(boolean isSuccess) {
	}

	@Override
	public void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> result) {
	}

	@Override
	public void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> result) {
	}

	@Override
	public void onReturnEmvCardDataResult(boolean isSuccess, String tlv) {
	}

	@Override
	public void onReturnEmvCardNumber(boolean isSuccess, String cardNumber) {
	}

	@Override
	public void onReturnEmvReport(String tlv) {
	}

	@Override
	public void onReturnEmvReportList(Hashtable<String, String> data) {
	}

	@Override
	public void onReturnInjectSessionKeyResult(boolean isSuccess, Hashtable<String, String> data) {
	}

	@Override
	public void onReturnPhoneNumber(PhoneEntryResult phoneEntryResult, String phoneNumber) {
	}

	@Override
	public void onPrintDataCancelled() {
	}

	@Override
	public void onRequestPrintData(int index, boolean isReprint) {
	}

	@Override
	public void onReturnPrintResult(PrintResult printResult) {
	}

	@Override
	public void onRequestClearDisplay() {
	}

	@Override
	public void onRequestDisplayLEDIndicator(ContactlessStatus contactlessStatus) {
	}

	@Override
	public void onRequestDisplayText(DisplayText displayText) {
	}

	@Override
	public void onRequestProduceAudioTone(ContactlessStatusTone tone) {
	}

	@Override
	public void onReturnBarcode(String barcode) {
	}

	@Override
	public void onAudioAutoConfigCompleted(boolean isDefaultSettings, String musicCommand) {
	}

	@Override
	public void onAudioAutoConfigError(AudioAutoConfigError error) {
	}

	@Override
	public void onAudioAutoConfigProgressUpdate(double percentage) {
	}

	@Override
	public void onAudioDevicePlugged() {
	}

	@Override
	public void onAudioDeviceUnplugged() {
	}

	@Override
	public void onNoAudioDeviceDetected() {
	}

	@Override
	public void onSessionError(SessionError error, String message) {
	}

	@Override
	public void onWaitingReprintOrPrintNext() {
	}
}
