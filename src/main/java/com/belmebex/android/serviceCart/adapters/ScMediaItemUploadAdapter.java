/*
 * Binds the media items of one upload batch to rows that show a type label, the upload status, a
 * play icon for videos and a thumbnail. The context passed in must implement
 * ScMediaItemUploadTracker. Each bind asks it whether the item's upload has completed, keyed by
 * observer ID, and a row tap hands the item to its setSelectedItem. Thumbnails are built
 * synchronously during binding, either from the video file or from a decoded image; camera photos
 * are also rotated and cropped.
 */
package com.belmebex.android.serviceCart.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScMediaItemDb;
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb;
import com.belmebex.android.serviceCart.activities.ScMediaItemUploadTracker;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;

import java.util.List;

import timber.log.Timber;

public class ScMediaItemUploadAdapter extends RecyclerView.Adapter<ScMediaItemUploadAdapter.ViewHolder> {

    private List<ScMediaItemDb> scMediaItemList;
    private ScUploadMediaDataDb scUploadMediaDataDb;
    private static OnItemClickListener mListener;
    public Context context;
    public ScMediaItemUploadAdapter(Context context,ScUploadMediaDataDb scUploadMediaDataDb) {
        this.scUploadMediaDataDb = scUploadMediaDataDb;
        // Holds the batch's own list rather than a copy, so the row count follows later changes to
        // scMediaItemDbs.
        this.scMediaItemList = scUploadMediaDataDb.scMediaItemDbs;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView uploadState;
        private ImageView green_tick;
        private ImageView thumbnail;
        private ImageView scVideoPlay;

        public ViewHolder(View v) {
            super(v);
            type = (TextView) v.findViewById(R.id.type);
            uploadState = (TextView) v.findViewById(R.id.uploadState);
            green_tick = (ImageView) v.findViewById(R.id.green_tick);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
            scVideoPlay = v.findViewById(R.id.scVideoPlay);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sc_media_item_upload_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScMediaItemDb scMediaItemDb =  scMediaItemList.get(position);

        // The cast throws ClassCastException if the context does not implement
        // ScMediaItemUploadTracker.
        boolean isUploadCompleted = ((ScMediaItemUploadTracker) context).isUploadCompleted(scMediaItemDb.getObserverID());
        // Each branch sets both views, because a recycled holder may still show the previous
        // item's state.
        if(isUploadCompleted) {
            holder.green_tick.setVisibility(View.VISIBLE);
            holder.uploadState.setVisibility(View.GONE);
        } else {
            holder.green_tick.setVisibility(View.GONE);
            holder.uploadState.setVisibility(View.VISIBLE);
        }
        if(scMediaItemDb.isVideo()){
            holder.type.setText("VIDEO");
            holder.scVideoPlay.setVisibility(View.VISIBLE);
        }
        else {
            holder.type.setText("IMAGE");
            holder.scVideoPlay.setVisibility(View.GONE);
        }
        Bitmap bitmap = null;
        if(scMediaItemDb.isVideo()) {
            // This can return null, for example for an unreadable file, and the thumbnail is then
            // hidden below.
            bitmap = ThumbnailUtils.createVideoThumbnail(scMediaItemDb.getFilePath(), MediaStore.Video.Thumbnails.MINI_KIND);
        }
        else {
            try {
                bitmap = BitmapFactory.decodeFile(scMediaItemDb.getFilePath());
                // Gallery images keep their decoded size and orientation; only camera photos are
                // rotated and cropped.
                if(!scMediaItemDb.isFromGallery()){
                    Matrix matrix = new Matrix();
                    matrix.postRotate(ServiceCartUtils.Companion.getPhotoOrientation(scMediaItemDb.getFilePath()));
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // Center-crops to a portrait thumbnail 270 pixels wide and 480 tall.
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 270, 480);
                }
            } catch (Exception e) {
                Timber.i(e);
            }
        }
        if(bitmap!=null) {
            holder.thumbnail.setImageBitmap(bitmap);
            holder.thumbnail.setVisibility(View.VISIBLE);
        }
        else {
            holder.thumbnail.setVisibility(View.GONE);
        }
        // The listener captures this bind's item, so rebinding a recycled holder replaces it.
        holder.itemView.setOnClickListener(view -> ((ScMediaItemUploadTracker) context).setSelectedItem(scMediaItemDb));
    }

    @Override
    public int getItemCount() {
        return scMediaItemList.size();
    }
}
