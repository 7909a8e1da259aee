/*
 * Lists the media items of one upload record, read from the shared
 * ServiceCartUtils.scMediaUploadMediaDataDb slot, and previews a chosen item in place. onCreate
 * builds an S3 TransferUtility before the adapter, so transfer state can be looked up by id, then
 * fills the list or finishes when there is nothing to show. setSelectedItem plays a video or shows
 * an EXIF-rotated image, and back closes an open preview before leaving the screen.
 */
package com.belmebex.android.serviceCart.activities

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.MediaController

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.bumptech.glide.Glide
import com.belmebex.android.databinding.ActivityScMediaItemUploadTrackerBinding
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScMediaItemDb
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb
import com.belmebex.android.serviceCart.adapters.ScMediaItemUploadAdapter
import com.belmebex.android.serviceCart.utils.ServiceCartUtils
import com.belmebex.android.utils.AWSUtils

import java.io.File
import java.io.IOException

import timber.log.Timber

class ScMediaItemUploadTracker : AppCompatActivity() {

    private lateinit var transferUtility: TransferUtility
    private lateinit var scMediaItemUploadAdapter: ScMediaItemUploadAdapter
    /**
     * Read once in onCreate from the slot that the upload list screen sets just before starting
     * this activity; null or an empty item list makes the screen finish.
     */
    private var scUploadMediaDataDb: ScUploadMediaDataDb? = null
    /**
     * Overwritten by each setSelectedItem call on a camera image and only used within that call.
     */
    private var exif: ExifInterface? = null

    private lateinit var binding: ActivityScMediaItemUploadTrackerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScMediaItemUploadTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.uploadStatustoolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = ""

        scUploadMediaDataDb = ServiceCartUtils.scMediaUploadMediaDataDb

        // Must run before prepareItemList: the adapter receives this activity, and
        // isUploadCompleted reads transferUtility, which is lateinit until this call.
        makeComplimentaryConfigs()
        prepareItemList()

        val mediaController = MediaController(this);
        mediaController.setAnchorView(binding.videoPreviewer)
        binding.videoPreviewer.setMediaController(mediaController)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Close any open preview instead of leaving the screen
        if (binding.imagePreviewer.isVisible || binding.videoPreviewerParent.isVisible) {
            // Both previewers are hidden together, so one back press closes whichever is open and
            // the next one leaves the screen.
            binding.imagePreviewer.visibility = View.GONE
            binding.videoPreviewerParent.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }


    private fun makeComplimentaryConfigs(){
        val s3: AmazonS3 = AWSUtils.getS3Client()
        transferUtility =
            TransferUtility(s3, applicationContext)
    }

    private fun prepareItemList(){
        // With nothing to list the screen finishes without creating the adapter, so
        // scMediaItemUploadAdapter stays uninitialised.
        if(scUploadMediaDataDb == null || scUploadMediaDataDb!!.scMediaItemDbs.isEmpty()){
            finish()
            return
        }

        binding.mediaRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        scMediaItemUploadAdapter = ScMediaItemUploadAdapter(this, scUploadMediaDataDb)
        binding.mediaRecyclerView.adapter = scMediaItemUploadAdapter
    }


    /**
     * Only COMPLETED counts as done (the SDK drops a completed transfer's record). Every other
     * transfer state returns false.
     */
    fun isUploadCompleted(observerId: Int): Boolean {
        // A lookup that returns null also maps to COMPLETED, so an unknown id reads as done.
        return TransferState.COMPLETED == (transferUtility.getTransferById(observerId)?.state ?: TransferState.COMPLETED)
    }

    fun setSelectedItem(selectedMediaItem: ScMediaItemDb) {
        // Both previews are hidden first, so a skipped or failed load leaves none showing rather
        // than the previous item.
        binding.imagePreviewer.visibility = View.GONE
        binding.videoPreviewerParent.visibility = View.GONE

        val file = File(selectedMediaItem.filePath)
        if(selectedMediaItem.isVideo){
            if(file.exists()){
                binding.videoPreviewer.setVideoPath(file.absolutePath)
                binding.videoPreviewerParent.visibility = View.VISIBLE
                binding.videoPreviewer.start()
            }
            return
        }

        try {
            // rotating the bitmap image to fix the rotation due to capturing of image.
            var bitmap = BitmapFactory.decodeFile(selectedMediaItem.filePath) ?: return
            // Gallery picks are shown as decoded; only camera captures are rotated.
            if (!selectedMediaItem.isFromGallery) {
                exif = ExifInterface(selectedMediaItem.filePath)
                val orientation = exif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                // An absent tag gives the default 0, which falls to else and rotates by 0, as
                // ORIENTATION_NORMAL does. Example: ROTATE_90 on a 4000x3000 bitmap yields a
                // 3000x4000 bitmap.
                val rotationAngle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

            }

            Glide.with(this)
                .load(bitmap)
                .into(binding.imagePreviewer)
            // Made visible only after the load is queued, so an IOException from reading EXIF
            // leaves the preview hidden.
            binding.imagePreviewer.visibility = View.VISIBLE
        } catch (e: IOException) {
            Timber.i(e)
        }
    }

}
