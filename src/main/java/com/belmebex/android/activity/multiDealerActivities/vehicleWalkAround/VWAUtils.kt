package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import com.belmebex.android.MyApplication
import com.belmebex.android.model.HotSpotViewerUnit
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.utils.Utils
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads
import timber.log.Timber

/**
 * Video walkaround helpers shared by the past-inspection screens.
 */
class VWAUtils {
    companion object {

        /**
         * The video first (the processed one when present, else a non-blank check-in video), then
         * one entry per hotspot in the map's order; a hotspot without a type gets "".
         */
        fun getHotSpotList(visd: VehicleInspectionData): ArrayList<HotSpotViewerUnit> {
            val hotSpotList = ArrayList<HotSpotViewerUnit>()
            val video = HotSpotViewerUnit()
            if (!visd.processedVideoUrl.isNullOrEmpty()) {
                video.type = "Video"
                video.url = visd.processedVideoUrl
                hotSpotList.add(video)
            } else if (visd.checkInVideoUrl != null && visd.checkInVideoUrl.trim().isNotEmpty()) {
                video.type = "Video"
                video.url = visd.checkInVideoUrl
                hotSpotList.add(video)
            }
            visd.hotspots?.values?.forEach { visualHotspot ->
                val hotspot = HotSpotViewerUnit()
                hotspot.type = visualHotspot.type ?: ""
                hotspot.url = visualHotspot.fileUrl
                hotSpotList.add(hotspot)
            }
            return hotSpotList
        }

        /**
         * Brings the stored walkarounds in line with their transfers: finished ones are cleared and
         * pending ones submitted, then paused or failed uploads are resumed or restarted, unless
         * uploads are kept to Wi-Fi and there is none.
         */
        fun rencocileUploads() {
            try {
                WalkaroundProcessor().getPendingCount()
            } catch (e: Exception) {
                Timber.i(e)
            }
            try {
                val wifiOnly = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance()).equals("true", ignoreCase = true)
                if (!wifiOnly || Utils.isWifiAvailable(MyApplication.getInstance())) {
                    WifiOnlyUploads().processWifiOnlyUploads()
                }
            } catch (e: Exception) {
                Timber.i(e)
            }
        }
    }
}
