// Stand-in for kyanogen's SignatureView library (no longer served by any registry): a pad that draws the finger's path.
package com.kyanogen.signatureview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belmebex.android.R;

public class SignatureView extends View {

    private final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Path path = new Path();
    private final int backgroundColor;
    private final boolean enableSignature;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignatureView);
        try {
            penPaint.setStrokeWidth(a.getDimension(R.styleable.SignatureView_penSize,
                    3 * context.getResources().getDisplayMetrics().density));
            penPaint.setColor(a.getColor(R.styleable.SignatureView_penColor, Color.BLACK));
            backgroundColor = a.getColor(R.styleable.SignatureView_backgroundColor, Color.WHITE);
            enableSignature = a.getBoolean(R.styleable.SignatureView_enableSignature, true);
        } finally {
            a.recycle();
        }
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(backgroundColor);
            bitmapCanvas = new Canvas(bitmap);
            if (old != null) {
                bitmapCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, penPaint);
    }

    // The stroke under way is drawn from the path; a finished stroke goes into the bitmap.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSignature) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, penPaint);
                }
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public void clearCanvas() {
        path.reset();
        if (bitmapCanvas != null) {
            bitmap.eraseColor(backgroundColor);
        }
        invalidate();
    }

    /** The pad as drawn, or null before the view has a size. */
    public Bitmap getSignatureBitmap() {
        return bitmap;
    }

    public boolean isBitmapEmpty() {
        if (bitmap == null) {
            return true;
        }
        Bitmap empty = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        empty.eraseColor(backgroundColor);
        return bitmap.sameAs(empty);
    }
}
