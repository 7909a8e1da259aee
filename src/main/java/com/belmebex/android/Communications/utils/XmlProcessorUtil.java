package com.belmebex.android.Communications.utils;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Reads values out of DOM documents built by XMLHandler.
 */
public class XmlProcessorUtil {

    /**
     * Returns the text of the first node the expression selects, e.g. "/recording/@url" gives the
     * url attribute of the root recording element; null when nothing matches.
     */
    public static String getValueForXpath(String xpathExpression, Document document) throws Exception {
        XPath xPath = XPathFactory.newInstance().newXPath();
        Node node = (Node) xPath.evaluate(xpathExpression, document, XPathConstants.NODE);
        return node == null ? null : node.getTextContent();
    }
}
