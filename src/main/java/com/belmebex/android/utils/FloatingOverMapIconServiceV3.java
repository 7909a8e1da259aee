/*
 * Shows a draggable icon in an overlay window above other apps. On tap it broadcasts a
 * return-to-map intent carrying the ride id and stops itself. onCreate adds the view and sets the
 * alive flag on PdoMapViewV3, onStartCommand stores the ride id from each start, and onDestroy
 * removes the view and clears the flag. The touch listener moves the window, and it turns a press
 * that never moved more than 10 pixels into a click.
 */
package com.belmebex.android.utils;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belmebex.android.R;
import com.belmebex.android.pickupDropoff.v3.PdoMapViewV3;

/**
 * Floating icon drawn over Google Maps or Waze while a trip is navigated; a tap brings the trip map
 * back through the broadcast PdoMapViewV3 registers, and the icon can be dragged.
 */
public class FloatingOverMapIconServiceV3 extends Service {

    private WindowManager windowManager;
    private ImageView floatingIcon;
    private String rideId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingIcon = new ImageView(this);
        floatingIcon.setImageResource(R.drawable.ic_pickup_dropoff);

        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. FLAG_NOT_FOCUSABLE
        // keeps key input with the app underneath. TOP|START makes x and y offsets from the
        // top-left corner, so the icon starts 100 pixels down.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 100;

        floatingIcon.setOnTouchListener(new View.OnTouchListener() {
            private int startX, startY;
            private float touchX, touchY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = params.x;
                        startY = params.y;
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used because the view itself moves. Pressing
                        // at (200,300) with the window at (0,100) and moving to (215,305) gives dx
                        // 15, so moved turns true and the window goes to (15,105). Smaller moves
                        // still shift the window but leave moved false.
                        int dx = (int) (event.getRawX() - touchX), dy = (int) (event.getRawY() - touchY);
                        if (Math.abs(dx) > 10 || Math.abs(dy) > 10)
                            moved = true;
                        params.x = startX + dx;
                        params.y = startY + dy;
                        windowManager.updateViewLayout(floatingIcon, params);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved)
                            v.performClick();
                        return true;
                }
                return false;
            }
        });
        floatingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent backToMap = new Intent("com.belmebex.android.pickupDropoff.v3.PdoMapViewV3");
                // The package restriction sends the broadcast only to receivers in this app.
                backToMap.setPackage(getPackageName());
                backToMap.putExtra("RIDE_ID", rideId);
                sendBroadcast(backToMap);
                // Stopping leads to onDestroy, which removes the icon.
                stopSelf();
            }
        });
        windowManager.addView(floatingIcon, params);
        PdoMapViewV3.isFloatingIconServiceAlive = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate runs once per service instance, so a later start only replaces the ride id.
        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // the process is killed.
        if (intent != null)
            rideId = intent.getStringExtra("RIDE_ID");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeView on a view that is not attached would throw, hence the check.
        if (floatingIcon != null && floatingIcon.isAttachedToWindow())
            windowManager.removeView(floatingIcon);
        PdoMapViewV3.isFloatingIconServiceAlive = false;
    }
}
