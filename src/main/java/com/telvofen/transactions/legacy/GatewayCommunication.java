/*
 * Sends a request body to a URL as an HTTP POST with a text/xml content type and returns the reply
 * as text, or a fixed "Error:" string when anything fails. processRequest opens the connection,
 * writeStream encodes and writes the body, then readStream collects the reply. The body must be
 * written before the input stream is read, because getInputStream completes the exchange. Each
 * failure is logged twice, once by type and once with its message, and the connection is
 * disconnected whenever it was opened.
 */
package com.telvofen.transactions.legacy;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class GatewayCommunication {

    /**
     * In milliseconds, so 300000 allows five minutes to establish the connection; it is not
     * applied to reading the reply.
     */
    public static final int CONNECT_TIMEOUT = 300000;

    public static String processRequest(String requestData, String url)
    {
        String returnString;
        HttpURLConnection urlConnection = null;
        try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setConnectTimeout(CONNECT_TIMEOUT);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "text/xml");
                writeStream(urlConnection.getOutputStream(), requestData);
                returnString = readStream(urlConnection.getInputStream());
        } catch (IllegalArgumentException e) {
            returnString = "Error:Request Failed. Please try again.";
            OELogger.logEvent("GatewayCommunication", "ClientProtocolException", LogLevel.Error);
            OELogger.logEvent("GatewayCommunication", e.getMessage(), LogLevel.Error);
        } catch (IOException fileNotFoundException) {
            // Internet connection errors
            returnString = "Error:Connection Refused. Please try again.";
            // A malformed URL lands here too, since MalformedURLException is an IOException, and
            // so does an HTTP error status, which makes getInputStream throw.
            OELogger.logEvent("GatewayCommunication", "IOException", LogLevel.Error);
            OELogger.logEvent("GatewayCommunication", fileNotFoundException.getMessage(), LogLevel.Error);
        } catch (Exception e) {
            returnString = "Error:An Error has occurred. Please try again.";
            OELogger.logEvent("GatewayCommunication", "Error:An Error has occurred. Please try again.", LogLevel.Error);
            OELogger.logEvent("GatewayCommunication", e.getMessage(), LogLevel.Error);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return returnString;
    }

    private static String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        // No charset is given, so the reply is decoded with the platform default.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String nextLine;
        while ((nextLine = br.readLine()) != null) {
            sb.append(nextLine);
            sb.append("\n");
        }

        in.close();
        // Lines are rejoined with "\n" and trim drops the last one along with any outer
        // whitespace; an empty reply gives an empty string.
        return sb.toString().trim();
    }

    private static void writeStream(OutputStream out, String data) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(out);

        // A null body throws NullPointerException here, which processRequest reports as the
        // generic error.
        byte[] inputData = (data).getBytes(Charset.forName("UTF-8"));

        bos.write(inputData);
        bos.flush();
        bos.close();
    }
}
