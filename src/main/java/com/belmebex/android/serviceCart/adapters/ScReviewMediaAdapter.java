/*
 * Shows media item thumbnails for the ScReviewAttachment activity, which the context must be.
 * Videos get a frame thumbnail and a play icon; images are decoded, rotated by their stored
 * orientation and cropped. Tapping a row passes its item to the activity's setSelectedItem. The
 * first bind of row 0 makes the same call once, guarded by initialItemSelected, and updateData
 * resets that flag when it replaces the list.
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

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScMediaItem;
import com.belmebex.android.serviceCart.activities.ScReviewAttachment;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;

import java.util.List;

import timber.log.Timber;

public class ScReviewMediaAdapter extends RecyclerView.Adapter<ScReviewMediaAdapter.ViewHolder>{

    private List<ScMediaItem> scMediaItemList;
    public Context context;
    private boolean initialItemSelected = false;
    public ScReviewMediaAdapter(Context context, List<ScMediaItem> scMediaItemList) {
        super();
        this.scMediaItemList = scMediaItemList;
        this.context = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView scMediaItemThumb;
        public ImageView scVideoPlay;
        public ViewHolder(View view) {
            super(view);
            scMediaItemThumb = (ImageView) view.findViewById(R.id.scMediaItemThumb);
            scVideoPlay = (ImageView) view.findViewById(R.id.scVideoPlay);
        }
    }

    @Override
    public ScReviewMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sc_media_review_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ScReviewMediaAdapter.ViewHolder holder, int position) {
        ScMediaItem scMediaItem =  scMediaItemList.get(position);
        Bitmap bitmap = null;
        if(scMediaItem.isVideo()) {
            bitmap = ThumbnailUtils.createVideoThumbnail(scMediaItem.getFilePath(), MediaStore.Video.Thumbnails.MINI_KIND);
            // Both branches set the play icon's visibility, because recycled holders keep whatever
            // the previous item set.
            holder.scVideoPlay.setVisibility(View.VISIBLE);
        }
        else {
            try {
                // Unlike the upload adapter, this one rotates and crops every image, whether or
                // not it came from the gallery.
                bitmap = BitmapFactory.decodeFile(scMediaItem.getFilePath());
                Matrix matrix = new Matrix();
                matrix.postRotate(ServiceCartUtils.Companion.getPhotoOrientation(scMediaItem.getFilePath()));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // Center-crops to 270 by 480 pixels.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 270, 480);
                holder.scVideoPlay.setVisibility(View.GONE);
            } catch (Exception e) {
                Timber.i(e);
                holder.scVideoPlay.setVisibility(View.GONE);
            }
        }
        if(bitmap!=null) {
            holder.scMediaItemThumb.setImageBitmap(bitmap);
            holder.scMediaItemThumb.setVisibility(View.VISIBLE);
        }
        else {
            holder.scMediaItemThumb.setVisibility(View.GONE);
        }
        // The cast throws ClassCastException unless the context is a ScReviewAttachment.
        holder.itemView.setOnClickListener(view -> ((ScReviewAttachment) context).setSelectedItem(scMediaItem));
        // The first item is selected on the first bind of row 0 and after updateData (a delete),
        // so scrolling back keeps the user's selection.
        if(position==0 && !initialItemSelected) {
            initialItemSelected = true;
            ((ScReviewAttachment) context).setSelectedItem(scMediaItem);
        }
    }

    @Override
    public int getItemCount() {
        return scMediaItemList.size();
    }

    public void updateData(List<ScMediaItem> scMediaItemList) {
        // Clears and refills the list given to the constructor, so the caller's list changes too.
        this.scMediaItemList.clear();
        this.scMediaItemList.addAll(scMediaItemList);
        // With the flag cleared, the rebind from notifyDataSetChanged selects the new first item.
        // If the new list is empty, no row binds and no selection call is made.
        initialItemSelected = false;
        notifyDataSetChanged();
    }
}
