package com.belmebex.android.services;

/**
 * File upload endpoints of the main host; nothing calls it.
 */
public interface UploadFileService {
}
