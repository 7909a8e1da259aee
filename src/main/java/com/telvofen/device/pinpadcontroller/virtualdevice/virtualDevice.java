/*
 * Simulates a pin pad by replaying scripted responses. Each device call bumps a per-method counter
 * and asks VirtualDeviceResponseParser for the response text stored under that method name and
 * call number. The call then either returns a value read from that text or turns each CallBack
 * element in it into a VirtualDeviceCallBack, which CallBackTask hands to the IDevice callback.
 * Values are pulled out by regular-expression tag matching, except in supportsFeature, which uses
 * a DOM and XPath. The counters are static, so all instances share one script position per method.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.content.Context;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Log;

import com.openedgemobile.telvofen.edgemobilesdk.R;
import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.DeviceParameters;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public abstract class virtualDevice extends PinPadDevice {
	private static String logTag = virtualDevice.class.getSimpleName();

	/**
	 * Maps a method name to the sequence number its next call will use; being static and never
	 * reset here, a new device continues where the previous one stopped.
	 */
	protected static HashMap<String, Integer> methodSequences = new HashMap<>();

	protected Context mContext;
	protected IDevice mDeviceCallback;

	protected VirtualDeviceResponseParser mVirtualDeviceResponseParser;
	/**
	 * Leaves mContext and mDeviceCallback null, so callbacks replayed by this instance go to a
	 * CallBackTask built with a null IDevice.
	 */
	public virtualDevice() {
		mVirtualDeviceResponseParser = new VirtualDeviceResponseParser();
		name = R.string.device_virtual;
	}

	/**
	 * Instantiates a new virtual device.
	 *
	 * @param context
	 *           the context
	 * @param callback
	 *           the callback
	 */
	public virtualDevice(Context context, IDevice callback) {
		OELogger.logEvent(logTag, "Icmp()", LogLevel.Info);
		Log.e("ICMP", "Icmp(Context context, IDevice deviceCallback)");
		mDeviceCallback = callback;
		mContext = context;
		mVirtualDeviceResponseParser = new VirtualDeviceResponseParser();
		name = R.string.device_virtual;
	}

	/**
	 * Returns the call number for method and stores the next one: the first call returns 1 and
	 * stores 2, so three calls to connect yield 1, 2 and 3.
	 */
	protected int GetSequenceValueAndIncrement(String method){
		int sequence = 1;
		if(methodSequences.containsKey(method)){
			sequence = methodSequences.get(method);
			methodSequences.put(method, sequence+1);
		}else{
			methodSequences.put(method, 2);
		}
		return sequence;
	}

	/**
	 * Returns the text between the first opening tag named key and the first closing tag for key;
	 * if no opening tag matches, group() throws and the catch turns that into an empty string.
	 */
	protected String extractValueFromXmlString(String xmlString, String key){
		try{
			// Matches forms such as <CallBack> or <CallBack Sequence="2">, but not <CallBackType>,
			// because the name must be followed by the attribute or the closing bracket.
			Pattern pattern = Pattern.compile("(<"+key+")(\\s*Sequence\\s*=\\s*)?(\"\\d+\")?>");
			Matcher matcher = pattern.matcher(xmlString);
			matcher.find();
			String startTag = matcher.group();
			String endTag = "</"+key+">";

			int startIndex = xmlString.indexOf(startTag);
			int endIndex = xmlString.indexOf(endTag);
			return xmlString.substring(startIndex+startTag.length(),endIndex);
		}catch(Exception e){
			OELogger.logEvent(logTag,e.getMessage(), LogLevel.Error);
		}
		return "";
	}

	/**
	 * Collects the inner text of every key element in order, resuming each search at the previous
	 * closing tag; if a closing tag is missing, substring throws and the values gathered so far
	 * are returned.
	 */
	protected List<String> extractValuesFromXmlString(String xmlString, String key){
		List<String> values = new ArrayList<>();
		try {
			Pattern pattern = Pattern.compile("(<"+key+")(\\s*Sequence\\s*=\\s*)?(\"\\d+\")?>");
			Matcher matcher = pattern.matcher(xmlString);
			int endIndex = 0;
			while(matcher.find(endIndex)){
				String startTag = matcher.group();
				String endTag = "</"+key+">";

				int startIndex = matcher.start();
				endIndex = xmlString.indexOf(endTag,startIndex);
				values.add(xmlString.substring(startIndex+startTag.length(), endIndex));
			}

		}catch (Exception e){
			OELogger.logEvent(logTag,e.getMessage(), LogLevel.Error);			
		}
		return values;
	}

	/**
	 * Decodes the Base64 text and reads back a Java-serialized CardData; null or empty input, or a
	 * stream that cannot be read, yields null.
	 */
	protected CardData DeserializeCardData(String base64EncodedCardData){
		CardData cardData = null;
		if (base64EncodedCardData != null && !base64EncodedCardData.isEmpty()) {
			byte[] bytesEncoded = base64EncodedCardData.getBytes();

			ByteArrayInputStream bais = new ByteArrayInputStream(bytesEncoded);
			java.io.InputStream base64InputStream = null;
			ObjectInputStream ois = null;

			base64InputStream = new Base64InputStream(bais,
					Base64.NO_PADDING | Base64.NO_WRAP);
			try {
				ois = new ObjectInputStream(base64InputStream);
				cardData = (CardData) ois.readObject();
			} catch (ClassNotFoundException e) {
				OELogger.logEvent(logTag,e.getMessage(), LogLevel.Error);
			} catch (IOException e) {
				OELogger.logEvent(logTag,e.getMessage(), LogLevel.Error);
			}
		}
		return cardData;
	}

	/**
	 * Replays the scripted CallBack elements for the current call of methName, building one
	 * VirtualDeviceCallBack per element and dispatching each on its own CallBackTask.
	 */
	protected void runCallBackMethods(String methName){
		int methSequence = GetSequenceValueAndIncrement(methName);
		String methodResponse = mVirtualDeviceResponseParser.getResponseDataForMethod(methName,methSequence);
		List<String> callBacks = extractValuesFromXmlString(methodResponse,"CallBack");
		for(String cb:callBacks){
			try {
				// The pause comes before every callback, the first included, and blocks the
				// calling thread for 500 ms per element.
				Thread.sleep(500); //Delay between callbacks
			}catch (InterruptedException ex){
				OELogger.logEvent(logTag,ex.getMessage(), LogLevel.Info);
			}
			VirtualDeviceCallBack vcb = new VirtualDeviceCallBack();
			// Unlike ResponseCode below, a CallBackType that names no constant, an empty one
			// included, throws out of this method and stops the remaining callbacks.
			vcb.setCallBackType(VirtualDeviceCallBack.CallBackTypes.valueOf(extractValueFromXmlString(cb,"CallBackType")));
			try {
				vcb.setResponseCode(DeviceEnums.ResponseCodes.valueOf(extractValueFromXmlString(cb, "ResponseCode")));
			}catch(IllegalArgumentException e){
				OELogger.logEvent(logTag,e.getMessage(), LogLevel.Info);
			}
			vcb.setCardData(DeserializeCardData(extractValueFromXmlString(cb,"CardData")));
			String listApplications = extractValueFromXmlString(cb,"ListApplications");
			if(listApplications.length() > 0){
				// Splits on commas and trims the spaces around them, so "A , B,C" becomes [A, B,
				// C].
				vcb.setListApplications(Arrays.asList(listApplications.split("\\s*,\\s*")));
			}
			new CallBackTask(mDeviceCallback).execute(vcb);
		}
		return;
	}
	
	/**
	 * Like the other device operations below, connect ignores its arguments; only the scripted
	 * callbacks under its own method name decide what the caller sees.
	 */
	@Override
	public void connect(String device) {
		runCallBackMethods("connect");
		return;
	}

	@Override
	public void startInteraction(DeviceParameters deviceParams) {
		runCallBackMethods("startInteraction");
		return;
	}

	@Override
	public void disconnect() {
		runCallBackMethods("disconnect");
		return;
	}

	/**
	 * No script is consulted here, so listing devices produces no callbacks.
	 */
	@Override
	public void listDevices() {
		return;
	}

	@Override
	public void startEmv(DeviceParameters deviceParams) {
		runCallBackMethods("startEmv");
		return;
	}

	@Override
	public void setSelectedApplication(int index) {
		runCallBackMethods("setSelectedApplication");
		return;
	}

	@Override
	public void sendFinalConfirmResult() {
		runCallBackMethods("sendFinalConfirmResult");
		return;
	}

	@Override
	public void cancelCheckCard() {
		runCallBackMethods("cancelCheckCard");
		return;
	}

	@Override
	public void completeDeviceInteraction(String tranNumber,
			String tranSequenceNumber, String amountString, String tranId) {
		runCallBackMethods("completeDeviceInteraction");
		return;
	}

	@Override
	public void releaseResources() {
		runCallBackMethods("releaseResources");
		return;		
	}

	@Override
	public String getDeviceEncryptedData(CardData cardData){
		// The cardData argument is ignored; an absent DeviceEncryptedData element gives an empty
		// string.
		int methSequence = GetSequenceValueAndIncrement("getDeviceEncryptedData");
		String methodResponse = mVirtualDeviceResponseParser.getResponseDataForMethod("getDeviceEncryptedData",methSequence);

		return extractValueFromXmlString(methodResponse,"DeviceEncryptedData");
	}

	/**
	 * Returns true only when the scripted response holds exactly one Feature whose FeatureName
	 * equals the enum's text and whose Support attribute reads true in any case; Support="yes",
	 * zero or two matches, or an XPath compile failure all give false.
	 */
	@Override
	public boolean supportsFeature(DeviceEnums.Features feature){
		int methSequence = GetSequenceValueAndIncrement("supportsFeature");
		String methodResponse = mVirtualDeviceResponseParser.getResponseDataForMethod("supportsFeature", methSequence);

		Document doc = XmlUtils.convertStringToDocument(methodResponse);
		XPathFactory factory = XPathFactory.newInstance();
		XPath xPath = factory.newXPath();
		XPathExpression expression = null;
		NodeList featureSet = null;
		try {
			expression = xPath.compile("/MethodSpecificData/FeatureList/Feature[@FeatureName='"+feature+"']");
			featureSet = (NodeList) expression.evaluate(doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			OELogger.logEvent(logTag,e.getMessage(), LogLevel.Error);
		}
		if(featureSet != null && featureSet.getLength() == 1) {
			NamedNodeMap map = featureSet.item(0).getAttributes();
			if(map.getNamedItem("Support") == null) {
				OELogger.logEvent("virtualDevice", "Feature Requested: "+feature +" Supported: False", LogLevel.Info);
				return false;
			}
		}
		else {
			OELogger.logEvent("virtualDevice", "Feature Requested: "+feature +" Supported: False", LogLevel.Info);
			return false;
		}
		return Boolean.valueOf(featureSet.item(0).getAttributes().getNamedItem("Support").getNodeValue());
	}
}
