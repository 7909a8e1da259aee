/*
 * Builds XML snippets for the virtual-device response file by string concatenation. Each callback
 * formatter wraps one CallBack element with Sequence 1 inside a Response named after the method.
 * GetSupportedFeatures parses a feature list into a DOM node that becomes the file's first entry.
 * The recorder renumbers Sequence and finds the CallBack by its exact opening text, so that text's
 * spacing must stay as it is.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.text.TextUtils;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class VirtualDeviceResponseFormatter {
	private static final String logTag = VirtualDeviceResponseFormatter.class.getSimpleName();
	public static String FormatOnDeviceResponseCallbackMethod(String methodName, String responseCode){
		String result = "";
		
		// Both the method name and the response code must be non-empty; otherwise "" is returned.
		if(methodName != null && methodName.length() != 0 && responseCode != null && responseCode.length() != 0){

			String methodSpecificData = "" +
					"      <CallBack Sequence = \"1\">\n" +
					"        <CallBackType>ONDEVICERESPONSE</CallBackType>\n" +
					"        <ResponseCode>" + responseCode + "</ResponseCode>\n" +
					"      </CallBack>";
			
			result = wrapResponse(methodName, methodSpecificData);
		}
		
		return result;
	}

	public static String FormatRequestSelectApplicationCallbackMethod(String methodName, List<String> aidList){
		// AIDs are joined with commas, so a list of A1 and B2 becomes "A1,B2". Unlike the other
		// two formatters, this one does not check the method name.
		String methodSpecificData = "" +
				"      <CallBack Sequence = \"1\">\n" +
				"        <CallBackType>REQUESTSELECTAPPLICATION</CallBackType>\n" +
				"        <ListApplications>" + TextUtils.join(",", aidList) + "</ListApplications>\n" +
				"      </CallBack>";

		return wrapResponse(methodName, methodSpecificData);
	}
	
	public static String FormatOnCardDataReadCallbackMethod(String methodName, String decryptionResults, String serializedCardData){
		String result = "";
		
		if(methodName != null && methodName.length() != 0 && decryptionResults != null && decryptionResults.length() != 0){

			String methodSpecificData = "" +
					"      <CallBack Sequence = \"1\">\n" +
					"        <CallBackType>ONCARDDATAREAD</CallBackType>\n" +
					"        <ResponseCode>" + decryptionResults + "</ResponseCode>\n" +
					"        <CardData>" + serializedCardData + "</CardData>\n" +
					"      </CallBack>";
		
			result = wrapResponse(methodName, methodSpecificData);
		}
		
		return result;
		
	}

	private static String wrapResponse(String methodName, String methodSpecificData) {
		
		// The method name fills the MethodName attribute, and the callback block becomes the body
		// of MethodSpecificData.
		String responseTemplate = "  <Response MethodName = \"%s\">\n" +
								"    <MethodSpecificData>\n" +
								"%s\n" +
								"    </MethodSpecificData>\n" +
							"  </Response>";
		
		return String.format(responseTemplate, methodName, methodSpecificData);
	}
	
	private static String wrapAllSequences(String methodName, String methodSpecificData) {
		
		// The response parser treats a Sequence of "All", in any letter case, as matching every
		// requested sequence number.
		String responseTemplate = "  <Response MethodName = \"%s\" Sequence=\"All\">\n" +
				"    <MethodSpecificData>\n" +
				"%s\n" +
				"    </MethodSpecificData>\n" +
			"  </Response>";

		return String.format(responseTemplate, methodName, methodSpecificData);
	}

    public static Node GetSupportedFeatures(PinPadDevice device) {
        StringBuilder sb = new StringBuilder();
        sb.append("      <FeatureList>\n");

        // Only features whose supportsFeature returns true are listed, each marked Support "True";
        // unsupported features are left out.
        for (DeviceEnums.Features feature : DeviceEnums.Features.values()) {
            if (device.supportsFeature(feature)) {
                sb.append("        <Feature FeatureName=\"" + feature.toString() + "\" Support = \"True\"/>\n");
            }
        }

        sb.append("      </FeatureList>");

        Node returnValue = null;
        try {
            Document copyDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(wrapAllSequences("supportsFeature",sb.toString()))));
            returnValue= copyDocument.getDocumentElement();
        } catch (Exception e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }

        return returnValue;
    }
}
