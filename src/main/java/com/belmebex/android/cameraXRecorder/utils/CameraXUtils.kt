/*
 * Static helpers for the recorder: storing one WalkaroundDataEnvoy record in ObjectBox, random
 * IDs, bucket choice and media measurements. The getter and the saver share one box. Saving clears
 * the box first, so the getter returns that record, or a fresh unsaved default object when the box
 * is empty.
 */
package com.belmebex.android.cameraXRecorder.utils

import android.media.MediaMetadataRetriever

import com.belmebex.android.BuildConfig
import com.belmebex.android.MyApplication
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy

import io.objectbox.Box

import java.io.File

class CameraXUtils {
    companion object {
        fun getWalkaroundDataEnvoy(): WalkaroundDataEnvoy {
            val box: Box<WalkaroundDataEnvoy> = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundDataEnvoy::class.java)
            return if(!box.all.isNullOrEmpty()) box.all[0] else WalkaroundDataEnvoy()
        }

        fun saveWalkaroundDataEnvoy(walkaroundDataEnvoy: WalkaroundDataEnvoy) {
            val box : Box<WalkaroundDataEnvoy> = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundDataEnvoy::class.java)
            box.removeAll()
            box.put(walkaroundDataEnvoy)
        }

        fun generateRandomAlphaNumeric(length: Int): String {
            val characters =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrtsuvwxyz0123456789"
            val result = StringBuilder()
            for (i in 0 until length) {
                // Math.random is below 1.0, so the index stays within 0 to 61. A length of 0 gives
                // an empty string.
                val index = (Math.random() * characters.length).toInt()
                result.append(characters.get(index))
            }
            return result.toString()
        }

        // Picks the media bucket from the app flavour and the server domain
        fun getDefaultAwsBucketName(domain : String): String {
            // The first matching branch wins. A domain matching the qa02 branch also matches the
            // later ones, so that branch must come first.
            return when {
                BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de") -> "belmebex-storage-de"
                domain.contains("qa02.dealerapp.example") || domain.contains(
                    "qa02.dealerapp.example") -> "belmebex-media-qa02"
                domain.contains("qa.dealerapp.example") || domain.contains(
                    "qa.dealerapp.example") -> "belmebex-media-qa02"
                domain.contains("dealerapp.example") || domain.contains(
                    "app.dealerapp.example") -> "belmebex-media01"
                else -> "belmebex-media-dev"
            }
        }

        fun getVideoDurationInSec(path: String): Double {
            var timeInMillisec = 0.0
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (time != null) {
                    // The duration is in milliseconds, so "12500" becomes 12.5. A missing value
                    // leaves 0.0. If setDataSource throws, the retriever is still released.
                    timeInMillisec = time.toDouble() / 1000
                }
            } finally {
                retriever.release()
            }
            return timeInMillisec
        }

        // Size in megabytes
        fun getFileSize(file : File) : Double{
            return try{
                // Divides by 1048576 bytes, so 2621440 bytes gives 2.5. A missing file has length
                // 0, which gives 0.0.
                file.length().toDouble() / (1024 * 1024)
            } catch (e: Exception){
                0.0
            }
        }
    }
}
