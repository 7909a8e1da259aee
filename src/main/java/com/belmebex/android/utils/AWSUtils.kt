/*
 * Builds an S3 client and a bucket's base URL, and switches both to a fixed regional setup when
 * the application ID contains the de package name. getS3Client also stores the new client in the
 * shared s3 field.
 */
package com.belmebex.android.utils

import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.belmebex.android.BuildConfig
import com.belmebex.android.MyApplication

class AWSUtils {

    companion object {
        /**
         * Only getS3Client assigns this field, so reading it before that call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var s3 : AmazonS3

        fun enableS3Sign4() {
            System.setProperty("com.amazonaws.services.s3.enableV4", "true")
        }

        fun getS3Client() : AmazonS3{
            s3 = AmazonS3Client(MyApplication.getInstance().credentialsProvider)
            if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                s3.setRegion(Region.getRegion(Regions.EU_CENTRAL_1))
            }
            return s3
        }

        fun getAWSBaseUrl(bucketName: String): String {
            var awsBaseUrl = "https://s3.amazonaws.com/$bucketName"
            if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                awsBaseUrl = "https://storage-de.example"
            }
            return awsBaseUrl
        }
    }
}
