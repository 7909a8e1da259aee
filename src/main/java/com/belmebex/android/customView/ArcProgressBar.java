/*
 * Draws a half-circle gauge: a grey track arc and, on top of it, a green arc whose sweep is
 * proportional to progress. init builds both paints with widths scaled by screen density.
 * onMeasure makes the view half as tall as it is wide and fits the arc's bounding square.
 * updateProgress clamps the value, turns it into a sweep angle and requests a redraw. The drawing
 * assumes onMeasure has already set mArcRect.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.belmebex.android.R;

public class ArcProgressBar extends View {

    private static final String TAG = "ArcProgressBar";
    /**
     * Canvas angles start at 3 o'clock and increase clockwise. An offset of -180 moves start angle
     * 0 to 9 o'clock, so the default 180° sweep runs over the top and ends at 3 o'clock.
     */
    private final int mAngleOffset = -180;
    private Paint mArcPaint;
    private Paint mProgressPaint;
    private int mMax = 100;
    private int mProgress = 0;
    private int mProgressWidth = 20;
    private int mArcWidth = 20;
    private int mStartAngle = 0;
    private int mSweepAngle = 180;
    private int mRotation = 0;
    private boolean mRoundedEdges = false;
    private int mArcRadius = 0;
    private float mProgressSweep = 0;
    private RectF mArcRect = new RectF();
    public ArcProgressBar(Context context) {
        super(context);
        init(context, null);
    }
    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Log.d(TAG, "Initialising ArcProgressBar");
        Resources res = getResources();
        float density = context.getResources().getDisplayMetrics().density;
        int arcColor = context.getColor(R.color.arc_progress_bar_background_gray);
        int progressColor = context.getColor(R.color.progress_green);
        // widths in pixels
        mProgressWidth *= density;
        // With the defaults (progress 0, max 100) the initial progress sweep is 0°.
        mProgressSweep = (float) mProgress / mMax * mSweepAngle;
        mArcWidth *= density;
        mArcPaint = new Paint();
        mArcPaint.setColor(arcColor);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mArcWidth);
        mProgressPaint = new Paint();
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressWidth);
        // rounded edges?
        if(mRoundedEdges) {
            mArcPaint.setStrokeCap(Paint.Cap.ROUND);
            mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With default fields this is 0 + (-180) + 0 = -180.
        int startAngle = mStartAngle + mAngleOffset;
        int sweepAngle = mSweepAngle;
        startAngle = startAngle + mRotation;
        // Draw the arcs
        final int arcStart = startAngle;
        canvas.drawArc(mArcRect, arcStart, sweepAngle, false, mArcPaint);
        // The progress arc is drawn second so that it covers the track from the same start angle.
        canvas.drawArc(mArcRect, arcStart, mProgressSweep, false, mProgressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The suggested minimum size plus padding is the desired size used when the parent does
        // not force an exact size.
        final int paddingTop = getSuggestedMinimumHeight() + getPaddingBottom() + getPaddingTop();
        final int paddingWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();

        final int width = measureDimension(paddingWidth, widthMeasureSpec);
        final int height = measureDimension(paddingTop, heightMeasureSpec);
        // The height is set to half the width because only the upper half of the circle is drawn;
        // for example, width 400 gives height 200.
        setMeasuredDimension(width, width/2);
        // For width 400 with left padding 20, the diameter is 380 and the radius 190. Left and top
        // are then 200 − 190 = 10, giving the square 10..390, centred at (200,200). The bottom
        // edge of the view passes through the centre, so only the upper half shows.
        int arcDiameter = width - getPaddingLeft();
        mArcRadius = arcDiameter / 2;
        float top = width / 2 - mArcRadius ;
        float left = width / 2 - mArcRadius;
        mArcRect.set(left, top, left + arcDiameter, top + arcDiameter);
    }
    /**
     * EXACTLY returns the parent's size, AT_MOST returns the smaller of desired and allowed, and
     * UNSPECIFIED returns the desired size. Any result below the desired size is only logged.
     */
    private int measureDimension(int dimension, int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(dimension, specSize);
        } else {
            result = dimension;
        }

        if (result < dimension){
            Log.e("ChartView", "The view is too small, the content might get cut");
        }
        return result;
    }
    /**
     * Clamps to 0..mMax before computing the sweep. For example, 150 becomes 100 and sweeps the
     * full 180°, 50 sweeps 90°, and -5 becomes 0.
     */
    public void updateProgress(int progress){
        if (progress > mMax)
            progress = mMax;
        if (progress < 0)
            progress = 0;
        mProgress = progress;
        mProgressSweep = (float) progress / mMax * mSweepAngle;
        invalidate();
    }
    public void setProgressColor(int color){
        mProgressPaint.setColor(color);
        invalidate();
    }

    /**
     * Stays 0 until the first onMeasure pass computes it.
     */
    public int getmArcRadius() {
        return mArcRadius;
    }
}
