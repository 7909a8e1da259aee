/*
 * Binds one attachment thumbnail in a RecyclerView and handles taps on it. The constructor sizes
 * the card as a square from a dp value and caps the video icon, then registers the holder as click
 * listener on the layout, the thumbnail and the icon. The caller must set attachment and mimeType
 * before a tap arrives. A tap either opens the content itself or hands the attachment to the
 * listener. Images open in a fullscreen Picasso dialog, while videos and PDFs open through an
 * ACTION_VIEW intent.
 */
package com.belmebex.android.Communications.holders;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.Communications.Attachment;
import com.belmebex.android.Communications.ViewAttachmentActivity;
import com.belmebex.android.R;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class AttachmentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Upper bound, in dp, for the edge of the video icon.
     */
    private final int maxVideoIconSizeDp = 100;
    public CardView attachmentCardView;
    public RelativeLayout attachmentThumbnailRelativeLayout;
    public ImageView attachmentThumbnailImageView, attachmentThumbnailVideoIcon;
    public Context context;
    public Attachment attachment;
    public String mimeType;
    /**
     * Chooses between opening the attachment in place and delegating to the listener; as a Boolean
     * it must not be null when a tap arrives.
     */
    public Boolean openAttachmentDirectly;
    public AttachmentHolderClickListener attachmentHolderClickListener;
    @Inject Picasso picasso;

    public AttachmentHolder(Context context, View itemView, Boolean openAttachmentDirectly, Integer cardViewSize, AttachmentHolderClickListener attachmentHolderClickListener) {
        super(itemView);
        this.context = context;
        this.openAttachmentDirectly = openAttachmentDirectly;
        this.attachmentHolderClickListener = attachmentHolderClickListener;
        attachmentCardView = itemView.findViewById(R.id.attachment_card_view);
        attachmentThumbnailRelativeLayout = itemView.findViewById(R.id.attachment_thumbnail_linear_layout);
        attachmentThumbnailImageView = itemView.findViewById(R.id.attachment_thumbnail_image_view);
        attachmentThumbnailVideoIcon = itemView.findViewById(R.id.attachment_thumbnail_video_icon);
        // Converts the dp size to pixels for the current density. Example: 120 dp at density 2.0
        // gives 240 px, so the card is 240 by 240.
        final int sizeInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                cardViewSize,
                context.getResources().getDisplayMetrics()
        );
        attachmentCardView.getLayoutParams().height = sizeInPixels;
        attachmentCardView.getLayoutParams().width = sizeInPixels;
        // The icon is also capped at 100 dp. Example: with the 240 px card above, 100 dp is 200 px
        // and the icon is min(120, 200) = 120 px. The 100 dp cap only takes over once the card
        // exceeds 200 dp.
        final int videoIconSizeInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                maxVideoIconSizeDp,
                context.getResources().getDisplayMetrics()
        );
        // Video icon is at most half the card size
        attachmentThumbnailVideoIcon.getLayoutParams().height = Math.min(sizeInPixels / 2, videoIconSizeInPixels);
        attachmentThumbnailVideoIcon.getLayoutParams().width = Math.min(sizeInPixels / 2, videoIconSizeInPixels);
        attachmentThumbnailRelativeLayout.setOnClickListener(this);
        attachmentThumbnailImageView.setOnClickListener(this);
        attachmentThumbnailVideoIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three registered views are a RelativeLayout and two ImageViews, so every registered
        // tap passes this check.
        if((v instanceof RelativeLayout || v instanceof ImageView)) {

            if(openAttachmentDirectly) {

                // A null MIME type, or one that is not image, video or PDF, makes the tap do
                // nothing.
                if(mimeType != null) {
                    if(mimeType.startsWith("image")) {
                        displayImage();

                    } else if(mimeType.startsWith("video")) {
                        openAttachment();

                    } else if(mimeType.startsWith("application/pdf")) {
                        openAttachment();
                    }
                }

            } else {

                attachmentHolderClickListener.openViewAttachmentActivity(v, attachment);
            }
        }
    }

    private void displayImage() {
        String uploadedUrl;
        // The fullscreen theme without a title lets the image fill the screen.
        Dialog builder = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);

        builder.setContentView(R.layout.image_display_dialog);
        ImageView previewImage = (ImageView) builder.findViewById(R.id.iv_preview_image);
        uploadedUrl = attachment.getUploadedUrl();
        // Loads the uploaded URL through Picasso.with rather than the injected picasso field,
        // applying the rotation transform and showing the gray loading icon until the image
        // arrives.
        Picasso.with(context)
                .load(uploadedUrl)
                .transform(new ViewAttachmentActivity.RotateForLandscape())
                .placeholder(R.drawable.loading_icon_gray)
                .into(previewImage);
        builder.show();
    }

    private void openAttachment() {
        String uploadedUrl;
        Intent intent;
        intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        uploadedUrl = attachment.getUploadedUrl();
        // Passing the MIME type with the URL lets the system pick an app that can view that type.
        intent.setDataAndType(Uri.parse(uploadedUrl), mimeType);
        context.startActivity(intent);
    }

    /**
     * Implemented by the owner of the holder to open the attachment viewer when direct opening is
     * off.
     */
    public interface AttachmentHolderClickListener {
        public void openViewAttachmentActivity(View view, Attachment attachment);
    }
}
