/*
 * Opens the app the way a launcher would, after startServerAndServices. It then dumps the visible
 * texts and draws the whole window into a 480×800 PNG. The launch intent from the package manager
 * supplies the class, so a change of launcher activity needs no edit here.
 */
package com.vellelin.diabetes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the server stand-in, then the app from the manifest's launcher activity. Prints the
 * texts on the screen and saves a screenshot as target/start.png. Not named like a test, so the
 * test run leaves it out: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startServerAndServices();
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        // The launch intent names its component by class name, so the class is loaded by
        // reflection. asSubclass fails at once if that name is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // With a condition that already holds, waitUntil skips its loop and idles the main looper
        // once, so work the activity posted during setup runs before the texts are read.
        TestSupport.waitUntil(() -> true);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : TestSupport.texts(activity)) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 480×800, whatever size the emulated screen has, so
        // the screenshot always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. PNG is lossless, so the quality argument
        // of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
