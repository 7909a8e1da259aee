// Stand-in for the Manatee Works SDK's CameraManager (not served by any registry): drives android.hardware.Camera for the scanner.
package com.manateeworks;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public final class CameraManager {

    private static CameraManager cameraManager;
    private static int desiredWidth = 1280;
    private static int desiredHeight = 720;

    private Camera camera;
    private boolean previewing;
    private int frameWidth;
    private int frameHeight;
    private Handler previewHandler;
    private int previewMessage;

    // Every preview frame goes to the handler as (what, width, height, grey bytes first) while one is set.
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            if (previewHandler != null) {
                previewHandler.obtainMessage(previewMessage, frameWidth, frameHeight, data).sendToTarget();
            }
        }
    };

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public static void setDesiredPreviewSize(int width, int height) {
        desiredWidth = width;
        desiredHeight = height;
    }

    public void openDriver(SurfaceHolder holder, boolean portrait) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back-facing camera");
            }
        }
        camera.setPreviewDisplay(holder);
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            Camera.Size best = null;
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width - desiredWidth) + Math.abs(size.height - desiredHeight)
                        < Math.abs(best.width - desiredWidth) + Math.abs(best.height - desiredHeight)) {
                    best = size;
                }
            }
            parameters.setPreviewSize(best.width, best.height);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setDisplayOrientation(portrait ? 90 : 0);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            previewing = false;
            previewHandler = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            previewing = false;
        }
    }

    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setPreviewCallback(previewCallback);
        }
    }

    // The focus result reaches the handler a little later, so a caller that asks again keeps a steady focus cycle.
    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera cam) {
                    handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500);
                }
            });
        }
    }

    public boolean isTorchAvailable() {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFlashModes();
        return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void setTorch(boolean on) {
        if (isTorchAvailable()) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    /** Largest zoom in percent of the unzoomed view (100 = 1x); 0 when the camera cannot zoom. */
    public int getMaxZoom() {
        if (camera == null || !camera.getParameters().isZoomSupported()) {
            return 0;
        }
        Camera.Parameters parameters = camera.getParameters();
        return parameters.getZoomRatios().get(parameters.getMaxZoom());
    }

    /** Zooms to the largest step not above the given percent. */
    public void setZoom(int percent) {
        if (camera == null || !camera.getParameters().isZoomSupported()) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Integer> ratios = parameters.getZoomRatios();
        int index = 0;
        for (int i = 0; i < ratios.size(); i++) {
            if (ratios.get(i) <= percent) {
                index = i;
            }
        }
        parameters.setZoom(index);
        camera.setParameters(parameters);
    }

    /** Turns the preview to the display rotation (a Surface.ROTATION_ value); the back sensor is mounted at 90 degrees. */
    public void updateCameraOrientation(int rotation) {
        if (camera != null) {
            camera.setDisplayOrientation((90 - rotation * 90 + 360) % 360);
        }
    }
}
