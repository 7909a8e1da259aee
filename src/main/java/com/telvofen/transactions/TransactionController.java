/*
 * Runs payment transactions for an Android app. Each public operation such as createSale or
 * voidAuth goes through startTransaction, which validates the JSON request asynchronously, maps it
 * to a legacy request model, and then either connects a card reader through PinPadHandler or sends
 * a cardless request straight to the gateway. Reader events come back through onDeviceResponse and
 * onCardDataRead, which track the current and previous response codes, push progress states to the
 * registered ITransactionController, and pass card data to the IHandler that HandlerFactory picked
 * for the selected device. Gateway replies arrive through onFinalResponseReceived, are turned into
 * a JSON response and reported through onTransactionResult, and then the reader handler is
 * released. The context and callback are static and must be set by registerCallback before any
 * operation; mOeResultCode, currentResponseCode and cancelRequested carry cancellation and timeout
 * decisions from one callback to the next.
 */
package com.telvofen.transactions;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.google.gson.Gson;
import com.openedgemobile.telvofen.edgemobilesdk.R;
import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.device.pinpadcontroller.PinPadHandler;
import com.telvofen.device.pinpadcontroller.bbpos.BbposConstants;
import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.device.pinpadcontroller.virtualdevice.EnvironmentValidationTask;
import com.telvofen.device.pinpadcontroller.virtualdevice.IEnvironmentValidation;
import com.telvofen.device.pinpadcontroller.virtualdevice.VirtualDeviceBBPos;
import com.telvofen.device.pinpadcontroller.virtualdevice.VirtualDeviceRecorder;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.settings.Device;
import com.telvofen.settings.OEResultCode;
import com.telvofen.settings.OEReturnCode;
import com.telvofen.transactions.gateway.APIResponse;
import com.telvofen.transactions.handlers.Common.BaseHandler;
import com.telvofen.transactions.handlers.HandlerFactory;
import com.telvofen.transactions.handlers.IHandler;
import com.telvofen.transactions.handlers.US.UsEmvHandler;
import com.telvofen.transactions.jsonrequest.Header;
import com.telvofen.transactions.jsonrequest.TransactionRequestModel;
import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;
import com.telvofen.transactions.traci.OfflineResponse;
import com.telvofen.transactions.traci.ResponseConverter;
import com.telvofen.transactions.utils.EmvUtils;
import com.telvofen.transactions.validation.IRequestValidation;
import com.telvofen.transactions.validation.RequestValidationTask;
import com.telvofen.transactions.validation.ValidationResult;

import java.util.Date;
import java.util.List;

/**
 * Acts as the IDevice listener for reader events and the IResponseHandler for gateway results. All
 * per-transaction state sits in plain fields that each new start overwrites, so starting a second
 * transaction replaces the first one's request models and reader handler.
 */
public class TransactionController implements IDevice, IResponseHandler {
	private static final String TAG = "TransactionController";
	/**
	 * Shared by the whole class, set by registerCallback and cleared by releaseResources; the
	 * callback is checked for null before every transaction and cancel.
	 */
	private static Context appContext;
	private static TransactionController instance;
	private static ITransactionController transactionCallback;
	/**
	 * Picked per transaction from the selected reader device (null for cardless runs), and cast to
	 * BaseHandler to read mIsDeclinedByProcessor.
	 */
	private IHandler transactionHandler;

	/**
	 * Last state set on this controller; setTransactionState notifies only when it changes, and
	 * canCancelTransaction refuses while it is PROCESSING.
	 */
	protected OEResultCode mOeResultCode;
	/**
	 * Filled by requestSelectApplication; selectApplication checks the chosen index against its
	 * size.
	 */
	private List<String> aidList;
	private LegacyTransactionRequestModel legacyRequestModel;
	private TransactionRequestModel transactionRequestModel;
	/**
	 * Both codes shift on every reader event; CARDLESS_TRANSACTION in currentResponseCode marks a
	 * run with no reader, so final handling keeps pinPadHandler.
	 */
	private DeviceEnums.ResponseCodes previousResponseCode;
	private DeviceEnums.ResponseCodes currentResponseCode;
	private PinPadHandler pinPadHandler;
	/**
	 * Parsed as whole seconds by isWithinReturnWindow: a NO_CARD inside this window after
	 * connecting restarts the card read instead of ending the transaction.
	 */
	private String returnWindowSeconds = "3";
	/**
	 * Set just before initiateConnection(true), so the return window is measured from the start of
	 * the connection.
	 */
	private long startNanoTime;
	/**
	 * Set by cancelTransaction and consumed by the BT_DEVICE_CONNECTED, CHECK_CARD_CANCELLED,
	 * BT_CONNECTION_TIMEOUT and BT_DEVICE_DISCONNECTED cases, which finish the cancel.
	 */
	private boolean cancelRequested = false;
	/**
	 * Last non-null card data read, kept for building the offline-declined response.
	 */
	private CardData cardData;

	/**
	 * Creates the instance on first call; synchronized so two threads calling at once cannot build
	 * two. After releaseResources clears it, the next call builds a fresh controller.
	 */
	public static synchronized TransactionController getInstance() {
		OELogger.logEvent(TAG, "getInstance", LogLevel.Info);
		if (instance == null) {
			instance = new TransactionController();
		}
		return instance;
	}

	/**
	 * The callback is stored before the context is checked, so a call with a valid callback but
	 * null context returns INVALID_PARAMS with the callback already set. Both values are needed
	 * later: the callback for every result, the context for building PinPadHandler and reading
	 * strings.
	 */
	public OEReturnCode registerCallback(Context context, ITransactionController callback) {
		OELogger.logEvent(TAG, "registerCallback", LogLevel.Info);

		if (callback == null) {
			return OEReturnCode.INVALID_PARAMS;
		} else {
			transactionCallback = callback;
		}

		if (context == null) {
			return OEReturnCode.INVALID_PARAMS;
		} else {
			appContext = context;
		}

		return OEReturnCode.SUCCESS;
	}

	/**
	 * Only createSale and createAuth pass a Device; every other operation passes null, so if
	 * isDeviceInteractionRequired decides a card is needed, it ends with DEVICE_REQUIRED unless
	 * the request asks for playback.
	 */
	public OEReturnCode createSale(String createSaleRequestJson, Device device) {
		OELogger.logEvent(TAG, "createSale - " + createSaleRequestJson, LogLevel.Info);
		return startTransaction(createSaleRequestJson, device, TransactionType.CREATE_SALE);
	}

	public OEReturnCode createAuth(String createAuthRequestJson, Device device) {
		OELogger.logEvent(TAG, "createAuth - " + createAuthRequestJson, LogLevel.Info);
		return startTransaction(createAuthRequestJson, device, TransactionType.CREATE_AUTH);
	}

	public OEReturnCode updateSale(String updateSaleRequestJson) {
		OELogger.logEvent(TAG, "updateSale - " + updateSaleRequestJson, LogLevel.Info);
		return startTransaction(updateSaleRequestJson, (Device) null, TransactionType.UPDATE_SALE);
	}

	public OEReturnCode updateAuth(String updateAuthRequestJson) {
		OELogger.logEvent(TAG, "updateAuth - " + updateAuthRequestJson, LogLevel.Info);
		return startTransaction(updateAuthRequestJson, (Device) null, TransactionType.UPDATE_AUTH);
	}

	public OEReturnCode updateCapture(String updateCaptureRequestJson) {
		OELogger.logEvent(TAG, "updateCapture - " + updateCaptureRequestJson, LogLevel.Info);
		return startTransaction(updateCaptureRequestJson, (Device) null, TransactionType.UPDATE_CAPTURE);
	}

	public OEReturnCode voidSale(String voidSaleRequestJson) {
		OELogger.logEvent(TAG, "voidSale - " + voidSaleRequestJson, LogLevel.Info);
		return startTransaction(voidSaleRequestJson, (Device) null, TransactionType.VOID_SALE);
	}

	public OEReturnCode voidReturn(String voidReturnRequestJson) {
		OELogger.logEvent(TAG, "voidSale - " + voidReturnRequestJson, LogLevel.Info);
		return startTransaction(voidReturnRequestJson, (Device) null, TransactionType.VOID_RETURN);
	}

	public OEReturnCode voidAuth(String voidAuthRequestJson) {
		OELogger.logEvent(TAG, "voidAuth - " + voidAuthRequestJson, LogLevel.Info);
		return startTransaction(voidAuthRequestJson, (Device) null, TransactionType.VOID_AUTH);
	}

	public OEReturnCode voidCapture(String voidCaptureRequestJson) {
		OELogger.logEvent(TAG, "voidCapture - " + voidCaptureRequestJson, LogLevel.Info);
		return startTransaction(voidCaptureRequestJson, (Device) null, TransactionType.VOID_CAPTURE);
	}

	public OEReturnCode captureAuth(String captureAuthRequestJson) {
		OELogger.logEvent(TAG, "captureAuth - " + captureAuthRequestJson, LogLevel.Info);
		return startTransaction(captureAuthRequestJson, (Device) null, TransactionType.CAPTURE_AUTH);
	}

	public OEReturnCode returnSale(String returnSaleRequestJson) {
		OELogger.logEvent(TAG, "returnSale - " + returnSaleRequestJson, LogLevel.Info);
		return startTransaction(returnSaleRequestJson, (Device) null, TransactionType.RETURN_SALE);
	}

	public OEReturnCode returnCapture(String returnCaptureRequestJson) {
		OELogger.logEvent(TAG, "returnCapture - " + returnCaptureRequestJson, LogLevel.Info);
		return startTransaction(returnCaptureRequestJson, (Device) null, TransactionType.RETURN_CAPTURE);
	}

	/**
	 * An out-of-range index falls back to 0: with two applications listed, an index of 5 or -1
	 * selects the first one. Needs aidList from requestSelectApplication and a live pinPadHandler.
	 */
	public OEReturnCode selectApplication(int selectedAppIndex) {
		OELogger.logEvent(TAG, "selectApplication", LogLevel.Info);
		if (selectedAppIndex < 0 || selectedAppIndex > aidList.size() - 1) {
			selectedAppIndex = 0;
		}
		pinPadHandler.getSelectedDevice().setSelectedApplication(selectedAppIndex);
		return OEReturnCode.SUCCESS;
	}

	/**
	 * Cancelling is a request, and CANCELLED is reported later. While waiting for a card,
	 * cancelCheckCard leads to CHECK_CARD_CANCELLED, then a disconnect, then
	 * BT_DEVICE_DISCONNECTED. While connecting, only the flag is set, and BT_CONNECTION_TIMEOUT
	 * reports the result, or, when the reader connects, the disconnect that follows.
	 */
	public OEReturnCode cancelTransaction() {
		OELogger.logEvent(TAG, "cancelTransaction", LogLevel.Info);
		if (transactionCallback == null) {
			return OEReturnCode.CALLBACK_NOT_REGISTERED;
		}
		// Cancellation is refused only while PROCESSING, that is once the gateway request was sent
		// or EMV processing began.
		if (canCancelTransaction()) {
			// These six codes mean the reader is prompting for a card, so the card check is
			// stopped and CHECK_CARD_CANCELLED later drives the disconnect.
			if (currentResponseCode == DeviceEnums.ResponseCodes.SWIPE_INSERT || currentResponseCode == DeviceEnums.ResponseCodes.SWIPE || currentResponseCode == DeviceEnums.ResponseCodes.SWIPE_INSERT_TAP
					|| currentResponseCode == DeviceEnums.ResponseCodes.LOW_BATTERY_SWIPE || currentResponseCode == DeviceEnums.ResponseCodes.LOW_BATTERY_INSERT_SWIPE || currentResponseCode == DeviceEnums.ResponseCodes.LOW_BATTERY_INSERT_SWIPE_TAP) {
				this.cancelRequested = true;
				pinPadHandler.cancelCheckCard();
			} else if (currentResponseCode == DeviceEnums.ResponseCodes.BT_DEVICE_CONNECTED) {
				this.cancelRequested = true;
				pinPadHandler.disconnectDevice();
			} else {
				if (mOeResultCode == OEResultCode.CONNECTING) {
					this.cancelRequested = true;
				} else {
					return OEReturnCode.NO_TRANSACTION_IS_IN_PROGRESS;
				}
			}
			return OEReturnCode.SUCCESS;
		} else {
			return OEReturnCode.CANCEL_FAILED;
		}
	}

	/**
	 * Resets the shared DataHandler timers and signature flag before any checks run. SUCCESS only
	 * means validation was started; the transaction's outcome arrives later through the callback,
	 * and an exception while setting up validation is mapped to INVALID_REQUEST.
	 */
	private OEReturnCode startTransaction(String trnxRequest, Device device, TransactionType transactionType) {
		DataHandler.startTime = new Date();
		DataHandler.interMediateTime = new Date();
		DataHandler.signatureLine = false;
		if (transactionCallback == null) {
			return OEReturnCode.CALLBACK_NOT_REGISTERED;
		}

		if (EmvUtils.isStringNullOrEmpty(trnxRequest)) {
			return OEReturnCode.INVALID_REQUEST;
		}

		try {
			validateRequest(device, trnxRequest, transactionType);
		} catch (Exception e) {
			return OEReturnCode.INVALID_REQUEST;
		}

		return OEReturnCode.SUCCESS;
	}

	/**
	 * Builds the validation task whose listener does the real work once the request has been
	 * validated: mapping, device choice, and either connecting a reader or going cardless.
	 */
	private void validateRequest(final Device device, final String trnxRequest, final TransactionType transactionType) {
		final RequestValidationTask validationTask = new RequestValidationTask(trnxRequest, new IRequestValidation() {

			@Override
			public void onValidatingRequest(ValidationResult validationResult) {
				// Elapsed milliseconds since interMediateTime are logged as seconds with three
				// decimals, e.g. 1534 ms is written as 1.534.
				long diff = new Date().getTime() - DataHandler.interMediateTime.getTime();
				OELogger.logEvent(TAG, "Validation response received:" + String.format("%.3f", (double) diff / 1000) + " seconds", LogLevel.Performance);
				DataHandler.interMediateTime = new Date();
				if (validationResult.isSuccess()) {
					transactionRequestModel = new TransactionRequestModel(trnxRequest, transactionType);
					legacyRequestModel = transactionRequestModel.mapToLegacyRequestModel(transactionRequestModel);
					// When the request has no orderId, the reference id returned by validation is
					// used instead.
					if (legacyRequestModel.orderId == null) {
						legacyRequestModel.orderId = validationResult.getReferenceId();
					}

					boolean deviceInteractionReq = isDeviceInteractionRequired(legacyRequestModel);
					legacyRequestModel.platformToken = validationResult.getPlatformToken();

					// Playback applies only when no device was passed and the header names the
					// playback app; a virtual device built from JSON then stands in for the
					// reader.
					boolean playbackRequest = isPlaybackRequest(device);
					Device finalDevice = null;
					if (deviceInteractionReq && playbackRequest) {
						finalDevice = createVirtualDevice();
						if (finalDevice == null) {
							transactionCallback.onTransactionResult(OEResultCode.INVALID_REQUEST, null);
						}
					}
					// Any reader handler from an earlier transaction is released before a new one
					// is made; with neither a virtual nor a passed device, pinPadHandler stays
					// null and the flow below treats the run as deviceless.
					releasePinPadHandler();

					if (finalDevice != null) {
						pinPadHandler = new PinPadHandler(appContext, TransactionController.this, finalDevice);
					} else if (device != null) {
						pinPadHandler = new PinPadHandler(appContext, TransactionController.this, device);
					}

					PinPadDevice pinPadDevice = null;

					if (pinPadHandler != null) {

						pinPadDevice = pinPadHandler.getSelectedDevice();

						// When the reader's permissions are not enabled the listener stops here,
						// and this class sends no result for the request.
						if (pinPadHandler != null && pinPadHandler.isPermissionsNotEnabled(pinPadDevice)) {
							return;
						}
					}

					// With a null device the factory's choice serves the cardless path below.
					transactionHandler = HandlerFactory.getHandlerObject(pinPadDevice);
					// Reader path: the CONNECTING state allows cancel-by-flag, and startNanoTime
					// starts the NO_CARD return window; the flow continues in onDeviceResponse on
					// BT_DEVICE_CONNECTED.
					if (deviceInteractionReq) {
						if (pinPadDevice == null) {
							transactionCallback.onTransactionResult(OEResultCode.DEVICE_REQUIRED, null);
						} else {
							setTransactionState(OEResultCode.CONNECTING);
							DataHandler.interMediateTime = new Date();
							startNanoTime = System.nanoTime();
							pinPadHandler.initiateConnection(true);
						}
					} else {
						// Cardless path: the CARDLESS_TRANSACTION marker keeps handleFinalResult
						// from releasing a reader, and the request is built with no card data
						// before going to the gateway.
						previousResponseCode = currentResponseCode;
						currentResponseCode = DeviceEnums.ResponseCodes.CARDLESS_TRANSACTION;
						transactionHandler.consolidatedTransaction(null, null, legacyRequestModel);
						sendGatewayRequest();
					}
				} else {
					// A failed validation reports INVALID_REQUEST with the validator's message.
					transactionCallback.onTransactionResult(OEResultCode.INVALID_REQUEST, validationResult.getMessage());
				}

			}
		});
		DataHandler.interMediateTime = new Date();
		// A raw request mentioning the record marker anywhere must first pass the environment
		// check; otherwise validation starts at once.
		if (trnxRequest.contains("oe_virtual_device_record")) {
			checkVirtualDeviceAccess(trnxRequest, validationTask, transactionType);
		} else {
			validationTask.execute(transactionType);
		}
	}

	/**
	 * Chains two async tasks: any HTTP status other than 200 ends the transaction as CANCELLED
	 * with a fixed JSON error, and only a 200 starts request validation.
	 */
	private void checkVirtualDeviceAccess(final String trnxRequest, final RequestValidationTask validationTask, final TransactionType type) {
		EnvironmentValidationTask environmentValidationTask = new EnvironmentValidationTask(trnxRequest, new IEnvironmentValidation() {
			@Override
			public void onValidatingRequest(APIResponse apiResponse) {
				if (apiResponse.getResponseCode() != 200) {
					transactionCallback.onTransactionResult(OEResultCode.CANCELLED, "{\"error\": \"Access to virtual device recording denied.\"}");
				} else {
					validationTask.execute(type);
				}
			}
		});
		environmentValidationTask.execute();
	}

	// Callback when the card data is read from the device.
	@Override
	public void onCardDataRead(DeviceEnums.ResponseCodes responseCode, CardData objCardData) {
		// In recording mode each reader callback is copied to the recorder before it is processed.
		if (isVirtualDeviceRecording()) {
			VirtualDeviceRecorder.getInstance(pinPadHandler.getSelectedDevice()).RecordOnCardDataReadCallBackMethod(responseCode, objCardData);
		}
		previousResponseCode = currentResponseCode;
		currentResponseCode = responseCode;
		OELogger.logEvent(TAG, "onCardDataRead: " + responseCode.toString(), LogLevel.Info);

		// A null argument keeps the earlier card data, so an offline decline can still report it.
		if (objCardData != null) {
			cardData = objCardData;
		}
		boolean isTransactionInitiated = false;

		switch (currentResponseCode) {
			// Normal end of an EMV card exchange; the handler finishes it as not declined.
			case EMV_FINISH: {
				long diff = new Date().getTime() - DataHandler.interMediateTime.getTime();
				OELogger.logEvent(TAG, "Receive Updated Card Data:" + String.format("%.3f", (double) diff / 1000) + " seconds", LogLevel.Performance);
				DataHandler.interMediateTime = new Date();
				isTransactionInitiated = transactionHandler.emvFinishTransaction(objCardData, legacyRequestModel, false);
				break;
			}
			case EMV_DECLINED_BY_CARD: {
				long diff = new Date().getTime() - DataHandler.interMediateTime.getTime();
				OELogger.logEvent(TAG, "Receive Updated Card Data:" + "EMV_DECLINED_BY_CARD" + String.format("%.3f", (double) diff / 1000) + " seconds", LogLevel.Performance);
				DataHandler.interMediateTime = new Date();

				// When the processor said it could not go online, this returns before any state
				// change or gateway call, so this callback reports nothing.
				if (isUnableToGoOnline()) {
					return;
				}
				// A card decline is finished as declined unless the processor already declined,
				// which the check after the switch reports.
				if (!((BaseHandler) transactionHandler).mIsDeclinedByProcessor) {
					isTransactionInitiated = transactionHandler.emvFinishTransaction(objCardData, legacyRequestModel, true);
				}
				break;
			}
			// Every other code is treated as a fresh card read, and the device's encrypted form of
			// the card data goes along with it.
			default: {
				long diff = new Date().getTime() - DataHandler.interMediateTime.getTime();
				OELogger.logEvent(TAG, "Time to receive the card data from the device: " + String.format("%.3f", (double) diff / 1000) + " seconds", LogLevel.Performance);
				DataHandler.interMediateTime = new Date();
				isTransactionInitiated = transactionHandler.consolidatedTransaction(objCardData, pinPadHandler.getSelectedDevice().getDeviceEncryptedData(objCardData), legacyRequestModel);
			}

		}
		// A processor decline takes priority and reports DECLINED through handleFinalResult;
		// otherwise the gateway is called only if the handler started a transaction, else the
		// state becomes UNKNOWN without notifying the callback.
		if (((BaseHandler) transactionHandler).mIsDeclinedByProcessor) {
			mOeResultCode = OEResultCode.DECLINED;
			handleFinalResult(mOeResultCode);
		} else {
			if (isTransactionInitiated) {
				sendGatewayRequest();
			} else {
				mOeResultCode = OEResultCode.UNKNOWN;
			}
		}
	}

	//for onCardDataRead
	private boolean isUnableToGoOnline() {
		// True only for the US EMV handler whose processor response code equals the
		// unable-to-go-online constant; other handler types always give false.
		return transactionHandler instanceof UsEmvHandler
				&& ((UsEmvHandler) transactionHandler).emvProcessorResponse != null
				&& ((UsEmvHandler) transactionHandler).emvProcessorResponse.responseCode
				.equals(BbposConstants.EMVRESPONSECODE_UNABLE_TO_GO_ONLINE);
	}

	@Override
	public void onDeviceResponse(DeviceEnums.ResponseCodes responseCode) {
		OELogger.logEvent(TAG, "onDeviceResponse:" + responseCode.toString(), LogLevel.Info);
		if (isVirtualDeviceRecording()) {
			VirtualDeviceRecorder.getInstance(pinPadHandler.getSelectedDevice()).RecordOnDeviceResponseCallBackMethod(responseCode);
		}
		previousResponseCode = currentResponseCode;
		currentResponseCode = responseCode;
		switch (currentResponseCode) {

			case APP_SELECTION_TIMEOUT: {
				transactionCallback.onTransactionResult(OEResultCode.AIDSELECTIONTIMEOUT, null);
				break;
			}

			// With a cancel pending the reader is disconnected at once, and BT_DEVICE_DISCONNECTED
			// then reports CANCELLED; otherwise the card read starts.
			case BT_DEVICE_CONNECTED: {
				if (pinPadHandler != null) {
					pinPadHandler.isDeviceConnected = true;
				}
				if (cancelRequested && pinPadHandler != null) {
					pinPadHandler.disconnectDevice();
				} else {
					startDeviceInteraction();
				}
				break;
			}

			case SWIPE_INSERT: {
				// After BAD_SWIPE, USE_ICC or COULDNT_READ_CARD the error state stays visible
				// instead of being replaced by the ready prompt.
				if (isPreviousResponseNotCardError()) {
					OELogger.logEvent(TAG, "Time Event: " + appContext.getString(R.string.ready_to_insert_swipe), LogLevel.Info);
					setTransactionState(OEResultCode.READY_TO_INSERT_SWIPE);

				}
				break;
			}
			case SWIPE_INSERT_TAP: {
				if (isPreviousResponseNotCardError()) {
					OELogger.logEvent(TAG, "Time Event: " + appContext.getString(R.string.ready_to_insert_swipe_tap), LogLevel.Info);
					setTransactionState(OEResultCode.READY_TO_INSERT_SWIPE_TAP);
				}
				break;
			}
			case SWIPE: {
				if (isPreviousResponseNotCardError()) {
					OELogger.logEvent(TAG, "Time Event: " + appContext.getString(R.string.ready_to_swipe), LogLevel.Info);
					setTransactionState(OEResultCode.READY_TO_SWIPE);
				}
				break;
			}
			case EMV: {
				// PROCESSING here also makes cancelTransaction refuse from now on, before EMV
				// interaction starts in insert mode.
				setTransactionState(OEResultCode.PROCESSING);
				transactionHandler.startInteractionForEmv(pinPadHandler.getSelectedDevice(), legacyRequestModel, DeviceEnums.CardReadMode.INSERT);
				break;
			}

			case FINAL_CARD_CONFIRM: {
				// The reader asks for a final confirmation and this class sends it without
				// involving the app.
				pinPadHandler.sendFinalConfirmation();
				break;
			}

			case BT_CONNECTION_TIMEOUT: {
				// A pending cancel turns the timeout into CANCELLED and clears the flag; otherwise
				// only a timeout while still CONNECTING is reported, and in any other state it is
				// ignored.
				if (cancelRequested) {
					cancelRequested = false;
					mOeResultCode = OEResultCode.CANCELLED;
					notifyFinalResult(null);
				} else if (mOeResultCode == OEResultCode.CONNECTING) {
					mOeResultCode = OEResultCode.CONNECTION_TIMEOUT;
					notifyFinalResult(null);
				}
				break;
			}
			case NO_CARD: {
				// With the 3-second window, a NO_CARD 2 seconds after connecting restarts the card
				// read, while one 4 seconds after ends with CARDREAD_TIMEOUT.
				if (!isWithinReturnWindow()) {
					mOeResultCode = OEResultCode.CARDREAD_TIMEOUT;
					notifyFinalResult(null);
				} else {
					startDeviceInteraction();
				}
				break;
			}
			case LOW_BATTERY_SWIPE: {
				setTransactionState(OEResultCode.LOW_BATTERY_READY_TO_SWIPE);
				break;
			}
			case LOW_BATTERY_INSERT_SWIPE: {
				setTransactionState(OEResultCode.LOW_BATTERY_READY_TO_INSERT_SWIPE);
				break;
			}
			case LOW_BATTERY_INSERT_SWIPE_TAP: {
				setTransactionState(OEResultCode.LOW_BATTERY_READY_TO_INSERT_SWIPE_TAP);
				break;
			}
			case CRITICAL_LOW_BATTERY: {
				mOeResultCode = OEResultCode.CRITICAL_LOW_BATTERY;
				notifyFinalResult(null);
				break;
			}

			case CHECK_CARD_CANCELLED: {
				// Only a cancel started here leads to a disconnect; the disconnect event then
				// sends the result.
				if (cancelRequested) {
					pinPadHandler.disconnectDevice();
				}
				break;
			}

			case BT_DEVICE_DISCONNECTED: {
				// A disconnect without a pending cancel is ignored here; the flag is cleared after
				// the result is sent.
				if (cancelRequested) {
					mOeResultCode = OEResultCode.CANCELLED;
					notifyFinalResult(null);
					cancelRequested = false;
				}
				break;
			}

			case FAILED_TO_START: {
				if (pinPadHandler != null) {
					// Retries the connection, passing false where the first attempt passed true.
					pinPadHandler.initiateConnection(false);
				}
				break;
			}
			case BAD_SWIPE: {
				// Each card-read error shows its own state and restarts the read; as
				// previousResponseCode it then holds back the next ready prompt.
				setTransactionState(OEResultCode.BAD_SWIPE);
				startDeviceInteraction();
				break;
			}
			case USE_ICC: {
				setTransactionState(OEResultCode.CARD_INSERT_REQUIRED);
				startDeviceInteraction();
				break;
			}
			case COULDNT_READ_CARD: {
				setTransactionState(OEResultCode.CARD_READ_FAILED);
				startDeviceInteraction();
				break;
			}
			case BLUETOOTH_OFF: {
				mOeResultCode = OEResultCode.BLUETOOTH_OFF;
				notifyFinalResult(null);
				break;
			}
			case LOCATION_PERMISSION_OFF: {
				mOeResultCode = OEResultCode.LOCATION_PERMISSION_NEEDED;
				notifyFinalResult(null);
				break;
			}
			case CARD_BLOCKED: {
				mOeResultCode = OEResultCode.CARD_BLOCKED;
				notifyFinalResult(null);
				break;
			}
			case CARD_REMOVED: {
				mOeResultCode = OEResultCode.CARD_REMOVED;
				notifyFinalResult(null);
				break;
			}
			default: {
				// Any code not listed is reported as a DECLINED progress state, not as a final
				// result, and the reader handler is kept.
				setTransactionState(OEResultCode.DECLINED);
				break;
			}
		}
	}

	private boolean isPreviousResponseNotCardError() {
		// Ignore BAD_SWIPE, USE_ICC and COULDNT_READ_CARD codes:
		// READY_TO_INSERT_SWIPE is sent only if the previous code is not one of them
		if (previousResponseCode == null) {
			// No earlier code, as on the first event of a run, counts as no error.
			return true;
		} else {
			if (previousResponseCode == DeviceEnums.ResponseCodes.BAD_SWIPE || previousResponseCode == DeviceEnums.ResponseCodes.USE_ICC || previousResponseCode == DeviceEnums.ResponseCodes.COULDNT_READ_CARD) {
				return false;
			} else {
				return true;
			}
		}
	}

	private void startDeviceInteraction() {
		// Does nothing when either handler is missing, such as after a final result has released
		// the reader.
		if (transactionHandler != null && pinPadHandler != null) {
			transactionHandler.startDeviceInteraction(pinPadHandler.getSelectedDevice(), DeviceEnums.CardReadMode.NONE);
		}
	}

	@Override
	public void requestSelectApplication(List<String> appList) {
		if (isVirtualDeviceRecording()) {
			VirtualDeviceRecorder.getInstance(pinPadHandler.getSelectedDevice()).RecordRequestSelectApplicationCallBackMethod(appList);
		}
		aidList = appList;
		transactionCallback.onRequestAIDs(aidList);
	}

	/**
	 * The scan, transaction-type and PIN callbacks of IDevice are not used by this class.
	 */
	@Override
	public void onBTScanResults(List<BluetoothDevice> devList, boolean scanCompleted) { }

	@Override
	public void onBTScanTimeout() { }

	@Override
	public void onBTScanStopped() { }

	@Override
	public void onTransactionTypeSelected(EGWTransactionType validTransactionType) { }

	@Override
	public void onPinRequestCallback(String PIN) { }

	private void setTransactionState(OEResultCode OEResultCoderesultCodeCode) {

		// Repeating the same state sends nothing. Leaving PROCESSING stops the pin pad timer
		// first, e.g. going from PROCESSING to DECLINED calls cancelTimer before notifying.
		if (transactionCallback != null && mOeResultCode != OEResultCoderesultCodeCode) {
			if (mOeResultCode == OEResultCode.PROCESSING && pinPadHandler != null) {
				pinPadHandler.cancelTimer();
			}
			mOeResultCode = OEResultCoderesultCodeCode;
			transactionCallback.onTransactionProcessing(OEResultCoderesultCodeCode);
		}
	}

	/**
	 * Reports mOeResultCode and then always releases the reader handler, even when no callback is
	 * registered.
	 */
	private void notifyFinalResult(String returnMsg) {
		if (transactionCallback != null) {
			transactionCallback.onTransactionResult(mOeResultCode, returnMsg);
		}
		releasePinPadHandler();
	}

	public void releaseResources() {
		OELogger.logEvent(TAG, "releaseResources", LogLevel.Info);
		// Clears the singleton and the static context and callback, so the next getInstance builds
		// a new controller and registerCallback must run again.
		instance = null;
		appContext = null;
		transactionCallback = null;
		legacyRequestModel = null;
		releasePinPadHandler();
	}

	private void releasePinPadHandler() {
		if (pinPadHandler != null) {
			pinPadHandler.releaseResources();
			pinPadHandler = null;
		}

	}

	/**
	 * A null model needs a device; a non-empty alias never does. With an empty alias, update,
	 * void, online capture and return types skip the device, and any other type, such as a sale,
	 * needs one.
	 */
	public boolean isDeviceInteractionRequired(LegacyTransactionRequestModel legacyRequestModel) {
		if (legacyRequestModel != null) {
			String alias = legacyRequestModel.alias;
			if (DeviceUtils.isStringNullOrEmpty(alias)) {
				switch (legacyRequestModel.transactionType) {
					case CreditUpdateTransaction:
					case CreditVoidTransaction:
					case CreditOnlineCaptureTransaction:
					case CreditReturnTransaction:
						return false;
					default:
						return true;
				}
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	private void sendGatewayRequest() {
		// The request goes out before PROCESSING is set, and that state then blocks cancellation.
		transactionHandler.sendRequestToGateway(this);
		setTransactionState(OEResultCode.PROCESSING);
	}

	private boolean canCancelTransaction() {
		if (mOeResultCode == OEResultCode.PROCESSING) {
			OELogger.logEvent(TAG, "Transaction cannot be cancelled", LogLevel.Info);
			return false;
		}
		return true;
	}

	@Override
	public void onFinalResponseReceived(OEResultCode response) {
		// Gateway reply entry point; all final handling happens in handleFinalResult.
		handleFinalResult(response);
	}

	private void handleFinalResult(OEResultCode response) {
		// A signature line flag set during processing replaces the gateway result with
		// APPROVED_SIGNATURE_REQUIRED.
		if (DataHandler.signatureLine) {
			mOeResultCode = OEResultCode.APPROVED_SIGNATURE_REQUIRED;
		} else {
			mOeResultCode = response;
		}
		// An offline decline is built locally from the request and the last card data and sent at
		// once; other results go through an async conversion of the gateway response. Both paths
		// keep the handler for cardless runs and clear stored gateway responses afterwards.
		if (mOeResultCode == OEResultCode.OFFLINE_DECLINED) {
			OfflineResponse offlineResponse = new OfflineResponse();
			transactionCallback.onTransactionResult(mOeResultCode, offlineResponse.getResponse(legacyRequestModel, cardData));
			if (currentResponseCode != DeviceEnums.ResponseCodes.CARDLESS_TRANSACTION) {
				releasePinPadHandler();
			}
			DataHandler.Responses.clearGatewayResponses();
		} else {
			String gatewayServerResponse = DataHandler.getCurrentGatewayResponse();
			// To convert server response to Traci Response.
			ResponseConverter responseConverter = new ResponseConverter();
			// Resetting the timer here lets the log show how long the conversion alone took.
			DataHandler.interMediateTime = new Date();
			responseConverter.convertXmlToJsonResponse(transactionRequestModel, mOeResultCode, gatewayServerResponse, new ResponseConverter.JsonConvert() {
				@Override
				public void onJsonConversion(String jsonConverterResp) {
					long diff = new Date().getTime() - DataHandler.interMediateTime.getTime();
					OELogger.logEvent(TAG, "Traci response received:" + String.format("%.3f", (double) diff / 1000) + " seconds", LogLevel.Performance);
					if (transactionCallback != null) {
						try {
							// Total time is measured from the startTime set in startTransaction.
							diff = new Date().getTime() - DataHandler.startTime.getTime();
							OELogger.logEvent(TAG, "Total Transaction Duration: " + String.format("%.3f", (double) diff / 1000) + " seconds", LogLevel.Performance);
						} catch (Exception e) {
							OELogger.logEvent(TAG, "Unable to calculate transaction time.", LogLevel.Performance);
						}
						OELogger.logEvent(TAG, "Traci response:" + jsonConverterResp, LogLevel.Info);
						transactionCallback.onTransactionResult(mOeResultCode, jsonConverterResp);
					}
					if (currentResponseCode != DeviceEnums.ResponseCodes.CARDLESS_TRANSACTION) {
						releasePinPadHandler();
					}
					DataHandler.Responses.clearGatewayResponses();
				}
			});
		}
	}

	private boolean isWithinReturnWindow() {
		OELogger.logEvent(TAG, "checkOnReturnMsg", LogLevel.Info);
		// Elapsed nanoseconds since startNanoTime, turned into seconds, are compared against the
		// parsed window, e.g. 2 seconds against 3 gives true.
		return DeviceUtils.nanoTimeInSeconds(System.nanoTime() - startNanoTime) < Integer.parseInt(returnWindowSeconds);
	}

	private boolean isPlaybackRequest(Device device) {
		Header header = transactionRequestModel.getHeader();
		// Requires no device to have been passed, so a real reader always wins over playback.
		return device == null && header != null && header.partnerAppName != null && header.partnerAppName.equals("oe_virtual_device_playback");
	}

	private boolean isVirtualDeviceRecording() {
		// Recording needs a qa or dev environment (case-insensitive) and the record app name, and
		// never happens when the selected device is the virtual device, so a playback run is not
		// recorded again.
		String transactionEnvironment = transactionRequestModel.getHeader().environment.toLowerCase();
		String paterAppName = transactionRequestModel.getHeader().partnerAppName;
		boolean isEnvironment = (transactionEnvironment.equals("qa") || transactionEnvironment.equals("dev"));
		if (pinPadHandler.getSelectedDevice() instanceof VirtualDeviceBBPos) {
			return false;
		}
		return isEnvironment && paterAppName != null && paterAppName.equals("oe_virtual_device_record");

	}

	private Device createVirtualDevice() {
		// Gson fills a Device from fixed JSON with type VIRTUAL_DEVICE and "virtual" as both name
		// and address.
		String virtualDeviceString = "{\"deviceType\":VIRTUAL_DEVICE,\"name\":\"virtual\",\"macAddress\":\"virtual\"}";
		return new Gson().fromJson(virtualDeviceString, Device.class);
	}

}
