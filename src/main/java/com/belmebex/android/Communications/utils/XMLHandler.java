/*
 * Converts between XML text or files, JDBC result sets, string maps and W3C DOM documents. Parsing
 * goes through xmlFile2Dom or xmlString2Dom, which both configure their factory with
 * disableExternalEntities before building a parser. Building starts from an empty document from
 * getDocument, and dom2Xml serializes the result, which rs2Xml and HashMap2XmlString wrap. No
 * state is kept between calls, so they need no particular order.
 */
package com.belmebex.android.Communications.utils;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XMLHandler {

    public static Document xmlFile2Dom(String xmlFileName) throws Exception{
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                .newInstance();
        // This must run before newDocumentBuilder, because a builder takes the factory's settings
        // when it is created.
        disableExternalEntities(docBuilderFactory);
        DocumentBuilder docBuilder = docBuilderFactory
                .newDocumentBuilder();
        File f = new File(xmlFileName);
        Document doc = docBuilder.parse(f);
        return doc;
    }
    
    public static Document xmlString2Dom(String s) throws Exception{
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                .newInstance();
        disableExternalEntities(docBuilderFactory);
        DocumentBuilder docBuilder = docBuilderFactory
                .newDocumentBuilder();
        // Reading through a StringReader hands the parser characters, so the text's encoding
        // declaration plays no part in decoding.
        InputSource is = new InputSource(new StringReader(s));
        Document doc = docBuilder.parse(is);
        return doc;
    }

    // Keeps the parser from resolving external entities where the implementation supports it
    private static void disableExternalEntities(DocumentBuilderFactory docBuilderFactory) {
        docBuilderFactory.setExpandEntityReferences(false);
        // Both features sit in one try, so if the first is unsupported the second is never set.
        try {
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // feature not supported by this parser
        }
    }
    
    // Builds a document whose root element is named by tag, with one child per row
    // (named tag without its last character) carrying the column values as attributes.
    // The root's rec_count attribute holds the number of rows.
    @SuppressWarnings("unused")
	public static Document rs2Dom(ResultSet rs, String tag) throws Exception{
        // This is written to rec_count after the loop, so an empty result set gives a root with no
        // children and rec_count 0.
        long count =0 ;
        Document doc = XMLHandler.getDocument();
        ResultSetMetaData rsmd = rs.getMetaData();
        Object tempObj;
        int colCount = rsmd.getColumnCount();
        String [] colNames = new String[colCount];
        
        for (int i=0 ;i<colCount ;i++ ) colNames[i]=new String(rsmd.getColumnName(i+1)); 
        Element root = doc.createElement(tag);
        doc.appendChild(root);
        // One template element is reused and cloned for every row; for example, tag "orders" gives
        // rows named "order". An empty tag makes substring throw.
        Element node = doc.createElement(tag.substring(0,tag.length()-1));

        while(rs.next())      // process the next record, the loop will be processed
        {
            count++;         // for all records in the present result set
            for(int colNo=0;colNo<colCount;colNo++)
            {
              if((tempObj = rs.getObject(colNo+1)) == null)
              {
                  // The template still holds the previous row's attributes, so a null column must
                  // remove its attribute or the old value would repeat in this clone.
                  if(node.hasAttribute(colNames[colNo])) node.removeAttribute(colNames[colNo]);
              }
              else
              {
               node.setAttribute(colNames[colNo],tempObj.toString());
              }
            }
            // A deep clone keeps later edits to the template out of rows already appended.
            root.appendChild(node.cloneNode(true));
          }
        root.setAttribute("rec_count", String.valueOf(count));

        return doc;
    }
    
    public static String rs2Xml(ResultSet rs, String tag) throws Exception{
        return dom2Xml(rs2Dom(rs,tag));
    }
    
    // Get a dom document
    public static Document getDocument() throws Exception{
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory
                .newInstance();
        DocumentBuilder docBuilder = docBuilderFactory
                .newDocumentBuilder();
        // Nothing is parsed here, so the factory needs no entity settings.
        Document doc = docBuilder.newDocument();
        return doc;
    }
    
    // Converts a DOM object into String
    public static String dom2Xml(Document doc) throws Exception{
        Source source = new DOMSource(doc);
        // String writer and Stream result for Source Result, transforms a DOM tree to an XML tree.
        StringWriter strWriter = new StringWriter();
        StreamResult result = new StreamResult(strWriter);
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // A transformer with no stylesheet copies the tree unchanged, giving the document's
            // plain XML text.
            Transformer transformer = transformerFactory.newTransformer();
            transformer.transform(source, result);

        return strWriter.toString();
    }
    
    public static Document HashMap2Dom(HashMap<String,String> map) throws Exception{
        Document d = getDocument();
        Element root = (Element)d.appendChild(d.createElement("root"));
        // A null map still yields a document with an empty root.
        if(map != null)
        {
	        // HashMap order is unspecified, so the child order can vary. Each key becomes an
	        // element name, so a key that is not a legal XML name makes createElement throw.
	        for(String key:map.keySet())
	        {
	            Element e = (Element)root.appendChild(d.createElement(key));
	            e.setAttribute("id", key);
	            e.setAttribute("value", map.get(key));
	        }
        }
        return d;
    }
    
    public static String HashMap2XmlString(HashMap<String,String> map) throws Exception{
        return dom2Xml(HashMap2Dom(map));
    }
    
}
