/*
 * Shows the internal and external notification subscribers of a message thread in two lists and
 * lets the user add or revoke them. onCreate reads the thread and the customer UUID from the
 * launching intent. It then builds one adapter per list around the activity's own subscriber lists
 * and starts a background load for both. Adding goes through an associate search screen started
 * for a result, while revoking arrives through the adapter's revoke callback. Either way a
 * subscriber-event task is sent, and refereshSubscriberList is the method that edits the lists and
 * redraws them according to the event name.
 */
package com.belmebex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.asyncTasks.NotificationAsyncTask;
import com.belmebex.android.asyncTasks.NotificationSubscriberAsyncTask;
import com.belmebex.android.customView.NotificationAdapter;
import com.belmebex.android.model.AssociateSearchResult;
import com.belmebex.android.model.Subscribers;
import com.belmebex.android.model.ThreadViewData;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements NotificationAdapter.RevokeSubscriberListener {

  /**
   * Backing list for the internal adapter; refereshSubscriberList edits it in place and then
   * notifies internalSubsAdapter.
   */
  private List<Subscribers> internalSubscribers = new ArrayList<Subscribers>();

  private List<Subscribers> externalSubscribers = new ArrayList<Subscribers>();

  /**
   * Request codes that tell onActivityResult which list a picked associate belongs to; the two
   * values must differ.
   */
  private static final int ADD_INTERNAL_SUBS = 1111;

  private static final int ADD_EXTERNAL_SUBS = 2222;

  private NotificationAdapter internalSubsAdapter;

  private NotificationAdapter externalSubsAdapter;

  private ListView internalListView;

  private ListView externalListView;

  private ProgressBar notificationProgressBar;

    private ThreadViewData threadViewData;

    private String custUUID;

    /**
     * Read from the application object and used for add and revoke events, whereas the initial
     * load in onCreate uses the dealer IDs carried by threadViewData.
     */
    private Long dealerID;

    private Long dealerDepartmentID;
    
    private TextView internalSubscriberLabel;

    private TextView externalSubscriberLabel;

  public List<Subscribers> getInternalSubscribers() {
    return internalSubscribers;
  }

  public void setInternalSubscribers(List<Subscribers> internalSubscribers) {
    this.internalSubscribers = internalSubscribers;
  }

  public List<Subscribers> getExternalSubscribers() {
    return externalSubscribers;
  }

  public void setExternalSubscribers(List<Subscribers> externalSubscribers) {
    this.externalSubscribers = externalSubscribers;
  }

  /**
   * Reads threadViewData, so it is only valid after onCreate has taken that object from the
   * intent.
   */
  public String getCurrentAssignee() {
      return threadViewData.getAssigneeName();
    }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);
    // Only builds whose application ID contains this package string recolour the two section
    // labels; all other builds keep the layout's colours.
    if(BuildConfig.APPLICATION_ID.contains("com.connect.android.app")){
        internalSubscriberLabel = (TextView) findViewById(R.id.internalSubscribers);
        externalSubscriberLabel = (TextView) findViewById(R.id.externalSubscribers);
        internalSubscriberLabel.setTextColor(getResources().getColor(R.color.roStatusYellow));
        externalSubscriberLabel.setTextColor(getResources().getColor(R.color.roStatusYellow));
    }

      dealerID = ((MyApplication)getApplication()).getDealerID();

      dealerDepartmentID = ((MyApplication)getApplication()).getDealerDepartmentID();

    Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getResources().getString(R.string.notifications));
    notificationProgressBar = (ProgressBar) findViewById(R.id.progressBarNotification);

      // The intent must carry a serialized ThreadViewData under this key. The adapters and the
      // load task below dereference it, so this step must stay ahead of them.
      threadViewData = (ThreadViewData)this.getIntent().getSerializableExtra("threadViewData");

      custUUID = this.getIntent().getStringExtra("custUUID");

    internalListView = (ListView) findViewById(R.id.internalSubscribersList);
    // The boolean marks this adapter as the internal one (the external adapter gets false). The
    // assignee name is read once here and passed as a value.
    internalSubsAdapter = new NotificationAdapter(internalSubscribers,NotificationActivity.this,true, getCurrentAssignee());

    internalListView.setAdapter(internalSubsAdapter);

    internalListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int i) {

      }

      @Override
      public void onScroll(AbsListView absListView, int i, int i1, int i2) {


      }
    });

    externalListView = (ListView) findViewById(R.id.externalSubscribersList);
    externalSubsAdapter = new NotificationAdapter(externalSubscribers,NotificationActivity.this,false, getCurrentAssignee());
    externalListView.setAdapter(externalSubsAdapter);

    externalListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView absListView, int i) {

      }

      @Override
      public void onScroll(AbsListView absListView, int i, int i1, int i2) {


      }
    });

      // Loads both subscriber lists in one task, passing the mode string BOTH with the thread's
      // dealer, customer and department IDs, the base view API address and the customer UUID.
      new NotificationAsyncTask (NotificationActivity.this).execute(threadViewData.getDealerID(), threadViewData.getCustomerID(), threadViewData.getDealerDepartmentID(), "BOTH", "https://app.dealerapp.example/viewapi/", custUUID);

  }

    /**
     * The View parameter matches what Android requires for click handlers named in an XML layout.
     * The current internal IDs go along as strings, so associates 12 and 40 are sent as "12" and
     * "40".
     */
    public void addInternalSubscribers(View view){
      Intent addSubscribersIntent = new Intent(this, DealerAssociateSearchActivity.class);

      addSubscribersIntent.putExtra("threadViewData",threadViewData);
      addSubscribersIntent.putExtra("eventName","INTERNAL_SUBSRICTION_ADDED");
      ArrayList<String> subscriberIds = getSubscriberIds(internalSubscribers);
      addSubscribersIntent.putStringArrayListExtra("subscriberIds", subscriberIds);

      startActivityForResult(addSubscribersIntent, ADD_INTERNAL_SUBS);
    }

    public void addExternalSubscribers(View view){
      Intent addSubscribersIntent = new Intent(this, DealerAssociateSearchActivity.class);

      addSubscribersIntent.putExtra("threadViewData",threadViewData);

      addSubscribersIntent.putExtra("eventName","EXTERNAL_SUBSRIPTION_ADDED");
      ArrayList<String> subscriberIds = getSubscriberIds(externalSubscribers);
      addSubscribersIntent.putStringArrayListExtra("subscriberIds", subscriberIds);

      startActivityForResult(addSubscribersIntent, ADD_EXTERNAL_SUBS);
    }

  public ListView getInternalListView() {
    return internalListView;
  }

  public ListView getExternalListView() {
    return externalListView;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The toolbar's up arrow just finishes this activity, returning to whatever launched it.
    switch(item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public ProgressBar getNotificationProgressBar() {
    return notificationProgressBar;
  }

  public void showFailureToast(){

      Toast.makeText(NotificationActivity.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
  }

  /**
   * isInternal is unboxed, so it must be non-null; it chooses which revoke event is sent. The list
   * itself only changes once refereshSubscriberList is called with that event.
   */
  @Override
  public void onRevokeButtonClick(Subscribers subscribersInfo, Boolean isInternal) {

      String eventName;

      if(isInternal){
          eventName = "INTERNAL_SUBSRICTION_REVOKED";
      }else{
          eventName = "EXTERNAL_SUBSRIPTION_REVOKED";
      }

      new NotificationSubscriberAsyncTask(NotificationActivity.this).execute(dealerID, dealerDepartmentID, threadViewData.getCustomerID(), eventName, subscribersInfo,
              "https://app.dealerapp.example/viewapi/registersubscriptionevent", custUUID);

  }


  public void showToastMessage(String msg){

      Toast.makeText(NotificationActivity.this, msg, Toast.LENGTH_SHORT).show();
  }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to

        if ((requestCode == ADD_INTERNAL_SUBS || requestCode == ADD_EXTERNAL_SUBS)) {

            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                // Reached only for the two request codes with RESULT_OK, so data is expected to
                // hold an AssociateSearchResult. A cancelled search falls through to super and
                // sends nothing.
                AssociateSearchResult result = (AssociateSearchResult)data.getSerializableExtra("AssociateSearchResult");
                Subscribers subscribers =new  Subscribers();

                subscribers.setDealerAssociateID(Long.valueOf(result.getDealerAssociateID()));
                subscribers.setDealerAssociateName(result.getAssociateName());

                String eventName;

                // The request code, not anything in the result, decides between internal and
                // external.
                if(requestCode == ADD_INTERNAL_SUBS){
                    eventName = "INTERNAL_SUBSRICTION_ADDED";
                }
                else{
                    eventName = "EXTERNAL_SUBSRIPTION_ADDED";
                }

                // Nothing is added to a list here; the new subscriber appears only when
                // refereshSubscriberList receives the matching added event.
                new NotificationSubscriberAsyncTask(NotificationActivity.this).execute(dealerID, dealerDepartmentID, threadViewData.getCustomerID(), eventName,subscribers, "https://app.dealerapp.example/viewapi/registersubscriptionevent", custUUID);

            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

  /**
   * Event names are compared ignoring case, and an unrecognised name changes nothing. Removal
   * finds the entry through Subscribers.equals; if no listed entry is equal, the list stays the
   * same but the adapter is still notified. Adding appends with no duplicate check.
   */
  public void refereshSubscriberList(Subscribers subscriber, String eventName) {
        if("INTERNAL_SUBSRICTION_REVOKED".equalsIgnoreCase(eventName)){
                internalSubscribers.remove(subscriber);
                internalSubsAdapter.notifyDataSetChanged();

        }else if("EXTERNAL_SUBSRIPTION_REVOKED".equalsIgnoreCase(eventName)){
                externalSubscribers.remove(subscriber);
                externalSubsAdapter.notifyDataSetChanged();

        }else if("INTERNAL_SUBSRICTION_ADDED".equalsIgnoreCase(eventName)){
            internalSubscribers.add(subscriber);
            internalSubsAdapter.notifyDataSetChanged();
        }else if("EXTERNAL_SUBSRIPTION_ADDED".equalsIgnoreCase(eventName)){
            externalSubscribers.add(subscriber);
            externalSubsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the list order and returns an empty list for an empty input; each ID is converted with
     * String.valueOf.
     */
    private ArrayList<String> getSubscriberIds(List<Subscribers> subscribers){
        ArrayList<String> subscriberIds = new ArrayList<>();
        for(Subscribers sub: subscribers){
            subscriberIds.add(String.valueOf(sub.getDealerAssociateID()));
        }

        return subscriberIds;
    }
}
