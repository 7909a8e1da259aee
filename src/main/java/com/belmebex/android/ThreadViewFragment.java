/*
 * Shows a paged list of message threads for one filter, with a customer search overlay and, when
 * multi-dealer mode is on, a dealership switcher. onCreateView binds the views and click handlers.
 * onActivityCreated injects the services, attaches the adapter, wires the search, scroll, touch
 * and item listeners, and requests the first page. getThreadViewData posts a FilterViewRequest and
 * either replaces or extends threadViewDataList, which the adapter renders; doNotFireFetchRequest
 * stops scroll paging while a request is pending or after an empty page. Typing three or more
 * characters runs a customer search, and tapping a result fetches thread metadata before opening a
 * message screen.
 */
package com.belmebex.android;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.customView.SearchViewAdapter;
import com.belmebex.android.customView.ThreadViewAdapter;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerSearchResult;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.FilterViewRequest;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.services.GenericSearchService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The arguments bundle must hold "filterName" and "title"; onCreateView reads getArguments()
 * without a null check.
 */
public class ThreadViewFragment extends Fragment {
	private static final String SEARCH_BACKEND = "0 1 1";
	private static final String SEARCH_ID = "9 6 7";
	
	LinearLayout dealerParent;
	RelativeLayout noInternetBanner;
	TextView noDataTextView;
	SearchView searchView;
	TextView dealerNameText;
	ImageButton selectDealer;
	Button retryThreadView;
	View view;
	/**
	 * Page size sent with every thread request. It is static, so all instances share it.
	 */
	static int itemCount=7;
	/**
	 * The pending search is kept so that a newer query, or clearing the text, can cancel it before
	 * its results arrive.
	 */
	Call<CustomerWithDealerOrderListResponse> searchRequest;
	/**
	 * The pending page request is kept so that switching dealers can cancel it before it writes
	 * into the cleared list.
	 */
	private Call<List<ThreadViewData>> threadViewRequest;
	
	public ThreadViewFragment() {
	}
	
	String filterName;
	/**
	 * These fields stay null until onActivityCreated runs inject, so nothing in onCreateView may
	 * call them.
	 */
	@Inject CustomerInterface customerInterface;
	@Inject GenericSearchService genericSearchService;
	@Inject Inbox2Service inbox2Service;
	@Inject VehiclePickUpDropOffService vehiclePickUpDropOffService;
	ProgressBar loadingView;
	/**
	 * Set to true when each page request starts. It goes back to false only when a non-empty page
	 * arrives, so after an empty page, an error status or a failure, scrolling to the end fetches
	 * nothing until pull-to-refresh or retry succeeds.
	 */
	Boolean doNotFireFetchRequest=false;
	String title;
	/**
	 * Incremented by each end-of-list fetch and reset to 1 by pull-to-refresh and by a dealer
	 * switch.
	 */
	int pageNo = 1;
	ListView listView,searchListView;
	private Session session;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ThreadViewAdapter threadViewAdapter;
	/**
	 * Becomes true on the first touch-down on the list. onScroll can report first + count == total
	 * before any touch, for example on a short list, and this flag keeps that from paging.
	 */
	private Boolean userScrolled = false;
	/**
	 * The list handed to ThreadViewAdapter. It is only cleared and appended, never reassigned, and
	 * renderThreads then notifies the adapter.
	 */
	List<ThreadViewData> threadViewDataList = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Phone number of the last tapped search result. openMessageActivity reads it when the
	 * metadata response returns, so a later tap before that response changes which number is sent.
	 */
	String custPhonerNumber;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.filter_layout, container, false);
		// filterName selects which thread list the server returns. title becomes the action bar
		// title in onActivityCreated.
		filterName = getArguments().getString("filterName");
		title = getArguments().getString("title");
		dealerParent = (LinearLayout) view.findViewById(R.id.dealerParent);
		dealerNameText = view.findViewById(R.id.dealerNameText);
		dealerNameText = (TextView) view.findViewById(R.id.dealerNameText);
		selectDealer = (ImageButton) view.findViewById(R.id.selectDealer);
		// If no session exists, the exception is only printed and session stays null.
		try{
			session = MyApplication.get(getActivity()).getSession();
		} catch (NoSessionFoundException e1) {
			e1.printStackTrace();
		}
		//Setting dealername
		if(PickupDeliveryV3Utils.isMultiDealerActive()) {
			setDealerName();
			dealerParent.setVisibility(View.VISIBLE);
		} else {
			dealerParent.setVisibility(View.GONE);
		}

		// The name, the button and the whole row share one handler, so a tap anywhere on the row
		// opens the picker.
		dealerNameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			showDealerList();
			}
		});

		selectDealer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDealerList();
			}
		});
		dealerParent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDealerList();
			}
		});
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshThread);
		listView=(ListView)view.findViewById(R.id.inboxView);
		loadingView=(ProgressBar)view.findViewById(R.id.progressBar2);
		searchListView=(ListView)view.findViewById(R.id.searchListView);
		noDataTextView = (TextView) view.findViewById(R.id.noDataTextView);
		searchView = (SearchView) view.findViewById(R.id.searchView);
		noInternetBanner = (RelativeLayout)view.findViewById(R.id.noInternetBanner);
		retryThreadView = (Button)view.findViewById(R.id.retryThreadViewBtn);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				Log.i("ThreadRefresh", "onRefresh called from SwipeRefreshLayout");
				swipeRefreshLayout.setRefreshing(true);
				// Pull-to-refresh always asks for page 1, which replaces the list when rows come
				// back; pageNo is reset to match.
				pageNo = 1;
				getThreadViewData(filterName, 1);
			}
		});

		retryThreadView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				retryThreadView();
			}
		});

		//Check the network State and show retry button if there is no internet initially
		checkNetworkState();

		return view;
	}

	private void showDealerList() {

		// dAList and dealerNameList keep the same order, so the index i picked in the dialog maps
		// directly to dAList.get(i).
		final List<DealerAssociateLiteMobileDb> dAList = PickupDeliveryV3Utils.getUniqueUserList();

		List<String> dealerNameList = new ArrayList<>();
		for(DealerAssociateLiteMobileDb dealerAssociate : dAList) {
			dealerNameList.add(dealerAssociate.dealer.getTarget().getName());
		}
		final CharSequence[] dealerList = dealerNameList.toArray(new CharSequence[dealerNameList.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getResources().getString(R.string.select_dealership_filter_label));
		builder.setItems(dealerList, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dealerNameText.setText(dealerList[i]);

				// The converted session replaces both this fragment's session and the
				// application's session.
				session = MobileSessionToSessionConvertor.convertMkSessionToSession(dAList.get(i));
				//set session_id in sharedPreference
				Utils.saveSharedPreference(getString(R.string.session_id), "", getActivity());
				Utils.saveSharedPreference("sessionJSON", "", getActivity());

				MyApplication.get(getActivity()).setSession(session);
				// The old dealer's request is cancelled, and the list and paging state are reset,
				// before the fragment is rebuilt for the new dealer.
				if(threadViewRequest!=null){
					threadViewRequest.cancel();
				}
				threadViewDataList.clear();
				pageNo = 1;
				userScrolled = false;
				searchListView.setVisibility(View.GONE);
				// pageNo was reset just above, so the rebuilt view fetches page 1 for the new
				// session.
				restartFragment();
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int i) {
				d.cancel();
			}
		});
		// The dialog can only be closed by picking a dealer or pressing Cancel, not by tapping
		// outside it.
		builder.setCancelable(false);
		builder.show();
	}

	private void setDealerName() {
		dealerNameText.setText(session.getDealerUser().getDealer().getName());
	}
	/**
	 * Detaching and then reattaching the same fragment tears down and recreates its view, so view
	 * creation runs again with the new session and dealer name.
	 */
	private void restartFragment() {
		FragmentTransaction fragmentTransaction = getActivity().getFragmentManager().beginTransaction();

		// setReorderingAllowed exists only from API 26. Passing false keeps the detach and attach
		// executed in the order written.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			fragmentTransaction.setReorderingAllowed(false);
		}
		fragmentTransaction.detach(this).attach(this).commit();
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
		// Injection happens here, after the view exists; the injected services are null before
		// this call.
		MyApplication.get(getActivity()).getAppComponent().inject(this);
		threadViewAdapter = new ThreadViewAdapter(threadViewDataList,getActivity());
		listView.setAdapter(threadViewAdapter);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				// Returning false leaves submit handling to the SearchView itself. All searching
				// happens as the text changes.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				// Blank text cancels any pending search and shows the inbox again. One or two
				// characters show the inbox without cancelling. Three or more search. The length
				// check uses the untrimmed text, so "ab" shows the inbox, while "abc" and "  a"
				// both search.
				if(s.trim().isEmpty()) {
					if(searchRequest!=null){
						searchRequest.cancel();
					}
					searchListView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					swipeRefreshLayout.setVisibility(View.VISIBLE);
				}  else  if(s.length()>=3) {
					getSearchResult(s);
				} else {
					searchListView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					swipeRefreshLayout.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				searchListView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				swipeRefreshLayout.setVisibility(View.VISIBLE);
				return false;
			}
		});
		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				
				// Items come from SearchViewAdapter as CustomerSearchResult. The customer ID is
				// stored as a string and parsed back to a Long here.
				CustomerSearchResult customerSearchResult=(CustomerSearchResult) adapterView.getItemAtPosition(i);
				Long customerID=Long.valueOf(customerSearchResult.getCustomerID());
				Long dealerID = ((MyApplication)getActivity().getApplication()).getDealerID();
				Long departmentID = ((MyApplication)getActivity().getApplication()).getDealerDepartmentID();
				custPhonerNumber = customerSearchResult.getCustPhoneNumber();

				// The catch covers failures while starting the metadata request; response errors
				// are handled in its callbacks.
				try {
					getThreaMetaData(customerID,dealerID , departmentID);
				} catch (Exception e){
					Timber.i(e);
				}
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
			}
			@Override
			public void onScroll(AbsListView absListView, int first, int count, int total) {
				
				// onScroll fires repeatedly at the bottom, and the flag allows only one request at
				// a time. Example: first=3, count=4, total=7 means the last row is visible, so
				// pageNo goes from 1 to 2 and page 2 is requested.
				if (!doNotFireFetchRequest) {
					if (userScrolled
							&& (first + count == total)) {
						loadingView.setVisibility(View.VISIBLE);
						// The swipe spinner is turned off and the bottom progress bar is shown for
						// paging loads.
						swipeRefreshLayout.setRefreshing(false);
						pageNo++;
						getThreadViewData(filterName, pageNo);
					}
				}
			}
		});
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				// ACTION_MASK strips the pointer-index bits. Returning false lets the list still
				// scroll and handle clicks.
				switch(motionEvent.getAction() & MotionEvent.ACTION_MASK){
					case MotionEvent.ACTION_DOWN:
						if(v == listView) userScrolled = true;
						break;
				}
				return false;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes threadViewDataList directly, which is the adapter's backing
                // list.
                ThreadViewData threadViewData = threadViewDataList.get(i);
                Bundle bundle = AnalyticsHelper.getInstance().getBundle();
                bundle.putLong("customer_id",threadViewData.getCustomerID());
                mFirebaseAnalytics.logEvent("thread_opened",bundle);
                List<DealerSetupOption> dealerSetupOptions = null;
                try {
                    dealerSetupOptions = session.getDealerUser().getDealer().getDealerSetupOptions();
                } catch (Exception e) {
                    Timber.e("Exception in Getting Universal Messaging Enabled DSO Value",e);
                }
                Intent intent;
                // The dealer setup option chooses the V2 message screen. If reading the options
                // threw, null is passed to the check.
                if(Utils.checkDealerSetupOption(dealerSetupOptions,"communications.android.message.fetch.api.migration.rollout")) {
                    intent = new Intent(getActivity(), MessageViewActivityV2.class);
                } else {
                    intent = new Intent(getActivity(), MessageViewActivity.class);
                }
                intent.putExtra("threadViewData", threadViewData);
                startActivity(intent);
            }
        });

		((NavBarActivity)getActivity()).getSupportActionBar().setTitle(title);
		// The first page is requested with the spinner already showing. pageNo is 1 unless
		// something changed it earlier.
		swipeRefreshLayout.setRefreshing(true);
		getThreadViewData(filterName, pageNo);
	}
	
	/**
	 * The host activity must be a BaseBelmeBexActivity, or this cast fails.
	 */
	void dismissProgress() {
		((BaseBelmeBexActivity) getActivity()).dismissProgress();
	}

	/**
	 * Shows a blocking progress dialog, requests thread metadata for the customer with a null
	 * second argument, and opens the message screen from the response. The dialog is dismissed on
	 * both success and failure.
	 */
	private void getThreaMetaData(final Long customerID ,final Long dealerID , final Long departmentID){
		((BaseBelmeBexActivity)getActivity()).showProgress("Fetching details", "Please wait");
		inbox2Service.getThreadMetaData(customerID,null, dealerID, departmentID)
				.enqueue(new Callback<ThreadInfo>() {
					@Override
					public void onResponse(Call<ThreadInfo> call,
							Response<ThreadInfo> response) {
						checkNetworkState();
						// For a non-2xx response, body() is null; openMessageActivity then sends
						// only the customer, department and dealer IDs.
						openMessageActivity(response.body(),customerID,departmentID,dealerID);
						dismissProgress();
					}
					
					@Override
					public void onFailure(Call<ThreadInfo> call, Throwable t) {
						Timber.e(t);
						dismissProgress();
						checkNetworkState();
					}
				});
	}

	private void getSearchResult(final String s) {
		
		MyApplication.get(getActivity()).getDealerID();
		
		// The previous search is cancelled so an older query's results cannot overwrite newer
		// ones. The cancelled call reaches onFailure with isCanceled() true and is logged at info
		// level.
		if(searchRequest!=null){
			searchRequest.cancel();
		}		
		List<String> dealerUUIDList = new ArrayList<String>();
		// The search is limited to the current session's dealer and uses the first UUID from
		// LoginUtils.getUserUUIDList().
		dealerUUIDList.add(session.getDealerUser().getDealer().getUuid());
		searchRequest =  customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(s, LoginUtils.getUserUUIDList().get(0), dealerUUIDList));
		searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
			@Override
			public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
				checkNetworkState();
				try {
					// Any exception while rendering the results is logged and dropped, so the
					// inbox stays as it was.
					renderSearcResults(response.body(), s);
				} catch (Exception t) {
					Timber.e(t);
				}
			}
			@Override
			public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
				if(call.isCanceled()){
					Timber.i("Request cancelled");
				}else{
					Timber.e(t);
				}
				checkNetworkState();
			}
		});		
	}

	public ListView getListView() {
		return listView;
	}

	public ListView getSearchListView() {
		return searchListView;
	}
	/**
	 * Skips null entries and entries without customer info. A null response gives an empty list,
	 * and the search list is still shown in place of the inbox. The adapter is created on first
	 * use and reused for every later search.
	 */
	private void renderSearcResults(CustomerWithDealerOrderListResponse response,String searchWord) {
		List<CustomerSearchResult> customerSearchResults=new ArrayList<CustomerSearchResult>();
		if(null != response && null != response.getCustomersWithDealerOrder()) {
			for (CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo : response.getCustomersWithDealerOrder()) {				
				if(null != customerInfoWithDealerOrderInfo && null != customerInfoWithDealerOrderInfo.getCustomerInfo()){
					CustomerSearchResult customerSearchResult=new CustomerSearchResult();
					customerSearchResult.setCustomerID(String.valueOf(customerInfoWithDealerOrderInfo.getCustomerInfo().getId()));
					String info=Utils.getCustomerDetail(customerInfoWithDealerOrderInfo);
					customerSearchResult.setCustomerDetail(info);
					//set cust Phone Number in customerSearchResult model
					customerSearchResult.setCustPhoneNumber(Utils.getPhoneFromCustomerInfo(customerInfoWithDealerOrderInfo.getCustomerInfo()));
					customerSearchResults.add(customerSearchResult);
				}
			}
		}
		
			ListView searchListView=getSearchListView();
			searchListView.setVisibility(View.VISIBLE);
			ListView inboxListView=getListView();
			inboxListView.setVisibility(View.GONE);
			swipeRefreshLayout.setVisibility(View.GONE);
			
			SearchViewAdapter  customerSearchViewAdapter=(SearchViewAdapter) searchListView.getAdapter();
			if(customerSearchViewAdapter==null){
				customerSearchViewAdapter=new SearchViewAdapter(getActivity());
				searchListView.setAdapter(customerSearchViewAdapter);
			}
			// The query is split on single spaces, so "john smith" gives the adapter the words
			// ["john", "smith"].
			customerSearchViewAdapter.setWords(searchWord.split(" "));
			customerSearchViewAdapter.setCustomerSearchResults(customerSearchResults);
			customerSearchViewAdapter.notifyDataSetChanged();
	}
	
	/**
	 * The customer, department and dealer IDs are always set. Thread ID, assignee, order and name
	 * are set only when metadata arrived. The phone number comes from the last tapped search
	 * result.
	 */
	protected void openMessageActivity(ThreadInfo threadInfo, Long customerID, Long departmentID, Long dealerID) {
		ThreadViewData threadViewData = new ThreadViewData();
		threadViewData.setCustomerID(customerID);
		threadViewData.setDealerDepartmentID(departmentID);
		threadViewData.setDealerID(dealerID);
		
		if(threadInfo!=null){
			threadViewData.setThreadID(threadInfo.getThreadId());
			threadViewData.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
			threadViewData.setAssigneeName(threadInfo.getThreadAssignee());
			threadViewData.setOrderNumber(threadInfo.getLatestRoNumber());
			threadViewData.setOrderStatus(threadInfo.getLatestRoStatus());
			threadViewData.setCustomerName(threadInfo.getCustomerName());
		}
		List<DealerSetupOption> dealerSetupOptions = null;
		try {
			dealerSetupOptions = session.getDealerUser().getDealer().getDealerSetupOptions();
		} catch (Exception e) {
			Timber.e("Exception in Getting Universal Messaging Enabled DSO Value",e);
		}
		Intent intent;
		if(Utils.checkDealerSetupOption(dealerSetupOptions,"communications.android.message.fetch.api.migration.rollout")) {
			intent = new Intent(getActivity(), MessageViewActivityV2.class);
		} else {
			intent = new Intent(getActivity(), MessageViewActivity.class);
		}
		intent.putExtra("threadViewData", threadViewData);
		intent.putExtra("custPhoneNumber",custPhonerNumber);
		getActivity().startActivity(intent);	
	}
	
	/**
	 * call Thread ViewData API
	 * @param filterName
	 */
	private void getThreadViewData(String filterName, int pageNumber) {
		// The request carries the dealer ID and the dealer associate ID from the application
		// object, plus the filter, the page number and itemCount.
		Long ddaID = ((MyApplication)getActivity().getApplication()).getDealerID();
		Long assignedID = ((MyApplication)getActivity().getApplication()).getDealerAssociateID();

		FilterViewRequest request = new FilterViewRequest();
		request.setDealerID(ddaID);
		request.setDealerAssociateID(assignedID);
		request.setFilterName(filterName);
		request.setPageNo(pageNumber);
		request.setItemCount(itemCount);

		// Each page after the first sends the last loaded row's lastMessageOn as a cursor; for
		// example, after 7 rows, page 2 sends row 7's date. If the list is empty, get(-1) throws,
		// the exception is logged, and the request goes out without a date.
		if(pageNumber!=1){
			try {
				request.setLastMessageReceivedDate(String.valueOf(threadViewDataList.get(threadViewDataList.size()-1).getLastMessageOn()));
			} catch (Exception e){
				Timber.i(e);
			}
		}

		// The flag is set before enqueueing so scroll events during the request cannot start a
		// second fetch.
		doNotFireFetchRequest = true;
		threadViewRequest = inbox2Service.getThreadViewData(request);
		threadViewRequest.enqueue(new Callback<List<ThreadViewData>>(){
			@Override
			public void onResponse(Call<List<ThreadViewData>> call, Response<List<ThreadViewData>> response) {
				checkNetworkState();
				if(response.isSuccessful()){
					List<ThreadViewData> newList = response.body();
					// A non-empty page 1 replaces the list, and later pages append to it. A null
					// or empty body keeps the current rows and leaves paging off.
					if(newList!=null && !newList.isEmpty()) {
						if(pageNumber == 1){//first page
							threadViewDataList.clear();
						}
						threadViewDataList.addAll(newList);
						doNotFireFetchRequest = false;
					}
					else{
						doNotFireFetchRequest = true;
					}
				}
				// renderThreads runs for every HTTP response, including error statuses, so an
				// empty list shows the no-data text.
				renderThreads();
				loadingView.setVisibility(View.GONE);
				if(swipeRefreshLayout!=null){
					swipeRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void onFailure(Call<List<ThreadViewData>> call, Throwable t) {
				Timber.e("Error getting thread list", t);
				loadingView.setVisibility(View.GONE);
				if(swipeRefreshLayout!=null){
					swipeRefreshLayout.setRefreshing(false);
				}
				checkNetworkState();
			}
		});
	}

	private void renderThreads() {
		// An empty list shows the no-data text and hides the swipe layout. A non-empty list only
		// refreshes the adapter.
		if(threadViewDataList!=null && !threadViewDataList.isEmpty()) {
			threadViewAdapter.notifyDataSetChanged();
		} else{
			noDataTextView.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * method to check if network is available.
	 */
	public void checkNetworkState(){
		// This only toggles the banner; it never starts a request.
		if(Utils.isNetworkAvailable(getActivity())) {
			noInternetBanner.setVisibility(View.GONE);
		} else {
			noInternetBanner.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Retry refetches the current pageNo, not page 1. If two scroll fetches raised pageNo to 3,
	 * retry requests page 3 again and appends its rows.
	 */
	public void retryThreadView() {
		if (Utils.isNetworkAvailable(getActivity())) {
			noInternetBanner.setVisibility(View.GONE);
			swipeRefreshLayout.setRefreshing(true);
			getThreadViewData(filterName, pageNo);
		} else {
			Toast.makeText(getActivity(), R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
			noInternetBanner.setVisibility(View.VISIBLE);
		}
	}
}
