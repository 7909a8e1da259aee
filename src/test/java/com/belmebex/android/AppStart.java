/*
 * Runs the app's start-up flow in a Robolectric sandbox through JUnit, launched from a plain main
 * method. main confirms that the application and splash classes load, runs the single test and
 * maps its outcome to an exit code. The test resolves the launcher activity, then hands each
 * screen that SignIn.signIn reaches to show. show prints the screen's visible texts and saves a
 * numbered PNG of it.
 */
package com.belmebex.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (README): launches the launcher activity under Robolectric, the app's host here, follows it to
 * the sign-in screen, signs in the way SignIn does and reaches the home screen, printing each screen and saving a
 * PNG of each in target/start/. Not a test: surefire skips this class.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // Both classes are loaded before JUnit starts. The first one that fails to load is
        // printed, and main returns without running the test or calling System.exit.
        for (String part : new String[] {"com.belmebex.android.MyApplication", "com.belmebex.android.SplashScreenActivity"}) {
            try {
                Class.forName(part);
            } catch (ClassNotFoundException e) {
                System.out.println("The launcher cannot start: " + part + " is still out of the build (README).");
                return;
            }
        }
        // Running the class through JUnitCore applies its runner and graphics-mode annotations,
        // which a direct call to start would skip.
        Result result = new JUnitCore().run(AppStart.class);
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        if (result.getIgnoreCount() > 0) System.out.println("The start was skipped: ObjectBox's JNI library is x86_64 only.");
        // Exit status is 0 when the run succeeds and 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // get(0) throws when no activity answers the launcher intent, so a missing launcher entry
        // fails the start here.
        System.out.println("Launcher: " + found.get(0).activityInfo.name);
        // A one-element array lets the callback increment the counter; screens are numbered from 1
        // in the order they appear.
        int[] screen = {0};
        SignIn.signIn(SignIn.USER, SignIn.PASSWORD, activity -> {
            try {
                show(++screen[0], activity);
                if (activity instanceof WebLogin) {
                    System.out.println("  the sign-in WebView loads " + Shadows.shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview))
                            .getLastLoadedUrl() + " (Robolectric draws no web page; the start posts its form as " + SignIn.USER + ")");
                }
            } catch (Exception e) {
                // Checked exceptions from show are rethrown unchecked so they fail the test
                // instead of being lost inside the callback.
                throw new IllegalStateException(e);
            }
        });
        System.out.println("Signed in as " + SignIn.USER + " and reached the home screen.");
    }

    static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getName() + " shows " + texts);
        // Measuring and laying out the decor view at exactly 480 by 800 gives it a size before
        // drawing. Without a layout pass the views would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The directory is relative to the working directory, and mkdirs does nothing when it
        // already exists. A name such as 2-WebLogin.png keeps the files in screen order.
        File dir = new File("start");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews too, so their labels are collected; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
