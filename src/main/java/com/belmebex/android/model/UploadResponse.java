/*
 * Upload response holding only the fileUrl of the stored file.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class UploadResponse implements Serializable {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
