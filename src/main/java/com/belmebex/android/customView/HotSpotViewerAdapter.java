/*
 * Builds list rows for a set of hotspot units, each showing a thumbnail, a type label and, for
 * videos in a mixed list, a play overlay. setHotSpotList replaces the backing list that getCount,
 * getView and onlyVideo all read. Thumbnails load through Glide with shared placeholder and error
 * drawables, from URLs produced by PastInspectionsListGenerator.getHotspotUrl. Tapping a row hands
 * its label and URL to the hosting HotspotViewer, when the adapter's context is one.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belmebex.android.R;
import com.belmebex.android.model.HotSpotViewerUnit;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HotSpotViewerAdapter extends BaseAdapter {
    /**
     * Kept for the click handler, which forwards taps only when this context is a HotspotViewer.
     */
    Context context = null;
    /**
     * Starts empty, so getCount returns 0 before setHotSpotList is called.
     */
    List<HotSpotViewerUnit> hotSpots = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public HotSpotViewerAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return hotSpots.size();
    }

    @Override
    public Object getItem(int i) {
        return hotSpots.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused as they are; the label, overlay visibility, thumbnail and click
        // listener are all set again below, so nothing from a previous position carries over.
        if (convertView == null) {
            // inflate the layout
            convertView = layoutInflater.inflate(R.layout.hotspot_viewer, parent,
                    false);
        }
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.loading_icon);
        requestOptions.error(R.drawable.load_failed);
        GifImageView thumbnail = (GifImageView) convertView.findViewById(R.id.thumbnail);
        final TextView type = (TextView) convertView.findViewById(R.id.type);
        ImageView transparentplay = (ImageView) convertView.findViewById(R.id.transparentPlay);
        LinearLayout hotSpotUnitLayout = (LinearLayout) convertView.findViewById(R.id.hotspotUnit);

        final HotSpotViewerUnit hotSpotViewerUnit = hotSpots.get(position);
        // The type is compared case-insensitively, so "video" or "VIDEO" also take this branch,
        // but the label is always written as "Video".
        if (hotSpotViewerUnit.getType().equalsIgnoreCase("Video")) {
            type.setText("Video");
            // When every unit is a video there is no image to borrow, so a fixed play drawable is
            // shown without the overlay.
            if (onlyVideo()) {
                transparentplay.setVisibility(View.GONE);
                thumbnail.setImageResource(R.drawable.play_video);
            } else {
                transparentplay.setVisibility(View.VISIBLE);
                // In mixed lists the video row's thumbnail is taken from the first unit that is
                // not a video.
                HotSpotViewerUnit hotSpotViewerUnitTemp = null;
                // This branch runs only when onlyVideo returned false, so at least one non-video
                // unit exists and the loop always finds one; the video row then shows that image
                // with the play overlay on top.
                for (HotSpotViewerUnit unit : hotSpots) {
                    if (!unit.getType().equalsIgnoreCase("Video")) {
                        hotSpotViewerUnitTemp = unit;
                        break;
                    }
                }
                Glide.with(convertView)
                        .load(PastInspectionsListGenerator.getHotspotUrl(hotSpotViewerUnitTemp.getUrl(), 1))
                        .apply(requestOptions)
                        .into(thumbnail);
            }
        } else {
            transparentplay.setVisibility(View.GONE);
            // A null or blank type is labelled "Image"; any other type is shown as given.
            type.setText((hotSpotViewerUnit.getType() == null || hotSpotViewerUnit.getType().trim().isEmpty()) ? "Image" : hotSpotViewerUnit.getType());
            Glide.with(convertView)
                    .load(PastInspectionsListGenerator.getHotspotUrl(hotSpotViewerUnit.getUrl(), 1))
                    .apply(requestOptions)
                    .into(thumbnail);
        }

        // The label passed on is the one the row displays, so a video row reports "Video" even
        // though its thumbnail came from another unit, while the URL is always the row's own.
        hotSpotUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof HotspotViewer) {
                    HotspotViewer hotspotViewer = (HotspotViewer) context;
                    hotspotViewer.thumbNailClicked(type.getText().toString(), hotSpotViewerUnit.getUrl());
                }
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up here.
     */
    public void setHotSpotList(List<HotSpotViewerUnit> hotSpotList) {
        hotSpots = hotSpotList;
    }

    /**
     * Returns true for an empty list, since no unit disproves it; a single non-video unit makes it
     * false.
     */
    public boolean onlyVideo() {
        for (HotSpotViewerUnit hotSpotViewerUnit : hotSpots) {
            if (!hotSpotViewerUnit.getType().equalsIgnoreCase("Video"))
                return false;
        }
        return true;
    }
}
