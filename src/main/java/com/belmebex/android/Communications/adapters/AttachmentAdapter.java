/*
 * Shows message attachments in a RecyclerView, one AttachmentHolder per attachment, and picks each
 * thumbnail from the MIME type that AttachmentUtils derives from the attachment's uploaded URL.
 * Image attachments load through Picasso with a placeholder, and a bundled failure drawable
 * replaces them if loading fails. Video attachments get a frame pulled from the video plus a
 * visible video icon, and PDFs load a fixed remote icon. A tap on any holder is sent back to
 * whichever message view activity hosts the adapter.
 */
package com.belmebex.android.Communications.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.Communications.Attachment;
import com.belmebex.android.Communications.holders.AttachmentHolder;
import com.belmebex.android.Communications.utils.AttachmentUtils;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentHolder> {

    /**
     * Backs both getItemCount and onBindViewHolder, so it must not be null; setAttachmentList only
     * swaps the reference, and the caller must still notify the adapter before the RecyclerView
     * redraws.
     */
    List<Attachment> attachmentList;

    Context context;

    /**
     * Handed to each holder only when onCreateViewHolder builds it. A later
     * setOpenAttachmentDirectly therefore reaches only holders created after that call.
     */
    Boolean openAttachmentDirectly;

    Integer size;

    @Inject
    Picasso picasso;

    public AttachmentAdapter(List<Attachment> attachmentList, Context context, Boolean openAttachmentDirectly, Integer size){
        this.attachmentList = attachmentList;
        this.context = context;
        this.openAttachmentDirectly = openAttachmentDirectly;
        // A null size falls back to 50 before it is passed to every new holder.
        this.size = size == null ? 50 : size;
    }
    
    public void setAttachmentList(List<Attachment> attachmentList){
        this.attachmentList = attachmentList;
    }

    public void setOpenAttachmentDirectly(Boolean openAttachmentDirectly){
        this.openAttachmentDirectly = openAttachmentDirectly;
    }

    @Override
    public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attachment_item, parent, false);

        // Holders report taps through this listener, so opening an attachment is left to the
        // hosting activity.
        return new AttachmentHolder(context, view, openAttachmentDirectly, size, new AttachmentHolder.AttachmentHolderClickListener() {
            @Override
            public void openViewAttachmentActivity(final View view, Attachment attachment) {
                // The context must be MessageViewActivity or MessageViewActivityV2; any other
                // context makes the cast in the else branch throw ClassCastException.
                if(context instanceof MessageViewActivity) {
                    ((MessageViewActivity) context).startViewAttachmentActivity(attachment);
                } else {
                    ( (MessageViewActivityV2) context ).startViewAttachmentActivity(attachment);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final AttachmentHolder holder, final int position) {

        holder.attachment =attachmentList.get(position);

        String mimeType = AttachmentUtils.getMimeTypeFromUrl(attachmentList.get(position).getUploadedUrl());
        holder.mimeType = mimeType;

        // Holders are recycled. Cancelling the pending Picasso request and clearing the drawable
        // stops an earlier row's slow load from landing here, and stops video or unknown rows from
        // showing the previous thumbnail.
        Picasso.with(context).cancelRequest(holder.attachmentThumbnailImageView);
        holder.attachmentThumbnailImageView.setImageDrawable(null);

        // A null MIME type leaves the thumbnail empty after the clear above.
        if(mimeType != null) {
            // Matching is by prefix, so "image/png" and "image/jpeg" both take this branch.
            if (mimeType.startsWith("image")) {
                holder.attachmentThumbnailVideoIcon.setVisibility(View.GONE);
                Picasso.with(context)
                        .load(attachmentList.get(position).getUploadedUrl())
                        .placeholder(R.drawable.ic_attachment_black_48dp)
                        .fit().centerCrop()
                        .into(holder.attachmentThumbnailImageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // On a failed load, the bundled failure drawable is shown, resized
                                // to 50 by 50 and centre-cropped.
                                picasso.with(context)
                                        .load(R.drawable.ic_attachment_load_fail)
                                        .placeholder(R.drawable.ic_attachment_black_48dp)
                                        .resize(50, 50)
                                        .centerCrop()
                                        .into(holder.attachmentThumbnailImageView);
                            }
                        });
            } else if (mimeType.startsWith("video")) {
                holder.attachmentThumbnailVideoIcon.setVisibility(View.VISIBLE);
                Bitmap src = null;
                // Any Throwable from frame retrieval is caught and printed, which leaves src null
                // and the thumbnail empty.
                try {
                    src = AttachmentUtils.retrieveVideoFrameFromVideo(attachmentList.get(position).getUploadedUrl());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (src != null) {
                    // ThumbnailUtils scales and centre-crops the frame to 100 by 100 before it is
                    // shown.
                    Bitmap scaledImage = ThumbnailUtils.extractThumbnail(src, 100, 100);
                    holder.attachmentThumbnailImageView.setImageBitmap(scaledImage);
                }
            } else if (mimeType.startsWith("application/pdf")) {
                holder.attachmentThumbnailVideoIcon.setVisibility(View.GONE);
                Picasso.with(context)
                        .load("https://assets.example/images/pdf_view.png")
                        .placeholder(R.drawable.ic_attachment_black_48dp)
                        .fit().centerCrop()
                        .into(holder.attachmentThumbnailImageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                picasso.with(context)
                                        .load(R.drawable.ic_attachment_load_fail)
                                        .placeholder(R.drawable.ic_attachment_black_48dp)
                                        .resize(50, 50)
                                        .centerCrop()
                                        .into(holder.attachmentThumbnailImageView);
                            }
                        });
            }
        }

    }

    @Override
    public int getItemCount() {
        return attachmentList.size();
    }

}
