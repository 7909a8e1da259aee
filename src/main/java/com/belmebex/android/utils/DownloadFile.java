package com.belmebex.android.utils;

/**
 * One file of the speed test, as listed under "videos" or "images" in speedTestDetails.json: the
 * S3 bucket and key it is downloaded from (and uploaded back to) and its size.
 */
public class DownloadFile {
    String bucketName;
    String fileKey;
    long sizeInBytes;
}
