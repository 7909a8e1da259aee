/*
 * Lists the service advisors who follow one conversation thread, under a toolbar titled with the
 * followers string and an up arrow. onCreate takes the advisor list from the application object
 * and the thread's followers from the "followers" intent extra. It matches the two by user UUID
 * and hands the matches to FollowersListAdapter. Both the up arrow and the back button close the
 * screen through handleBackClick.
 */
package com.belmebex.android.Communications

import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.Communications.adapters.FollowersListAdapter
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.model.DealerAssociateLiteExtended
import com.belmebex.android.model.multiDealerModels.communications.response.ThreadFollowers

class CustomerFollowersActivity : AppCompatActivity() {
    private lateinit var followersListView : ListView
    private var followersListAdapter: FollowersListAdapter? = null
    private var dealerAssociateList: List<DealerAssociateLiteExtended>? = null
    private var followersInput: ThreadFollowers? = null
    private lateinit var binding : com.belmebex.android.databinding.ActivityCustomerFollowersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.belmebex.android.databinding.ActivityCustomerFollowersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.customerFollowersToolbar)
        supportActionBar?.apply {
            this.title = getString(R.string.followers)
            this.setDisplayHomeAsUpEnabled(true)
        }
        dealerAssociateList =
            MyApplication.get(this@CustomerFollowersActivity).userList.serviceAdvisorList
        // The cast is non-null, so a missing "followers" extra throws here instead of leaving
        // followersInput null.
        followersInput = intent.getSerializableExtra("followers") as ThreadFollowers

        // Keep only the service advisors that appear among the thread's followers
        val dealerAssociateListVisible = mutableListOf<DealerAssociateLiteExtended>()
        if(followersInput?.userEvents != null) {
            for (u in followersInput?.userEvents!!) {
                // A follower without a uuid or a departmentUuid is skipped even if an advisor has
                // that UUID.
                if (u.user != null && u.user!!.uuid != null && u.user!!.departmentUuid != null) {
                    // The advisor list is force-unwrapped, so a null list throws as soon as one
                    // follower passes the check above.
                    for (das in (dealerAssociateList as MutableList<DealerAssociateLiteExtended>?)!!) {
                        if (u.user!!.uuid == das.userUUID) {
                            dealerAssociateListVisible.add(das)
                            // Stopping at the first match adds at most one advisor per follower.
                            // Example: followers A and B with advisors A and C give the list [A],
                            // in follower order.
                            break
                        }
                    }
                }
            }
        }

        followersListAdapter = FollowersListAdapter(this, dealerAssociateListVisible)
        binding.followersListView.adapter = followersListAdapter
        followersListAdapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == android.R.id.home){
            handleBackClick()
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish runs before super, so the activity is already finishing when the default back
        // handling runs.
        handleBackClick()
        super.onBackPressed()
    }

    private fun handleBackClick(){
        finish()
    }
}
