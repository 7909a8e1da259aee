/*
 * Shows one row per pending upload, with a thumbnail, a progress bar, speed text and the buttons
 * that fit the item's upload state, and passes button taps on to the hosting screen. The owner
 * supplies the items through setUploadItemsList, and getView then draws each row from its
 * UploadItemHolder, decoding the thumbnail from the local file every time the row is bound. Each
 * button tap logs a Firebase Analytics event with the action as "status". Only when the context is
 * an InspectionUploadTracker does the tap also call its matching method with the item's observer
 * ID and list position. Resume and retry first check connectivity and the Wi-Fi-only preference
 * that getView last read.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.InspectionUploadTracker;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UploadItemListAdapter extends BaseAdapter {
	
	/**
	 * Serves system services, toasts and the callbacks to the hosting screen; the callbacks fire
	 * only when it is an InspectionUploadTracker.
	 */
	Context context = null;
	
	/**
	 * setUploadItemsList replaces this reference rather than copying the list; every position and
	 * button tag indexes into it.
	 */
	List<UploadItemHolder> uploadList=new ArrayList<UploadItemHolder>();
	private final LayoutInflater layoutInflater;
	private FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * getView refreshes this from shared preferences on every call, so the resume and retry checks
	 * use the value read by the most recently drawn row.
	 */
	private boolean wifiOnlyUpload=false;
	
	public UploadItemListAdapter(Context ctx) {
		
		context=ctx;
		layoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);
	}

	
	@Override
	public int getCount() {
		return uploadList.size();
	}

	@Override
	public Object getItem(int position) {
		return uploadList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the ID, so IDs shift whenever items are inserted or removed.
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View v = null;
		// Rows are recycled: a reused view keeps the visibilities, tags and listeners of the row
		// it last showed, which is why everything below is set again on every bind.
		if (convertView == null) {
			v = layoutInflater.inflate(
					R.layout.upload_item_row, parent, false );

		} else
		{
			v = convertView;
		}

		ImageView thumbnail= (ImageView) v.findViewById(R.id.thumbnail);
		ImageView greenTick= (ImageView) v.findViewById(R.id.green_tick);
		ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progress);
		TextView type=(TextView)v.findViewById(R.id.type);
		Button cancel = (Button) v.findViewById(R.id.cancelBtn);
		Button pause = (Button) v.findViewById(R.id.pauseBtn);
		Button resume = (Button) v.findViewById(R.id.resumeBtn);
		Button delete = (Button) v.findViewById(R.id.deleteBtn);
		Button upload = (Button) v.findViewById(R.id.uploadBtn);	
		TextView uploadSpeed=(TextView)v.findViewById(R.id.uploadSpeed);


		progressBar.setProgressTintList(ColorStateList.valueOf(Color.rgb(0,153,204))); //set the color

		UploadItemHolder itemHolder = uploadList.get(position);

		// Read here rather than at click time; the resume and retry handlers below see whatever
		// this assignment stored.
		wifiOnlyUpload= getWifiPref();

		// Only the type "Video", in any case, gets a frame-grabbed thumbnail and a fixed label;
		// every other type shows an image thumbnail cropped to 384x512 along with its own type
		// text.
		if(itemHolder.getType().equalsIgnoreCase("Video"))
		{
			thumbnail.setImageBitmap(createVideoThumbnailFromPath(itemHolder.getLocalFileUrl(),MediaStore.Video.Thumbnails.MINI_KIND));
			type.setText("Video");
		}
		else if(!itemHolder.getType().equalsIgnoreCase("Video"))
		{
			thumbnail.setImageBitmap(createImageThumbnailFromBitmap(itemHolder.getLocalFileUrl(),384,512));
			type.setText(itemHolder.getType());
		}

		progressBar.setProgress(itemHolder.getProgresspercent());

		// A null speed shows "0 Kb/s" instead of an empty label.
		uploadSpeed.setText(itemHolder.getUploadSpeed()!=null ? itemHolder.getUploadSpeed() : "0 Kb/s");

		// Each of the four state blocks sets all eight state-dependent views (progress bar, speed,
		// tick and five buttons), so a recycled row never keeps a button from its previous state;
		// a new state must set all eight too. A state outside these five names, matched ignoring
		// case, leaves the views as the recycled row had them.
		if(itemHolder.getUploadState().equalsIgnoreCase("PAUSED"))
		{
			pause.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
			// INVISIBLE keeps the progress bar's space in the row, unlike the GONE used for the
			// buttons.
			progressBar.setVisibility(View.INVISIBLE);
			resume.setVisibility(View.VISIBLE);
			delete.setVisibility(View.GONE);
			upload.setVisibility(View.GONE);
			greenTick.setVisibility(View.GONE);
			uploadSpeed.setVisibility(View.GONE);
		}

		// WAITING is drawn exactly like IN_PROGRESS: pause and cancel are offered and the speed is
		// shown.
		if(itemHolder.getUploadState().equalsIgnoreCase("IN_PROGRESS") || itemHolder.getUploadState().equalsIgnoreCase("WAITING") ) 
		{	
			progressBar.setVisibility(View.VISIBLE);
			resume.setVisibility(View.GONE);
			delete.setVisibility(View.GONE);
			upload.setVisibility(View.GONE);
			pause.setVisibility(View.VISIBLE);
			cancel.setVisibility(View.VISIBLE);
			greenTick.setVisibility(View.GONE);
			uploadSpeed.setVisibility(View.VISIBLE);
		}

		if(itemHolder.getUploadState().equalsIgnoreCase("COMPLETED"))
		{
			progressBar.setVisibility(View.INVISIBLE);
			cancel.setVisibility(View.GONE);
			pause.setVisibility(View.GONE);
			resume.setVisibility(View.GONE);
			greenTick.setVisibility(View.VISIBLE);
			delete.setVisibility(View.GONE);
			upload.setVisibility(View.GONE);
			uploadSpeed.setVisibility(View.GONE);
		}

		// Canceled and failed items offer retry; delete is offered only for non-video items, so a
		// failed video can only be retried.
		if(itemHolder.getUploadState().equalsIgnoreCase("CANCELED")||itemHolder.getUploadState().equalsIgnoreCase("FAILED") )
		{
			progressBar.setVisibility(View.INVISIBLE);
			cancel.setVisibility(View.GONE);
			pause.setVisibility(View.GONE);
			resume.setVisibility(View.GONE);
			greenTick.setVisibility(View.GONE);
			uploadSpeed.setVisibility(View.GONE);
			if(itemHolder.getType().equalsIgnoreCase("Video")) {
				delete.setVisibility(View.GONE);
			}
			else
				delete.setVisibility(View.VISIBLE);
			upload.setVisibility(View.VISIBLE);
		}

		// Tags carry the position into the click handlers, which read them at click time to pick
		// the item out of uploadList; retagging here keeps a recycled button pointing at its
		// current row.
		thumbnail.setTag(position);
		cancel.setTag(position);
		pause.setTag(position);
		resume.setTag(position);
		delete.setTag(position);
		upload.setTag(position);


		// Listeners are recreated on every bind; cancel, pause and delete log and forward without
		// any network check.
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int loc = (int)v.getTag();
				// Every event carries the same fixed placeholders for size, capture time,
				// duration, orientation and comment; only status, type, UUID and file URL vary per
				// item.
				Bundle bundle = AnalyticsHelper.getInstance().getBundle();
				bundle.putString("status", "CANCEL");
				bundle.putString("damage_type", uploadList.get(loc).getType());
				bundle.putString("inspection_uuid", uploadList.get(loc).getUUID());
				bundle.putDouble("size_in_MB", 0);
				bundle.putString("captured_time", "");
				bundle.putDouble("duration_in_sec", 0);
				bundle.putString("orientation", "PORTRAIT");
				bundle.putString("comment_present", "Unknown");
				// Videos report their AWS video URL under the video event; every other type
				// reports getFileURL under the image event.
				if (uploadList.get(loc).getType().equalsIgnoreCase("Video")) {
					bundle.putString("file_url", uploadList.get(loc).getAwsVideoUrl());
					mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
				}
				else
				{
					bundle.putString("file_url", uploadList.get(loc).getFileURL());
					mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
				}
				// For any other context the analytics event above is still logged, but no action
				// follows.
				if(context instanceof InspectionUploadTracker){
					((InspectionUploadTracker)context).cancelClicked(uploadList.get(loc).getObserverID(), loc);
				}
			}
		});

		pause.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int loc = (int)v.getTag();
				Bundle bundle = AnalyticsHelper.getInstance().getBundle();
				bundle.putString("status", "PAUSE");
				bundle.putString("damage_type", uploadList.get(loc).getType());
				bundle.putString("inspection_uuid", uploadList.get(loc).getUUID());
				bundle.putDouble("size_in_MB", 0);
				bundle.putString("captured_time", "");
				bundle.putDouble("duration_in_sec", 0);
				bundle.putString("orientation", "PORTRAIT");
				bundle.putString("comment_present", "Unknown");
				if (uploadList.get(loc).getType().equalsIgnoreCase("Video")) {
					bundle.putString("file_url", uploadList.get(loc).getAwsVideoUrl());
					mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
				}
				else
				{
					bundle.putString("file_url", uploadList.get(loc).getFileURL());
					mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
				}
				if(context instanceof InspectionUploadTracker){
					((InspectionUploadTracker)context).pauseClicked(uploadList.get(loc).getObserverID(), loc);
				}
			}
		});

		resume.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in order: with no connected active network, noInternet is shown;
				// otherwise, with Wi-Fi-only on and a non-Wi-Fi network such as mobile data,
				// noWifi is shown. In both cases nothing is logged or forwarded.
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
				boolean isConnected = activeNetInfo!=null && activeNetInfo.isConnected();
				boolean isWifi = false;
				if(isConnected)
				{
					isWifi = activeNetInfo.getType()==ConnectivityManager.TYPE_WIFI;
				}
				if(!isConnected)
				{
					Toast.makeText(context, R.string.noInternet, Toast.LENGTH_SHORT).show();
					return;
				}
				if(wifiOnlyUpload && !isWifi)
				{
					Toast.makeText(context, R.string.noWifi, Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					int loc = (int)v.getTag();
					Bundle bundle = AnalyticsHelper.getInstance().getBundle();
					bundle.putString("status", "RESUME");
					bundle.putString("damage_type", uploadList.get(loc).getType());
					bundle.putString("inspection_uuid", uploadList.get(loc).getUUID());
					bundle.putDouble("size_in_MB", 0);
					bundle.putString("captured_time", "");
					bundle.putDouble("duration_in_sec", 0);
					bundle.putString("orientation", "PORTRAIT");
					bundle.putString("comment_present", "Unknown");
					if (uploadList.get(loc).getType().equalsIgnoreCase("Video")) {
						bundle.putString("file_url", uploadList.get(loc).getAwsVideoUrl());
						mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
					}
					else
					{
						bundle.putString("file_url", uploadList.get(loc).getFileURL());
						mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
					}
					if(context instanceof InspectionUploadTracker){
						((InspectionUploadTracker)context).resumeClicked(uploadList.get(loc).getObserverID(), loc);
					}
				}
			}
		});

		// Retry passes through the same connectivity gate as resume, then logs status "RETRY" and
		// calls uploadClicked.
		upload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
				boolean isConnected = activeNetInfo!=null && activeNetInfo.isConnected();
				boolean isWifi = false;
				if(isConnected)
				{
					isWifi = activeNetInfo.getType()==ConnectivityManager.TYPE_WIFI;
				}
				if(!isConnected)
				{
					Toast.makeText(context, R.string.noInternet, Toast.LENGTH_SHORT).show();
					return;
				}
				if(wifiOnlyUpload && !isWifi)
				{
					Toast.makeText(context, R.string.noWifi, Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{
					int loc = (int)v.getTag();
					Bundle bundle = AnalyticsHelper.getInstance().getBundle();
					bundle.putString("status", "RETRY");
					bundle.putString("damage_type", uploadList.get(loc).getType());
					bundle.putString("inspection_uuid", uploadList.get(loc).getUUID());
					bundle.putDouble("size_in_MB", 0);
					bundle.putString("captured_time", "");
					bundle.putDouble("duration_in_sec", 0);
					bundle.putString("orientation", "PORTRAIT");
					bundle.putString("comment_present", "Unknown");
					if (uploadList.get(loc).getType().equalsIgnoreCase("Video")) {
						bundle.putString("file_url", uploadList.get(loc).getAwsVideoUrl());
						mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
					}
					else
					{
						bundle.putString("file_url", uploadList.get(loc).getFileURL());
						mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
					}
					if(context instanceof InspectionUploadTracker){
						((InspectionUploadTracker)context).uploadClicked(uploadList.get(loc).getObserverID(), loc);
					}
				}
			}
		});

		delete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int loc = (int)v.getTag();
				Bundle bundle = AnalyticsHelper.getInstance().getBundle();
				bundle.putString("status", "DELETED");
				bundle.putString("damage_type", uploadList.get(loc).getType());
				bundle.putString("inspection_uuid", uploadList.get(loc).getUUID());
				bundle.putDouble("size_in_MB", 0);
				bundle.putString("captured_time", "");
				bundle.putDouble("duration_in_sec", 0);
				bundle.putString("orientation", "PORTRAIT");
				bundle.putString("comment_present", "Unknown");
				if (uploadList.get(loc).getType().equalsIgnoreCase("Video")) {
					bundle.putString("file_url", uploadList.get(loc).getAwsVideoUrl());
					mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
				}
				else
				{
					bundle.putString("file_url", uploadList.get(loc).getFileURL());
					mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
				}
				if(context instanceof InspectionUploadTracker){
					((InspectionUploadTracker)context).deleteClicked(uploadList.get(loc).getObserverID(), loc);
				}

			}
		});

		// Thumbnail taps log nothing and hand over the local file path, position and type instead
		// of an observer ID.
		thumbnail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int loc = (int)v.getTag();
				if(context instanceof InspectionUploadTracker){
					((InspectionUploadTracker)context).thumbnailClicked(uploadList.get(loc).getLocalFileUrl(), loc, uploadList.get(loc).getType());
				}

			}
		});

		return v;
	}


	/**
	 * Delegates to ThumbnailUtils with a MediaStore thumbnail kind; getView passes MINI_KIND.
	 */
	public Bitmap createVideoThumbnailFromPath(String filePath,int type)
	{
	   return ThumbnailUtils.createVideoThumbnail(filePath, type);
	}

	/**
	 * Decodes the whole file at full size before ThumbnailUtils scales and center-crops it to
	 * exactly the given width and height; this runs on every getView for the row.
	 */
	public Bitmap createImageThumbnailFromBitmap(String filePath,int thumbnailWidth,int thumbnailHeight)
	{
		 Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		 return ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight);
	}

	/**
	 * Stores the caller's list reference; the ListView redraws only after notifyDataSetChanged is
	 * called on this adapter.
	 */
	public void setUploadItemsList(List<UploadItemHolder> list) {
		this.uploadList = list;
		
	}


	/**
	 * Returns true only when the stored "wifi_only" value equals "true" ignoring case, e.g. "TRUE"
	 * gives true, while "yes" or "1" gives false.
	 */
	public boolean getWifiPref()
	{
		String check = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance());
		if(check.equalsIgnoreCase("true"))
			return true;
		else
			return false;
	}
	
}
