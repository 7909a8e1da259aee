/*
 * Shows square 256 by 256 thumbnails for a list of file names or URLs and opens the full image in
 * a full-screen dialog when one is tapped. Entries that are not valid URLs become a file servlet
 * request with the name URL-encoded. onBindViewHolder first tries a thumbnail variant of the URL
 * and falls back to the full image if Picasso reports an error. The picasso field is filled by
 * injection and must be set before any row is bound or tapped.
 */
package com.belmebex.android.customView;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.R;
import com.belmebex.android.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewAdapter.ViewHolder> {

    /**
     * Held by reference; every bind, tap and count reads it.
     */
    private List<String> mDataset;

    /**
     * Needed to build the preview dialog.
     */
    private Context mContext;


    @Inject
    Picasso picasso;

    public ImageViewAdapter(List<String> myDataSet, Context context){
        this.mDataset = myDataSet;
        this.mContext = context;
    }

    /**
     * Holds the inflated ImageView itself, since the row layout's root is that view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImageView;

        public ViewHolder(ImageView v){
            super(v);
            mImageView = v;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root element of image_view_layout to be an ImageView.
        ImageView imageView = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_view_layout,parent,false);

        ViewHolder vh = new ViewHolder(imageView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Thumbnails are resized and centre-cropped to this square.
        final int reqWidth = 256;
        final int reqHeight = 256;
        String imageUrl = mDataset.get(position);
        //if image url is not valid then consturuct image url
        if(!Utils.isValidUrl(imageUrl)){
            // Uri.encode escapes the raw name so characters such as spaces or ampersands do not
            // break the query string.
            imageUrl = "https://files.example/service/AccessUploadedFileServlet?filename=" + Uri.encode(mDataset.get(position));
        }
        final String originalImageURl = imageUrl;
        // Switches to the thumbnail file name, e.g. car.jpg becomes car_thumbnail.jpg; a URL with
        // no match is loaded unchanged.
        imageUrl = imageUrl.replaceAll(".jpg","_thumbnail.jpg");

        picasso.load(imageUrl)
                .placeholder(R.drawable.ic_attachment_black_48dp)
                .resize(reqWidth,reqHeight)
                .centerCrop()
                .into(holder.mImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        Timber.i("Thumbnail Loaded Successfully");
                    }

                    // A missing thumbnail is retried with the unaltered URL saved above, using the
                    // same placeholder and size.
                    @Override
                    public void onError() {
                        //load the original image
                        picasso.load(originalImageURl)
                                .placeholder(R.drawable.ic_attachment_black_48dp)
                                .resize(reqWidth,reqHeight)
                                .centerCrop()
                                .into(holder.mImageView);
                    }
                });

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw entry, not the resolved URL, because displayImage runs the same
                // URL check itself.
                displayImage(mDataset.get(position));
            }
        });

        Timber.i(mDataset.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    private void displayImage(String imageUrl){
        // The full-screen black theme with no title bar lets the preview fill the screen.
        Dialog builder = new Dialog(mContext,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.image_display_dialog);
        ImageView previewImage = (ImageView) builder.findViewById(R.id.iv_preview_image);

        //if image url is not valid then consturuct image url
        if(!Utils.isValidUrl(imageUrl)){
            imageUrl = "https://files.example/service/AccessUploadedFileServlet?filename=" + Uri.encode(imageUrl);
        }

        // Unlike the thumbnails, the preview is neither resized nor cropped.
        picasso.load(imageUrl)
                .placeholder(R.drawable.loading_icon_gray)
                .into(previewImage);
        builder.show();
    }
}
