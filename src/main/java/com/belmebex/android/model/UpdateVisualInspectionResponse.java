package com.belmebex.android.model;

import java.io.Serializable;

/**
 * updated is set on success; a refused update carries apiError instead.
 */
public class UpdateVisualInspectionResponse implements Serializable {
    private Boolean updated;
    private ApiError apiError;

    public Boolean getUpdated() {
        return updated;
    }

    public ApiError getApiError() {
        return apiError;
    }

    public static class ApiError implements Serializable {
        private String errorCode;

        public String getErrorCode() {
            return errorCode;
        }
    }
}
