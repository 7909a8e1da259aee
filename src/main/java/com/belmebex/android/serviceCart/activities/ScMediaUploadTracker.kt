/*
 * Lists the upload records stored in the ObjectBox box for ScUploadMediaDataDb and opens the
 * per-item tracker for a tapped record. The box must be opened in makeComplimentaryConfigs before
 * prepareItemList reads it. A tap places the record in the shared
 * ServiceCartUtils.scMediaUploadMediaDataDb slot, which ScMediaItemUploadTracker reads in its
 * onCreate. onResume refreshes the list from the box and closes the screen once the box is empty.
 */
package com.belmebex.android.serviceCart.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityScMediaUploadTrackerBinding
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb
import com.belmebex.android.serviceCart.adapters.ScMediaUploadAdapter
import com.belmebex.android.serviceCart.utils.ServiceCartUtils
import com.belmebex.android.utils.AWSUtils

import io.objectbox.Box

class ScMediaUploadTracker : AppCompatActivity(), ScMediaUploadAdapter.OnItemClickListener {

    private lateinit var transferUtility: TransferUtility
    private lateinit var scMediaUploadAdapter: ScMediaUploadAdapter
    private var observer: TransferObserver? = null
    private lateinit var scUploadItemList: List<ScUploadMediaDataDb>
    lateinit var scUploadMediaBox: Box<ScUploadMediaDataDb>

    private lateinit var binding: ActivityScMediaUploadTrackerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScMediaUploadTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.uploadStatustoolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = ""

        // Order matters: prepareItemList and onResume read scUploadMediaBox, which is lateinit
        // until this call.
        makeComplimentaryConfigs()
        prepareItemList()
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


    private fun makeComplimentaryConfigs(){
        val s3: AmazonS3 = AWSUtils.getS3Client()
        scUploadMediaBox = MyApplication.get(this).boxStore.boxFor(ScUploadMediaDataDb::class.java)
        transferUtility =
            TransferUtility(s3, applicationContext)
    }

    override fun onResume() {
        super.onResume()
        // Runs before the box is read, so the emptiness check and the adapter both see the box as
        // this call leaves it; onResume also follows onCreate, so the list is reloaded on first
        // start too.
        ServiceCartUtils.deleteUploadedData()
        if(scUploadMediaBox.all.isEmpty()){
            // Finishing here keeps updateData from touching the adapter when prepareItemList never
            // created it.
            finish()
            return
        }
        scMediaUploadAdapter.updateData(scUploadMediaBox.all)
    }

    private fun prepareItemList(){
        scUploadItemList = scUploadMediaBox.all
        if (scUploadItemList.isNotEmpty()) {
            binding.mediaRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            scMediaUploadAdapter = ScMediaUploadAdapter(this, scUploadItemList)
            scMediaUploadAdapter.setOnItemClickListener(this)
            binding.mediaRecyclerView.adapter = scMediaUploadAdapter
        } else {
            // An empty box at start shows a short toast and closes the screen without creating the
            // adapter.
            Toast.makeText(this, this.resources.getString(R.string.noInspection), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onItemClick(position: Int) {
        // The position indexes the list loaded in prepareItemList, not the data later passed to
        // updateData.
        val clickedItem: ScUploadMediaDataDb = scUploadItemList[position]
        ServiceCartUtils.scMediaUploadMediaDataDb = clickedItem
        startActivity(Intent(this, ScMediaItemUploadTracker::class.java))
    }

}
