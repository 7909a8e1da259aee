/*
 * Sends a request body as an HTTP POST and packs the outcome into an APIResponse. processRequest
 * opens the connection, sets the timeouts, the method and the caller's headers, and writes the
 * body through writeRequestBody. It then reads the status and uses readStream on either the
 * success stream or the error stream. Any exception along the way is caught and logged, and the
 * caller gets a made-up 503 reply with a fixed JSON error body instead, so processRequest does not
 * throw. Callers test isSuccess rather than catching errors.
 */
package com.telvofen.transactions.gateway;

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
import java.util.HashMap;
import java.util.Map;

public class NetworkConnection {
    private static final String logTag = "NetworkConnection";
    /**
     * Value is in milliseconds and covers connecting; reading the reply uses the same timeout.
     */
    public static final int CONNECT_TIMEOUT = 40000;
    /**
     * The URL is logged before anything else. A null headerMap or a null body throws inside the
     * try, so it also ends as the 503 reply.
     */
    public static APIResponse processRequest(String url, HashMap<String,String> headerMap, String  requestBodyStr) {

        OELogger.logEvent(logTag, url, LogLevel.Info);
        APIResponse apiResponse = new APIResponse();
        try {
            URL obj = new URL(url);
            HttpURLConnection httpsConnection = (HttpURLConnection) obj.openConnection();
            httpsConnection.setConnectTimeout(CONNECT_TIMEOUT);//40 seconds
            httpsConnection.setReadTimeout(CONNECT_TIMEOUT);
            // Output must be enabled before getOutputStream is called; otherwise that call fails
            // and the request becomes a 503 reply.
            httpsConnection.setDoOutput(true);
            httpsConnection.setRequestMethod("POST");

            //pass the request headers
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                httpsConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            //write the body of the message to the request body
            writeRequestBody(httpsConnection.getOutputStream(), requestBodyStr);
            // Asking for the status code completes the request, so the body must already be
            // written and flushed by this point. The repeated getResponseCode calls below read the
            // status of the same reply.
            apiResponse.setResponseCode(httpsConnection.getResponseCode());
            apiResponse.setResponseMessage(httpsConnection.getResponseMessage());

            // Only a 2xx reply reads headers and body; every other status reads the error stream
            // instead.
            if (httpsConnection.getResponseCode() >= 200 && httpsConnection.getResponseCode() < 300) {
                apiResponse.setHeader(httpsConnection.getHeaderFields());
                apiResponse.setResponseBody(readStream(httpsConnection.getInputStream()));
            } else {
                apiResponse.setErrorMessage(readStream(httpsConnection.getErrorStream()));
            }
        } catch (Exception e) {
            OELogger.logEvent(logTag, e.toString(), LogLevel.Error);
            // The 503 makes isSuccess false, and the header and body stay null, so callers read
            // the fixed error text from getErrorMessage.
            apiResponse.setResponseCode(503);
            apiResponse.setResponseMessage("Service Unavailable");
            apiResponse.setErrorMessage("{\n" +
                    "\"error\": {\n" +
                    "\"code\": \"network_error\",\n" +
                    "\"message\": \"Service temporarily unavailable, Please try later or contact support\",\n" +
                    "\"info\": \"https://docs.vendor.example/errors\"\n" +
                    "}\n" +
                    "}");
        }

        return apiResponse;
    }

    /**
     * Reads the stream line by line with the platform default charset, rejoins the lines with \n
     * and trims the ends; for example, "a\r\nb\n" becomes "a\nb". The stream is closed in finally
     * even when reading fails, and an IOException passes up to the catch in processRequest.
     */
    private static String readStream(InputStream responseBody) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader br = new BufferedReader(new InputStreamReader(responseBody));

        try {
            while ((line = br.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } finally {
            responseBody.close();
        }
        return sb.toString().trim();
    }

    /**
     * Encodes the body as UTF-8 bytes. The flush pushes the buffered bytes to the connection
     * before the status is read, and the stream itself is left open.
     */
    private static void writeRequestBody(OutputStream httpsOutputStream, String requestBody) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(httpsOutputStream);
        bos.write(requestBody.getBytes(Charset.forName("UTF-8")));
        bos.flush();
    }
}
