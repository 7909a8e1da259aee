package com.belmebex.android.serviceCart.recorder

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityScCameraRecorderBinding

/**
 * Records videos and takes photos for the inspection in ServiceCartUtils.mpi. The camera screen is
 * ScCameraFragment; the captured media goes to ScReviewAttachment.
 */
class ScCameraRecorder : AppCompatActivity() {

    private lateinit var binding: ActivityScCameraRecorderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScCameraRecorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.sc_fragment_container, ScCameraFragment())
                .commit()
        }
    }
}
