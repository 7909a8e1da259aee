package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.os.Environment;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VirtualDeviceResponseParser {
	private static final String logTag = VirtualDeviceResponseParser.class.getSimpleName();
	private String responseFilePath;

	public VirtualDeviceResponseParser(){
		responseFilePath = Environment.getExternalStorageDirectory().getPath().toString() + "/EdgeLinkMobile/DeviceResponses.xml";
	}

	/**
	 * Retrieves The Method Data configured in the Virtual Device Response File with
	 * the provided methodName and sequence
	 * @param methodName
	 *            name of the method for which response data needs to be output
	 * @param sequence
	 *            sequence (order) of the response data in the response output
	 * @return method data in a string which represents the xml data of the
	 *         method specific data
	 */
	public String getResponseDataForMethod(String methodName, int sequence) {

		
		String xmlString = XmlUtils.getXmlData(responseFilePath);
		Document doc = XmlUtils.convertStringToDocument(xmlString);

		XPath xPath = XPathFactory.newInstance().newXPath();

		NodeList nodes = null;
		try {
			nodes = (NodeList) xPath.compile("//node()[@MethodName='" + methodName + "']")
					.evaluate(doc, XPathConstants.NODESET);
		} catch (XPathExpressionException e1) {
			OELogger.logEvent(logTag, e1.getMessage(), LogLevel.Error);
		}

		//Check if there are no responses for the method
		if(nodes.getLength() == 0){
			return "";
		}

		// Check if there is only one response, then return it.
		if(nodes.getLength() == 1){
			Node node = nodes.item(0);
			NodeList childNodes = node.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				if (childNodes.item(i).getNodeName().equals("MethodSpecificData")) {
					return XmlUtils.getInnerXml(childNodes.item(i));
				}
			}
		}

		Node specificNode = null;
		for (int i = 0; i < nodes.getLength(); i++) {
			NamedNodeMap nodeMap = nodes.item(i).getAttributes();
			//A response without a Sequence attribute applies to any sequence
			if(nodeMap.getNamedItem("Sequence") == null){
				specificNode = nodes.item(i);
			} else if (nodeMap.getNamedItem("Sequence").getNodeValue().length() > 0) {
				if (nodeMap.getNamedItem("Sequence").getNodeValue().toUpperCase().equals("ALL")) {
					specificNode = nodes.item(i);
				} else {
					try{
						if (sequence == Integer.parseInt(nodeMap.getNamedItem("Sequence").getNodeValue())) {
							specificNode = nodes.item(i);
							break;
						}
					}
					catch(NumberFormatException e)
					{
						OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
					}

				}
			}
		}
		if (specificNode != null) {
			NodeList childNodes = specificNode.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				if (childNodes.item(i).getNodeName().equals("MethodSpecificData")) {
					return XmlUtils.getInnerXml(childNodes.item(i));
				}
			}
		}
		OELogger.logEvent(logTag, "Virtual Device Method Data Not Found: " + methodName, LogLevel.Info);
		return "";
	}
}
