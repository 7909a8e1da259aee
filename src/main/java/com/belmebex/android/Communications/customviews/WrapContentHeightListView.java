package com.belmebex.android.Communications.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Simple ListView extending class that makes List height equal to wrap content.
 * ListView by default takes full height and can be scrolled within itself only.
 * Useful when multiple ListViews are added in one ScrollView.
 */

public class WrapContentHeightListView extends ListView {

    // All Constructors of ListView

    public WrapContentHeightListView(Context context) {
        super(context);
    }

    public WrapContentHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overrides ListView onMeasure method.
     *
     * Measures the list with an unbounded AT_MOST height so that the
     * full height of all children is used as height of the ListView.
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Largest size that fits into a MeasureSpec, so all rows get measured
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The incoming height spec is ignored, so the parent never caps the list. Every row is
        // measured and their heights summed, and scrolling is left to the enclosing ScrollView.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
