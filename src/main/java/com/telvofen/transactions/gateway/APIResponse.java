package com.telvofen.transactions.gateway;

import java.util.List;
import java.util.Map;

public class APIResponse {
    private int responseCode;

    private String responseMessage;

    private Map<String, List<String>> header;

    private String responseBody;

    /**
     * Holds the error stream text for non-2xx replies, or a fixed JSON error when the request
     * threw.
     */
    private String errorMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Map<String, List<String>> getHeader() {
        return header;
    }

    public void setHeader(Map<String, List<String>> header) {
        this.header = header;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Any 2xx code counts as success; NetworkConnection also fills header and body only for 2xx.
     */
    public boolean isSuccess() {
        return getResponseCode() >= 200 && getResponseCode() < 300;
    }
}
