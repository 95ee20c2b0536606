/*
 * Robolectric tests of the launcher's home screen: each installs apps through TestApps, loads them
 * as at startup and opens brilliance_MainActivity, then checks page counts, launching,
 * uninstalling, icon choice and dock shortcuts through the ViewPager's grids and the intents the
 * activity starts.
 */
package welsaria.iphonexlauncher.ioslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_AppObject;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Installs the given labels as apps com.example.app0, 1..., loads them and opens the home screen. */
    private brilliance_MainActivity homeScreen(String... labels) {
        for (int i = 0; i < labels.length; i++) {
            // Packages follow label order: the first label becomes com.example.app0, the second
            // com.example.app1.
            TestApps.install("com.example.app" + i, labels[i]);
        }
        TestApps.loadAsAtStart();
        return Robolectric.buildActivity(brilliance_MainActivity.class).setup().get();
    }

    private static GridView page(brilliance_MainActivity activity, int index) {
        // Relies on the pager's children being its pages in order.
        return (GridView) ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(index);
    }

    /** The cell of the app with the given label on the first page. */
    private static View cell(GridView grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A fresh view from the adapter, not the one on screen; clicking it reaches the
            // listeners getView attaches.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (((TextView) cell.findViewById(R.id.tv_app_label)).getText().toString().equals(label)) {
                return cell.findViewById(R.id.layoutAppItem);
            }
        }
        // Fails the test when no cell on the page shows the label.
        throw new AssertionError("no cell " + label);
    }

    @Test
    public void showsInstalledAppsInPagesOfTwentyOnTheWallpaper() {
        // Same package as the first label below, which replaces it, so com.example.app0 still
        // fills one cell.
        TestApps.install("com.example.app0", "Notes Widget");
        brilliance_MainActivity activity = homeScreen("Notes", "Weather");
        // One cell a package, and this app's own launcher entry is listed too.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(3, page(activity, 0).getAdapter().getCount());
        // The window background was created from the bgmain wallpaper drawable.
        assertEquals(R.drawable.bgmain, shadowOf(activity.getWindow().getDecorView().getBackground()).getCreatedFromResId());

        // 24 labels plus this app's own entry make 25 apps: 20 on page one and 5 on page two.
        String[] labels = new String[24];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = "App " + i;
        }
        activity = homeScreen(labels);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(20, page(activity, 0).getAdapter().getCount());
        assertEquals(5, page(activity, 1).getAdapter().getCount());
    }

    @Test
    public void tapLaunchesTheApp() {
        brilliance_MainActivity activity = homeScreen("Notes");
        cell(page(activity, 0), "Notes").performClick();
        // The cell's click starts the launch activity of its own package.
        assertEquals("com.example.app0",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void longPressAsksToUninstall() {
        brilliance_MainActivity activity = homeScreen("Notes", "Weather");
        GridView grid = page(activity, 0);

        cell(grid, "Weather").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Uninstall App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper's pending work so the dismissal and any posted list change have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelled: all three cells remain.
        assertEquals(3, grid.getAdapter().getCount());

        cell(grid, "Notes").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Confirmed: ACTION_DELETE with a package: URI for the app, and the cell leaves the grid
        // at once, leaving two.
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.app0", intent.getDataString());
        assertEquals(2, grid.getAdapter().getCount());
    }

    @Test
    public void knownLabelsInAnyCaseGetTheirOwnIcon() {
        // The icon chosen by label ignores case, so cAMERA gets ic_camera, while Notes keeps the
        // icon that came with the app.
        brilliance_MainActivity activity = homeScreen("cAMERA", "Notes");
        GridView grid = page(activity, 0);
        ImageView camera = cell(grid, "cAMERA").findViewById(R.id.imageViewApp);
        assertEquals(R.drawable.ic_camera, shadowOf(camera.getDrawable()).getCreatedFromResId());
        ImageView notes = cell(grid, "Notes").findViewById(R.id.imageViewApp);
        // Item 1 is Notes; its drawable must be the very object the app was loaded with.
        brilliance_AppObject app = (brilliance_AppObject) grid.getAdapter().getItem(1);
        assertEquals("Notes", app.getName());
        assertSame(app.getImage(), notes.getDrawable());
    }

    @Test
    public void dockIconsOpenTheirApps() {
        String[] packages = {"com.sec.android.app.music", "com.android.contacts", "com.samsung.android.app.contacts",
                "com.sec.android.app.camera", "com.sec.android.gallery3d"};
        for (String packageName : packages) {
            TestApps.install(packageName, packageName);
        }
        brilliance_MainActivity activity = homeScreen();
        // The phone icon is clicked twice to cover both contacts packages.
        int[] icons = {R.id.imgMusic, R.id.imgPhone, R.id.imgPhone, R.id.imgCamera, R.id.imgGallery};
        for (int i = 0; i < icons.length; i++) {
            // Only round 2 reports samsung, which makes the phone icon open
            // com.samsung.android.app.contacts; otherwise it opens com.android.contacts.
            ShadowBuild.setManufacturer(i == 2 ? "samsung" : "Google");
            activity.findViewById(icons[i]).performClick();
            assertEquals(packages[i], shadowOf(activity).getNextStartedActivity().getPackage());
        }
    }
}
