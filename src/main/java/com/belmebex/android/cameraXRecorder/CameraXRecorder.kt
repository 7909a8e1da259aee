/*
 * Full-screen activity that inflates its layout, hides the system bars shortly after each resume
 * and ignores back presses until told otherwise. Its companion object lets other code act on an
 * instance: it re-applies the same immersive flags, unlocks back navigation by setting goBack, and
 * gives the inspectionMedia folder from getOutputDirectory.
 */
package com.belmebex.android.cameraXRecorder

import android.content.Context
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.databinding.ActivityCameraXrecorderBinding
import java.io.File

// Delay before the immersive mode flags are applied
private const val IMMERSIVE_FLAG_TIMEOUT = 500L

class CameraXRecorder : AppCompatActivity() {

    private lateinit var binding: ActivityCameraXrecorderBinding
    /**
     * Stays false until canGoBack runs. While it is false, onBackPressed does nothing.
     */
    private var goBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraXrecorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        // The flags are posted to the container view and applied IMMERSIVE_FLAG_TIMEOUT (500 ms)
        // after every resume, so the bars are hidden again whenever the activity returns.
        binding.fragmentContainer.postDelayed({
            binding.fragmentContainer.systemUiVisibility = SYSTEM_UI_FLAG_LOW_PROFILE or
                    SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }, IMMERSIVE_FLAG_TIMEOUT)
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        //this is to disable back press
        if(goBack) {
            super.onBackPressed()
        }
    }

    companion object {
        fun getOutputDirectory(context: Context): File {
            val appContext = context.applicationContext
            // The folder sits in the app-specific external files area. The result of mkdirs is
            // ignored, so an existing folder is simply returned.
            return File(appContext.getExternalFilesDir(null), "inspectionMedia").apply { mkdirs() }
        }

        @Suppress("DEPRECATION")
        fun restoreImmersiveMode(context: CameraXRecorder) {
            context.binding.fragmentContainer.systemUiVisibility = SYSTEM_UI_FLAG_LOW_PROFILE or
                    SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_FULLSCREEN or
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        /**
         * A one-way switch: nothing shown sets goBack back to false, so after this call back
         * presses finish the activity normally.
         */
        fun canGoBack(context: CameraXRecorder){
            context.goBack = true
        }
    }
}
