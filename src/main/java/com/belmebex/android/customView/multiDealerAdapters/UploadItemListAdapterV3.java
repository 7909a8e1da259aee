/*
 * Shows one row per upload item (video or image) with a thumbnail, a progress bar, an upload-speed
 * label and action buttons whose visibility follows the item's upload state. The caller supplies
 * the list through setUploadItemsList. getView decodes a thumbnail from the local file, applies
 * the state, re-reads the "wifi_only" preference and tags each clickable view with the row
 * position. Each button listener reads that position back, logs an analytics event built from the
 * item, and then calls the matching method on the context when it is an InspectionUploadTrackerV3,
 * passing the item's observer id and position. The resume and retry listeners first require a
 * connected network, and Wi-Fi when the preference asks for it, and show a toast otherwise.
 */
package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.InspectionUploadTrackerV3;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UploadItemListAdapterV3 extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    Context context=null;
    /**
     * The listeners look items up here by position at click time, so the position tags are only
     * correct while this list still matches the rows last bound.
     */
    List<UploadItemHolder> uploadList=new ArrayList<UploadItemHolder>();
    /**
     * Refreshed from shared preferences on every getView call and read later by the resume and
     * retry listeners, so a preference change applies once any row is rebound.
     */
    private boolean wifiOnlyUpload=false;
    private FirebaseAnalytics mFirebaseAnalytics;
    public UploadItemListAdapterV3(Context context){
        this.context=context;
        layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The analytics instance is fetched once and reused by every button listener in every row.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; the code below resets image, progress, text,
        // visibility and listeners so nothing from the previous item survives.
        View rowView =convertView;
        if (rowView == null) {
            rowView = layoutInflater.inflate(R.layout.upload_item_row, parent, false);
        }
        ImageView thumbnail = (ImageView) rowView.findViewById(R.id.thumbnail);
        ImageView greenTick = (ImageView) rowView.findViewById(R.id.green_tick);
        ProgressBar progress = (ProgressBar) rowView.findViewById(R.id.progress);
        TextView type = (TextView) rowView.findViewById(R.id.type);
        Button cancelBtn = (Button) rowView.findViewById(R.id.cancelBtn);
        Button pauseBtn = (Button) rowView.findViewById(R.id.pauseBtn);
        Button resumeBtn = (Button) rowView.findViewById(R.id.resumeBtn);
        Button deleteBtn = (Button) rowView.findViewById(R.id.deleteBtn);
        Button uploadBtn = (Button) rowView.findViewById(R.id.uploadBtn);
        TextView uploadSpeedText = (TextView) rowView.findViewById(R.id.uploadSpeed);
        // The tint is reapplied on every bind, giving the bar the RGB colour (0, 153, 204)
        // whatever the layout sets.
        progress.setProgressTintList(ColorStateList.valueOf(Color.rgb(0,153,204)));


        UploadItemHolder uploadItem = uploadList.get(position);
        wifiOnlyUpload=getWifiPref();
        // The type is matched case-insensitively. "Video" items get a frame thumbnail from the
        // local video file at the MediaStore MINI_KIND size, and every other type is treated as an
        // image file.
        if (uploadItem.getType().equalsIgnoreCase("Video")) {
            //show video thumbnail
            thumbnail.setImageBitmap(this.createVideoThumbnailFromPath(uploadItem.getLocalFileUrl(), MediaStore.Video.Thumbnails.MINI_KIND));
            // The label is always the fixed text "Video", whatever casing the stored type uses.
            type.setText("Video");
        }
        else if (!uploadItem.getType().equalsIgnoreCase("Video")) {
            //display original thumbnail
            if (uploadItem.getCenterXCordinate() != null) {
                // When a center X coordinate is present, the image thumbnail is rotated by 90
                // degrees. A 384 by 512 thumbnail then becomes 512 wide and 384 high.
                Bitmap bitmap = createImageThumbnailFromBitmap(uploadItem.getLocalFileUrl(), 384, 512);
                Matrix matrix = new Matrix();
                matrix.postRotate(90);

                // The bitmap is null when the file cannot be decoded. In that case the image is
                // cleared.
                if (bitmap != null) {
                    // With filtering enabled, createBitmap returns a new rotated bitmap and leaves
                    // the thumbnail itself unchanged.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    thumbnail.setImageBitmap(rotatedBitmap);
                } else {
                    thumbnail.setImageBitmap(null);
                }
            } else {
                // Without a center coordinate, the thumbnail is shown unrotated; it is null when
                // the file cannot be decoded, which clears the image.
                thumbnail.setImageBitmap(createImageThumbnailFromBitmap(uploadItem.getLocalFileUrl(), 384, 512));
            }

            // Non-video rows show the raw type string as stored.
            type.setText(uploadItem.getType());
        }
        // The percentage goes straight into the bar, whose default maximum is 100.
        progress.setProgress(uploadItem.getProgresspercent());
        String speed=uploadItem.getUploadSpeed();
        // Before any speed is reported, the label reads "0 Kb/s".
        uploadSpeedText.setText((speed!=null)?speed:"0 Kb/s");

        // Each state block sets all eight views, so every handled state fully overrides a recycled
        // row. A state matching none of the five names leaves visibility as the reused row last
        // had it. INVISIBLE on the progress bar keeps its layout space, whereas GONE collapses the
        // buttons.
        if (uploadItem.getUploadState().equalsIgnoreCase("PAUSED")) {
            pauseBtn.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);
            resumeBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            uploadBtn.setVisibility(View.GONE);
            greenTick.setVisibility(View.GONE);
            uploadSpeedText.setVisibility(View.GONE);
        }
        // WAITING is displayed exactly like IN_PROGRESS: bar, speed, pause and cancel shown.
        if (uploadItem.getUploadState().equalsIgnoreCase("IN_PROGRESS")||uploadItem.getUploadState().equalsIgnoreCase("WAITING")) {
            progress.setVisibility(View.VISIBLE);
            resumeBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
            uploadBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            greenTick.setVisibility(View.GONE);
            uploadSpeedText.setVisibility(View.VISIBLE);
        }
        if (uploadItem.getUploadState().equalsIgnoreCase("COMPLETED")) {
            progress.setVisibility(View.INVISIBLE);
            cancelBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.GONE);
            resumeBtn.setVisibility(View.GONE);
            greenTick.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            uploadBtn.setVisibility(View.GONE);
            uploadSpeedText.setVisibility(View.GONE);
        }
        // Canceled and failed items both offer retry. Delete is shown only for non-video items and
        // hidden for videos.
        if (uploadItem.getUploadState().equalsIgnoreCase("CANCELED")||uploadItem.getUploadState().equalsIgnoreCase("FAILED")) {
            progress.setVisibility(View.INVISIBLE);
            cancelBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.GONE);
            resumeBtn.setVisibility(View.GONE);
            greenTick.setVisibility(View.GONE);
            uploadSpeedText.setVisibility(View.GONE);
            if (uploadItem.getType().equalsIgnoreCase("Video")) {
                deleteBtn.setVisibility(View.GONE);
            } else {
                deleteBtn.setVisibility(View.VISIBLE);
            }
            uploadBtn.setVisibility(View.VISIBLE);
        }
        // Tags carry the adapter position, not the item, so each listener resolves the item from
        // uploadList when the click happens.
        thumbnail.setTag(position);
        cancelBtn.setTag(position);
        pauseBtn.setTag(position);
        resumeBtn.setTag(position);
        deleteBtn.setTag(position);
        uploadBtn.setTag(position);



        // New listeners replace the previous ones on every bind, so a recycled view never acts on
        // its old position.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position=(int)v.getTag();
                // Only status, type, inspection UUID and file URL vary in the event bundle. Size,
                // capture time, duration, orientation and comment flag always carry the fixed
                // values set here.
                Bundle params = AnalyticsHelper.getInstance().getBundle();
                params.putString("status","CANCEL");
                params.putString("damage_type",uploadList.get(position).getType());
                params.putString("inspection_uuid",uploadList.get(position).getUUID());
                params.putDouble("size_in_MB", 0d);
                params.putString("captured_time","");
                params.putDouble("duration_in_sec", 0d);
                params.putString("orientation","PORTRAIT");
                params.putString("comment_present","Unknown");
                // Video items report their AWS video URL under the event
                // "inspection_video_upload", and all other types report the file URL under
                // "inspection_image_upload". The other listeners follow the same split.
                if (uploadList.get(position).getType().equalsIgnoreCase("Video")){
                    params.putString("file_url",uploadList.get(position).getAwsVideoUrl());
                    mFirebaseAnalytics.logEvent("inspection_video_upload",params);
                }
                else{
                    params.putString("file_url",uploadList.get(position).getFileURL());
                    mFirebaseAnalytics.logEvent("inspection_image_upload",params);
                }
                // Any other context type makes this a logging-only tap with nothing forwarded.
                if(context instanceof InspectionUploadTrackerV3){
                    ((InspectionUploadTrackerV3)context).cancelClicked(uploadList.get(position).getObserverID(),position);
                }
            }
        });

        // Mirrors the cancel listener but logs status "PAUSE" and forwards to pauseClicked; no
        // connectivity check is made.
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=(int)v.getTag();
                Bundle params = AnalyticsHelper.getInstance().getBundle();
                params.putString("status","PAUSE");
                params.putString("damage_type",uploadList.get(position).getType());
                params.putString("inspection_uuid",uploadList.get(position).getUUID());
                params.putDouble("size_in_MB", 0d);
                params.putString("captured_time","");
                params.putDouble("duration_in_sec", 0d);
                params.putString("orientation","PORTRAIT");
                params.putString("comment_present","Unknown");
                if (uploadList.get(position).getType().equalsIgnoreCase("Video")){
                    params.putString("file_url",uploadList.get(position).getAwsVideoUrl());
                    mFirebaseAnalytics.logEvent("inspection_video_upload",params);
                }
                else{
                    params.putString("file_url",uploadList.get(position).getFileURL());
                    mFirebaseAnalytics.logEvent("inspection_image_upload",params);
                }
                if(context instanceof InspectionUploadTrackerV3){
                    ((InspectionUploadTrackerV3)context).pauseClicked(uploadList.get(position).getObserverID(),position);
                }
            }
        });

        resumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is read at click time from the active network. A null network or a
                // disconnected one counts as offline.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean connected = false;
                connected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if(connected){
                    boolean isWiFi = false;
                    // Reached only when connected, so the active network is already non-null here.
                    if(activeNetwork != null) {
                        isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
                    }

                    // For example, if "wifi_only" is "true" and the active network is mobile data,
                    // only the no-Wi-Fi toast appears; no event is logged and nothing is
                    // forwarded.
                    if(wifiOnlyUpload==true && isWiFi==false){
                        Toast.makeText(context,  R.string.noWifi, Toast.LENGTH_SHORT).show();

                    }else {
                        int position = (int) v.getTag();
                        Bundle params = AnalyticsHelper.getInstance().getBundle();
                        params.putString("status","RESUME");
                        params.putString("damage_type",uploadList.get(position).getType());
                        params.putString("inspection_uuid",uploadList.get(position).getUUID());
                        params.putDouble("size_in_MB", 0d);
                        params.putString("captured_time","");
                        params.putDouble("duration_in_sec", 0d);
                        params.putString("orientation","PORTRAIT");
                        params.putString("comment_present","Unknown");
                        if (uploadList.get(position).getType().equalsIgnoreCase("Video")){
                            params.putString("file_url",uploadList.get(position).getAwsVideoUrl());
                            mFirebaseAnalytics.logEvent("inspection_video_upload",params);
                        }
                        else{
                            params.putString("file_url",uploadList.get(position).getFileURL());
                            mFirebaseAnalytics.logEvent("inspection_image_upload",params);
                        }
                        if(context instanceof InspectionUploadTrackerV3){
                            ((InspectionUploadTrackerV3)context).resumeClicked(uploadList.get(position).getObserverID(),position);
                        }
                    }
                }else{
                    // When offline, the no-internet toast is shown whatever the Wi-Fi preference.
                    Toast.makeText(context,  R.string.noInternet, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Retry follows the same online and Wi-Fi gate as resume, then logs status "RETRY" and
        // forwards to uploadClicked.
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean connected = false;
                connected = activeNetwork != null &&
                        activeNetwork.isConnected();
                if(connected){
                    boolean isWiFi = false;
                    if(activeNetwork != null) {
                        isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
                    }
                    if(wifiOnlyUpload==true && isWiFi==false){
                        Toast.makeText(context,  R.string.noWifi, Toast.LENGTH_SHORT).show();
                    }else {
                        int position = (int) v.getTag();
                        Bundle params = AnalyticsHelper.getInstance().getBundle();
                        params.putString("status","RETRY");
                        params.putString("damage_type",uploadList.get(position).getType());
                        params.putString("inspection_uuid",uploadList.get(position).getUUID());
                        params.putDouble("size_in_MB", 0d);
                        params.putString("captured_time","");
                        params.putDouble("duration_in_sec", 0d);
                        params.putString("orientation","PORTRAIT");
                        params.putString("comment_present","Unknown");
                        if (uploadList.get(position).getType().equalsIgnoreCase("Video")){
                            params.putString("file_url",uploadList.get(position).getAwsVideoUrl());
                            mFirebaseAnalytics.logEvent("inspection_video_upload",params);
                        }
                        else{
                            params.putString("file_url",uploadList.get(position).getFileURL());
                            mFirebaseAnalytics.logEvent("inspection_image_upload",params);
                        }

                        if(context instanceof InspectionUploadTrackerV3){
                            ((InspectionUploadTrackerV3)context).uploadClicked(uploadList.get(position).getObserverID(),position);
                        }
                    }
                } else{
                    Toast.makeText(context,  R.string.noInternet, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Delete needs no network: it always logs "DELETED" and forwards to deleteClicked when the
        // context matches.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=(int)v.getTag();
                Bundle params = AnalyticsHelper.getInstance().getBundle();
                params.putString("status","DELETED");
                params.putString("damage_type",uploadList.get(position).getType());
                params.putString("inspection_uuid",uploadList.get(position).getUUID());
                params.putDouble("size_in_MB", 0d);
                params.putString("captured_time","");
                params.putDouble("duration_in_sec", 0d);
                params.putString("orientation","PORTRAIT");
                params.putString("comment_present","Unknown");
                if (uploadList.get(position).getType().equalsIgnoreCase("Video")){
                    params.putString("file_url",uploadList.get(position).getAwsVideoUrl());
                    mFirebaseAnalytics.logEvent("inspection_video_upload",params);
                }
                else{
                    params.putString("file_url",uploadList.get(position).getFileURL());
                    mFirebaseAnalytics.logEvent("inspection_image_upload",params);
                }
                if(context instanceof InspectionUploadTrackerV3){
                    ((InspectionUploadTrackerV3)context).deleteClicked(uploadList.get(position).getObserverID(),position);
                }
            }
        });

        // The thumbnail tap logs nothing and passes the local file path, position and type, so the
        // activity can tell videos from images.
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=(int)v.getTag();
                if(context instanceof InspectionUploadTrackerV3){
                    ((InspectionUploadTrackerV3)context).thumbnailClicked(uploadList.get(position).getLocalFileUrl(),position,uploadList.get(position).getType());

                }

            }
        });

        return rowView;

    }

    /**
     * targetSize is a MediaStore thumbnail kind constant rather than a pixel size; the result is
     * null when no frame can be extracted.
     */
    public Bitmap createVideoThumbnailFromPath(String videoPath,int targetSize) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, targetSize);
    }

    /**
     * Decodes the whole file at full resolution, then extractThumbnail scales and center-crops it
     * to exactly desiredWidth by desiredHeight. A file that cannot be decoded gives a null bitmap,
     * and the thumbnail is then null too.
     */
    public Bitmap createImageThumbnailFromBitmap(String fileURL,int desiredWidth,int desiredHeight){
        Bitmap bitmap=BitmapFactory.decodeFile(fileURL);
        Bitmap tempImage=ThumbnailUtils.extractThumbnail(bitmap,desiredWidth,desiredHeight);
        return tempImage;
    }

    /**
     * Replaces the list reference without copying it and without calling notifyDataSetChanged.
     */
    public void setUploadItemsList(List<UploadItemHolder> uploadList){
        this.uploadList=uploadList;
    }

    /**
     * Only the stored string "true" in any letter case enables Wi-Fi-only uploads; every other
     * value returns false.
     */
    public boolean getWifiPref(){
        String wifiOnly=Utils.getSharedPreferenceValue("wifi_only",MyApplication.getInstance());
        if(wifiOnly.equalsIgnoreCase("true")){
            return true;
        }
        return false;
    }
}
