/*
 * Records live device callbacks into an XML response file on external storage. Each Record method
 * formats one callback with VirtualDeviceResponseFormatter, under the method name last given to
 * setmMethodName, and then appendResponse merges it into the file. A callback for the same method
 * as the last Response joins that Response; otherwise a new numbered Response is appended, and the
 * whole file is rewritten. The method name, file name and pin pad are static, so getInstance must
 * set the device before the file is first created.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.os.Environment;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.io.Writer;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class VirtualDeviceRecorder {
    private static final String logTag = VirtualDeviceRecorder.class.getSimpleName();
    private static VirtualDeviceRecorder instance = null;
    /**
     * Stamped on every recorded entry. While it is empty, the device-response and card-data
     * formatters return "".
     */
    private static String methodName = "";
    private static String responseFileName;
    private static PinPadDevice device;

    public static void setmMethodName(String methodName) {
        VirtualDeviceRecorder.methodName = methodName;
    }

    public static VirtualDeviceRecorder getInstance(PinPadDevice pinPadDevice) {
        if (instance == null) {
            instance = new VirtualDeviceRecorder();
        }

        // Replaced on every call, even when the instance already exists, so the latest caller's
        // pin pad is the one createDefaultXml lists features for.
        device = pinPadDevice;

        return instance;
    }

    private VirtualDeviceRecorder() {
        // Assigned in the constructor although the field is static, so it stays null until the
        // first getInstance call.
        responseFileName = "DeviceResponses.xml";
    }

    private static void saveDocument(Document doc) {
        String xmlString = XmlUtils.convertDocumentToString(doc);
        writeResponseFile(xmlString);
    }

    private void saveString(String xmlString) {
        writeResponseFile(xmlString);
    }

    private static void writeResponseFile(String xmlString) {
        // Writes into an app-specific folder at the root of external storage and replaces the
        // whole file on each call.
        File virtualDeviceDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "EdgeLinkMobile" + File.separator);
        try {
            // If the folder is missing and mkdirs fails, the IOException is logged and nothing is
            // written.
            if (!virtualDeviceDir.isDirectory() && !virtualDeviceDir.mkdirs()) {
                throw new IOException("Unable to create virtual device directory");
            }

            File responseFile = new File(virtualDeviceDir, responseFileName);

            Writer output = new BufferedWriter(new FileWriter(responseFile));
            output.write(xmlString);

            output.close();
        } catch (IOException e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }
    }

    private void appendResponse(String responseXML) {
        File virtualDeviceDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "EdgeLinkMobile" + File.separator);
        try {
            if (!virtualDeviceDir.isDirectory() && !virtualDeviceDir.mkdirs()) {
                throw new IOException("Unable to create virtual device directory");
            }

            File responseFile = new File(virtualDeviceDir, responseFileName);

            // A new file starts as a DeviceResponses root holding only the supported-features
            // Response, so the last-Response query below finds a node.
            if (!responseFile.exists()) {
                saveString(createDefaultXml());
            }

            String xmlString = XmlUtils.getXmlData(responseFile.toString());
            Document doc = XmlUtils.convertStringToDocument(xmlString);

            // Every Response is a direct child of the root, so the first match of this query in
            // document order is the last Response in the file.
            NodeList nodes = queryNodes(doc, "//Response[last()]");
            Node lastResponse = nodes.item(0);
            String lastResponseMethod = getMethodName(lastResponse);

            Document copyDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(responseXML)));
            Element copyDocumentElement = copyDocument.getDocumentElement();

            // Back-to-back callbacks for the same method collect as CallBack elements inside one
            // Response; two callbacks from one call become CallBack 1 and 2.
            if (lastResponseMethod.equals(getMethodName(copyDocumentElement))) {
                appendCallBack(doc, responseXML);
            } else {

                Node copyNode = doc.importNode(copyDocumentElement, true);
                // Counts the existing elements with this MethodName, plus one, before the new node
                // is appended, so a method's third recorded call gets Sequence 3.
                int sequence = countNodes(doc, "//node()[@MethodName='" + getMethodName(copyNode) + "']");
                Element elementCopy = (Element) copyNode;
                elementCopy.setAttribute("Sequence", String.valueOf(sequence));

                Node root = doc.getDocumentElement();
                root.appendChild(copyNode);
            }

            saveDocument(doc);

        } catch (Exception e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }
    }

    private void appendCallBack(Document doc, String responseXml) {
        // Cuts the CallBack element out of the formatted text by matching the formatter's exact
        // opening tag. The end index adds 8 + 3 = 11, the length of the closing tag, to its start
        // position.
        String callbackXml = responseXml.substring(responseXml.indexOf("<CallBack Sequence = \"1\">"), responseXml.indexOf("</CallBack>") + "CallBack".length() + 3);
        try {
            Document callbackDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(callbackXml)));
            Element callbackDocumentElement = callbackDocument.getDocumentElement();
            NodeList nodes = queryNodes(doc, "//Response[last()]/MethodSpecificData");
            Node lastResponse = nodes.item(nodes.getLength() - 1);
            Node copy = doc.importNode(callbackDocumentElement, true);
            // Sequence is one more than the CallBack elements already under the last Response, for
            // example 2 when one exists.
            int sequence = countNodes(doc, "//Response[last()]/MethodSpecificData/CallBack");
            Element elementCopy = (Element) copy;
            elementCopy.setAttribute("Sequence", String.valueOf(sequence));
            lastResponse.appendChild(copy);

        } catch (Exception e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }
    }

    private static NodeList queryNodes(Document document, String query) {
        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            XPathExpression expression = xpath.compile(query);

            return (NodeList) expression.evaluate(document,
                    XPathConstants.NODESET);

        } catch (Exception e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }
        return null;
    }

    private static int countNodes(Document document, String query) {
        // Starting at 1 means no matches give 1 and n matches give n + 1; an XPath error also
        // leaves 1.
        int sequence = 1;
        try {
            XPath xpath = XPathFactory.newInstance().newXPath();
            XPathExpression expression = xpath.compile(query);

            NodeList nodeList = (NodeList) expression.evaluate(document,
                    XPathConstants.NODESET);

            if (nodeList.getLength() > 0) {
                sequence += nodeList.getLength();
            }

        } catch (Exception e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }
        return sequence;
    }

    private static String getMethodName(Node node) {
        Node methodNameAttrib = node.getAttributes()
                .getNamedItem("MethodName");
        return methodNameAttrib.getNodeValue();
    }

    public static String createDefaultXml() {
        Node rootNode;
        String xmlString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();

            Element rootElement = doc.createElement("DeviceResponses");
            doc.appendChild(rootElement);

            // The feature list comes from the static device set by the most recent getInstance
            // call.
            Node gfs = VirtualDeviceResponseFormatter.GetSupportedFeatures(device);
            rootNode = doc.importNode(gfs, true);
            rootElement.appendChild(rootNode);

            xmlString = XmlUtils.convertDocumentToString(doc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return xmlString;
    }

    public void RecordOnDeviceResponseCallBackMethod(DeviceEnums.ResponseCodes responseCodes) {

        String entry = VirtualDeviceResponseFormatter.FormatOnDeviceResponseCallbackMethod(methodName, responseCodes.toString());
        appendResponse(entry);
    }

    public void RecordOnCardDataReadCallBackMethod(DeviceEnums.ResponseCodes reponseCodes, CardData cardData) {

        String serializedCardData = serializeCardData(cardData);

        String entry = VirtualDeviceResponseFormatter.FormatOnCardDataReadCallbackMethod(methodName, reponseCodes.toString(), serializedCardData);

        appendResponse(entry);
    }

    private String serializeCardData(CardData cardData) {
        String serializedData = "";

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {

            // The card data is written with Java serialization and Base64-encoded without line
            // breaks or padding, so it fits as text in the CardData element. Closing the stream
            // flushes the last Base64 bytes before the buffer is read. Base64 output is ASCII, so
            // reading it as UTF-8 keeps every character.
            ObjectOutputStream so = new ObjectOutputStream(new Base64OutputStream(bo, Base64.NO_WRAP | Base64.NO_PADDING));

            so.writeObject(cardData);
            so.close();

            serializedData = bo.toString("UTF-8");
        } catch (Exception e) {
            OELogger.logEvent(logTag, e.getMessage(), LogLevel.Error);
        }

        return serializedData;
    }

    public void RecordRequestSelectApplicationCallBackMethod(List<String> aidList) {
        String entry = VirtualDeviceResponseFormatter.FormatRequestSelectApplicationCallbackMethod(methodName, aidList);
        appendResponse(entry);
    }
}
