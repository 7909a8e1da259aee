package com.telvofen.device.pinpadcontroller.virtualdevice;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * XML helpers for the virtual device response file. Failures are logged and give null or "".
 */
class XmlUtils {
    private static final String logTag = "XmlUtils";

    /**
     * Returns the file's content, or "" when it cannot be read.
     */
    static String getXmlData(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), Charset.forName("UTF-8"));
        } catch (Exception e) {
            OELogger.logEvent(logTag, "Unable to read " + path, LogLevel.Error);
        }
        return "";
    }

    static Document convertStringToDocument(String xmlString) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xmlString)));
        } catch (Exception e) {
            OELogger.logEvent(logTag, "Unable to parse the response xml", LogLevel.Error);
        }
        return null;
    }

    static String convertDocumentToString(Document doc) {
        return serialize(doc, false);
    }

    /**
     * The node with its own tag and everything under it, without an XML declaration. Callers
     * query the result from the node's tag down, e.g. /MethodSpecificData/FeatureList.
     */
    static String getInnerXml(Node node) {
        return serialize(node, true);
    }

    private static String serialize(Node node, boolean omitDeclaration) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omitDeclaration ? "yes" : "no");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            OELogger.logEvent(logTag, "Unable to write the response xml", LogLevel.Error);
        }
        return "";
    }
}
