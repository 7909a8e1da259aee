/*
 * Keeps two histories of responses. gatewayResponses holds every raw response string, and
 * responses holds, for each parsed XML response, a record with its root type plus a map of the
 * root's child element names to their text. setResponse appends the raw text, parses it,
 * optionally clears the records, adds a new record and fills it through setValue, which writes
 * into the last record. The last record is the current response, and the getters rebuild it as an
 * Intent holding either one extra per field or a regenerated XML string.
 */
package com.telvofen.transactions.legacy;

import android.content.Intent;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/*
    This class parses the xml returned in the API response.
    It takes the XML string in and parses its nodes as Keys and their content nodes as values.
    Output is returned as an Intent in the requested OutputFormats type.

    A list of response records allows multiple responses to be packaged together.
* */
public class ApiResponses {

    //region Local Properties
    private List<String> gatewayResponses;
    private final String TAG = "ApiResponses";
    //endregion

    public List<String> getGatewayResponses(){
        // Returns the live list; clearGatewayResponses swaps in a new list, so a list obtained
        // earlier keeps its old entries.
        return gatewayResponses;
    }

    //region New Constructor

    public ApiResponses() {
        // responses is created here, so setValue and size work before any response arrives.
        responses = new ArrayList<>();
        gatewayResponses = new ArrayList<>();
    }

    public void clearResponses()
    {
        // Only the parsed records are reset; the raw gateway strings stay.
        responses = new ArrayList<>();
    }

    public void clearGatewayResponses(){
        gatewayResponses = new ArrayList<>();
    }

    //region Record Model

   private class ResponseRecord{
        /**
         * Field map of one parsed response, keyed by trimmed child element name; a repeated
         * element name keeps only its last value.
         */
        private HashMap<String, String> values;
        public ResponseRecord(ResponseTypes responseType)
        {
            setValues(new HashMap<>());
            setResponseType(responseType);
        }
        public void setResponseType(ResponseTypes responseType) {
            this.responseType = responseType;
        }
        public void setValues(HashMap<String, String> values) {
            this.values = values;
        }
        public HashMap<String, String> getValues() {
            return values;
        }
        public ResponseTypes getResponseType() {
            return responseType;
        }
        private ResponseTypes responseType;

    }

    /**
     * CLIENT for a ClientResponse root in any letter case, GATEWAY for every other root name.
     */
    public enum ResponseTypes
    {
        CLIENT,
        GATEWAY
    }
    //endregion

    //region instance variable

    private ArrayList<ResponseRecord> responses;
    //endregion

    //region Utility Members

    public boolean setValue(String nodeName, String value){
        // Needs a non-blank name and at least one record, because values go into the most recent
        // record; otherwise it logs and returns false.
        if (nodeName != null && !nodeName.trim().equals("") && responses != null && responses.size() != 0){
            // Text nodes between elements, such as whitespace, are skipped yet reported as
            // handled.
            if(nodeName.trim().equals("#text"))
                return true;
            // The key is trimmed but the value is stored untrimmed.
            responses.get(responses.size() -1).getValues().put(nodeName.trim(), value);
            return true;
        }
        OELogger.logEvent(TAG, "Encountered error in setValue", LogLevel.Info);
        return false;
    }

    public boolean setResponse(String response, boolean appendData) {
        // Recorded before parsing, so even a response that fails to parse is kept in
        // gatewayResponses and counts toward getGatewayResponseSize.
        gatewayResponses.add(response);
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document xmlResponse = dBuilder.parse(new InputSource(new StringReader(response)));

            if (xmlResponse != null && xmlResponse.getDocumentElement() != null) {
                String rootNode = xmlResponse.getDocumentElement().getNodeName();
                ResponseTypes responseType = ResponseTypes.GATEWAY;

                if (rootNode.toUpperCase(Locale.US).equals("CLIENTRESPONSE"))
                    responseType = ResponseTypes.CLIENT;

                NodeList nodes = xmlResponse.getDocumentElement().getChildNodes();

                // Cleared only after parsing succeeds, so a bad response leaves the earlier
                // records in place.
                if (!appendData) {
                    clearResponses();
                }

                // The record must exist before the loop because setValue writes into the last
                // record.
                addResponse(responseType);

                if (nodes != null) {
                    for (int i = 0; i < nodes.getLength(); i++) {
                        // Only direct children of the root are read; getTextContent folds the text
                        // of any nested elements into one value.
                        setValue(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
                    }
                }
                return true;
            } else {
                OELogger.logEvent(TAG, "Failed to parse response xml", LogLevel.Error);
            }
        } catch (ParserConfigurationException e) {
            OELogger.logEvent(TAG, "ParserConfigurationException", LogLevel.Error);
        } catch (SAXException e) {
            OELogger.logEvent(TAG, "SAXException", LogLevel.Error);
        } catch (IOException e) {
            OELogger.logEvent(TAG, "IOException", LogLevel.Error);
        } catch (Exception e) {
            OELogger.logEvent(TAG, "Exception: " + e.getMessage(), LogLevel.Error);
        }
        return false;
    }

    public boolean appendClientResponse(String response) {
        // ParameterParser converts the client response to XML, which is added as a new record
        // without clearing earlier ones.
        return setResponse(ParameterParser.getClientResponseAsXml(response), true);
    }

    public int size() { return responses.size();  }

    public Intent getCurrentResponse(OutputFormats desiredFormat) {
        if (responses == null || responses.size() == 0)
            return null;

        // Both formats start at the last index, so only the current record is output.
        if (desiredFormat.equals(OutputFormats.ITEMIZED))
            return buildItemizedIntent(responses.size() -1);

        if (desiredFormat.equals(OutputFormats.XML))
            return buildResponseIntent(responses.size() -1);

        return null;
    }

    private void addResponse(ResponseTypes responseType)
    {
        responses.add(new ResponseRecord(responseType));
    }

    private Intent buildResponseIntent(int outputLimit){
        Intent intent = new Intent();
        for (int i = outputLimit; i < responses.size(); i++) {
            String response = buildXmlResponse(i);

            if (response == null)
                break;

            String responseText = "response";
            // Index 0 uses the bare key "response", and later indexes add their one-based
            // position; for example, i = 2 gives "response_3".
            intent.putExtra(i > 0 ? responseText + "_" + (i+ 1) : responseText, response);
        }
        return intent;
    }

    /**
     * Returns the raw strings from startIndex to the end, using the same response and response_N
     * naming; the loop stops at the first null entry.
     */
    public Intent getGatewayResponses(int startIndex){
        Intent intent = new Intent();
        for (int i = startIndex; i < gatewayResponses.size(); i++){
            String response = gatewayResponses.get(i);

            if (response == null) {
                break;
            }
            String responseText = "response";
            intent.putExtra(i > 0 ? responseText + "_" + (i+ 1) : responseText, response);
        }
        return intent;
    }

    private Intent buildItemizedIntent(int outputLimit) {
        // An outputLimit equal to the record count passes this check and gives an empty Intent.
        if (outputLimit < 0 || responses == null || outputLimit > responses.size())
            return null;

        Intent intent = new Intent();
        for (int i = outputLimit; i < responses.size(); i++)
            for (String key : responses.get(i).getValues().keySet())
                intent.putExtra(i > 0 ? key + "_" + (i + 1): key, responses.get(i).getValues().get(key));
        return intent;
    }

    private String buildXmlResponse(int responseIndex){
        if(responseIndex < 0 || responses == null || responseIndex > responses.size())
            return null;

        StringBuilder response = new StringBuilder();
        String container;
        String containerClosed;
        if (responses.get(responseIndex).getResponseType() == ResponseTypes.CLIENT) {
            container = "<?xml version=\"1.0\" encoding=\"utf-16\"?>\n<ClientResponse>\n";
            containerClosed = "</ClientResponse>";
        }
        else {
            container = "<?xml version=\"1.0\" encoding=\"utf-16\"?>\n<GatewayResponse>\n";
            containerClosed = "</GatewayResponse>";
        }

        response.append(container);
        // Elements come out in HashMap iteration order, not in the order of the original response.
        for (String key : responses.get(responseIndex).getValues().keySet()) {
          response.append(String.format("\t<%s>%s</%s>\n", key, escapeXml(responses.get(responseIndex).getValues().get(key)), key));
        }
        response.append(containerClosed);
        return response.toString();
    }

    private String escapeXml(String value) {
        if (value == null)
            return null;
        // The & is replaced first so the &amp;, &lt; and &gt; just inserted are not escaped again;
        // "a<b&c" becomes "a&lt;b&amp;c".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    //endregion

    public int getGatewayResponseSize() {
        return this.gatewayResponses.size();
    }

    public String getCurrentGatewayResponse()
    {
       String currentGatewayResponse = null;

       if(gatewayResponses != null && gatewayResponses.size() > 0){
           // This is the last raw string, even if it failed to parse; the method returns null when
           // there is none.
           currentGatewayResponse = gatewayResponses.get(gatewayResponses.size() - 1);
       }

        return currentGatewayResponse;
    }

}
