/*
 * Fills the package manager with four apps and loads them as at startup, then builds the activity
 * named by the app's own launch intent, saves its picture, presses Apply, closes the ad dialog,
 * and builds and saves the activity the start screen launched. launch and screen are the two steps
 * repeated for each screen.
 */
package welsaria.iphonexlauncher.ioslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host as Android does and writes what it shows to target/screens/. Left out
 * of the test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ScreensRunner {

    @Test
    public void startTheApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        TestApps.install("com.android.camera2", "Camera");
        TestApps.install("com.android.settings", "Settings");
        TestApps.install("com.android.deskclock", "Clock");
        TestApps.install("com.example.notes", "Notes");
        TestApps.loadAsAtStart();
        // Printed so the run shows how many launcher apps the startup load found.
        System.out.println("Application " + application.getClass().getSimpleName() + " loaded "
                + brilliance_MyAsyncTask.getAppArraylist().size() + " launcher apps");

        Activity start = launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        // Once saved, the start screen's Apply is clicked, found as the second child of the ad
        // container's parent, and the latest dialog is then closed through the first child of its
        // content view.
        screen(start, "start.png");
        ((ViewGroup) start.findViewById(R.id.native_ad_container).getParent()).getChildAt(1).performClick();
        System.out.println("Pressed Apply");
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        System.out.println("Closed the placeholder ad");
        screen(launch(shadowOf(start).getNextStartedActivity()), "home.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        return activity;
    }

    private static void screen(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; NATIVE graphics mode makes draw paint real pixels into
        // it.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        // Creates target/screens when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
