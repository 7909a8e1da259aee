// Stand-in for the Manatee Works SDK's MWOverlay (not served by any registry): shades the preview outside the scanning area.
package com.manateeworks;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class MWOverlay extends View {

    private static MWOverlay overlay;

    private final SurfaceView surface;
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    private MWOverlay(Context context, SurfaceView surface) {
        super(context);
        this.surface = surface;
        shade.setColor(Color.argb(128, 0, 0, 0));
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.argb(160, 255, 255, 255));
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    // Added above the surface view in its parent, filling the parent; it shades only the surface's bounds.
    public static void addOverlay(Context context, SurfaceView surfaceView) {
        removeOverlay();
        ViewGroup parent = (ViewGroup) surfaceView.getParent();
        overlay = new MWOverlay(context, surfaceView);
        parent.addView(overlay, parent.indexOfChild(surfaceView) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void removeOverlay() {
        if (overlay != null) {
            ViewGroup parent = (ViewGroup) overlay.getParent();
            if (parent != null) {
                parent.removeView(overlay);
            }
            overlay = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = BarcodeScanner.scanningArea();
        // Frames come in the sensor's landscape orientation; in portrait the preview is turned a quarter clockwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            area = new RectF(100 - area.bottom, area.left, 100 - area.top, area.right);
        }
        float l = surface.getLeft(), t = surface.getTop(), r = surface.getRight(), b = surface.getBottom();
        float w = surface.getWidth() / 100f;
        float h = surface.getHeight() / 100f;
        RectF box = new RectF(l + area.left * w, t + area.top * h, l + area.right * w, t + area.bottom * h);
        canvas.drawRect(l, t, r, box.top, shade);
        canvas.drawRect(l, box.bottom, r, b, shade);
        canvas.drawRect(l, box.top, box.left, box.bottom, shade);
        canvas.drawRect(box.right, box.top, r, box.bottom, shade);
        canvas.drawRect(box, border);
    }
}
