/*
 * Robolectric tests of the control panel that slides over brilliance_MainActivity: each test opens
 * the home screen with the app list loaded, then flings the panel, taps its tiles or drags its
 * sliders, and checks shadowed system state, the intents the activity starts and the resource ids
 * behind the tiles' drawables. tap answers any Dexter permission activity a tile starts within the
 * tap, and fling lets panel motion finish before state is read.
 */
package welsaria.iphonexlauncher.ioslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import welsaria.iphonexlauncher.ioslauncher.brilliance_utils.brilliance_AppPreference;

@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {
    /**
     * The application, whose system services are the same ones the activity's tiles change.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private brilliance_MainActivity activity;
    private SlidingUpPanelLayout panel;

    @Before
    public void openHomeScreen() {
        // Called before the activity is built, so the home screen finds the app list already
        // loaded.
        TestApps.loadAsAtStart();
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and positions such as the indicator's top are real.
        activity = Robolectric.buildActivity(brilliance_MainActivity.class).setup().get();
        panel = activity.findViewById(R.id.sliding_layout);
        // Normal permissions, granted at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** A tap on a tile; a permission asked through Dexter is answered by running its activity. */
    private void tap(int tileId) {
        activity.findViewById(tileId).performClick();
        // Peeked, not taken, so a tile's own started intent stays queued for the test to read.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            // Taking the intent here removes Dexter's request from the queue, so the next started
            // activity a test reads is the tile's own.
            Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
            TestApps.settle(panel);
        }
    }

    private void fling(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        // Down, a move halfway and up, 20 ms apart at x = 100: 200 px of travel in 40 ms is 5000
        // px/s, quick enough to be taken as a fling.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 100, toY, 0));
        TestApps.settle(panel);
    }

    private int drawableOf(View view) {
        // Compares by origin: the resource id the shown drawable was created from, the image for
        // an ImageView and the background otherwise.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void swipesAndBackShowAndHideThePanel() {
        TestApps.settle(panel);
        assertEquals(PanelState.HIDDEN, panel.getPanelState());
        // Below the pages, on the page indicator's strip.
        float y = activity.findViewById(R.id.pager_indicator).getTop();
        // A 200 px fling upward from there opens the panel.
        fling(panel, y, y - 200);
        assertEquals(PanelState.EXPANDED, panel.getPanelState());
        // Above the pages, in their top margin.
        fling(panel, 5, 205);
        // The downward fling from the top margin closes it again.
        assertEquals(PanelState.HIDDEN, panel.getPanelState());

        // Opened directly, so the back press below is tried on an open panel and must close it.
        activity.onSwipeUp();
        TestApps.settle(panel);
        activity.onBackPressed();
        TestApps.settle(panel);
        assertEquals(PanelState.HIDDEN, panel.getPanelState());
    }

    @Test
    public void wifiAndBluetoothTilesToggle() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Starts with Wi-Fi off, so the first tap has to turn it on.
        wifiManager.setWifiEnabled(false);
        tap(R.id.layoutWifi);
        assertTrue(wifiManager.isWifiEnabled());
        // The tile background tracks the state: the selected drawable while on, the unselected one
        // after the second tap turns it off.
        assertEquals(R.drawable.layout_widget_selected_bg, drawableOf(activity.findViewById(R.id.layoutWifi)));
        tap(R.id.layoutWifi);
        assertFalse(wifiManager.isWifiEnabled());
        assertEquals(R.drawable.layout_widget_unselected_bg, drawableOf(activity.findViewById(R.id.layoutWifi)));

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // With the Bluetooth feature reported absent the tap only toasts; the adapter itself still
        // exists, and the later taps use it.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, false);
        tap(R.id.layoutBluetooth);
        assertEquals("Sorry, Your mobile doesn't support bluetooth", ShadowToast.getTextOfLatestToast());
        assertFalse(bluetooth.isEnabled());
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        tap(R.id.layoutBluetooth);
        assertTrue(bluetooth.isEnabled());
        assertEquals(R.drawable.layout_widget_selected_bg, drawableOf(activity.findViewById(R.id.layoutBluetooth)));
        tap(R.id.layoutBluetooth);
        assertFalse(bluetooth.isEnabled());
    }

    @Test
    public void doNotDisturbTogglesTheRingerOrAsksForPolicyAccess() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With notification policy access, muting is allowed: the tap stores the choice in
        // brilliance_AppPreference, silences the ringer and swaps the icon.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        tap(R.id.layoutDontDistrube);
        assertTrue(brilliance_AppPreference.getInstance(context).isSystemSoundMute());
        assertEquals(AudioManager.RINGER_MODE_SILENT, audioManager.getRingerMode());
        assertEquals(R.drawable.ic_distrub_selected, drawableOf(activity.findViewById(R.id.imgDistrub)));
        tap(R.id.layoutDontDistrube);
        assertFalse(brilliance_AppPreference.getInstance(context).isSystemSoundMute());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
        assertEquals(R.drawable.ic_distrub_unselect, drawableOf(activity.findViewById(R.id.imgDistrub)));

        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(false);
        // Without policy access the tap sends the user to the policy access settings instead and
        // leaves the ringer as it was.
        tap(R.id.layoutDontDistrube);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
    }

    @Test
    public void rotationTogglesTheSystemSetting() throws Exception {
        // Each tap flips both the ACCELEROMETER_ROTATION setting, 1 for on and 0 for off, and the
        // stored preference, and the icon follows them.
        tap(R.id.layoutRotation);
        assertEquals(1, Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertTrue(brilliance_AppPreference.getInstance(context).isScreenRotationEnable());
        assertEquals(R.drawable.ic_rotation_selected, drawableOf(activity.findViewById(R.id.imgScreenRotation)));
        tap(R.id.layoutRotation);
        assertEquals(0, Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
        assertFalse(brilliance_AppPreference.getInstance(context).isScreenRotationEnable());
        assertEquals(R.drawable.ic_rotation_unselected, drawableOf(activity.findViewById(R.id.imgScreenRotation)));
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() throws Exception {
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        // Without a camera flash the tile answers with a toast.
        tap(R.id.layoutTourch);
        assertEquals("Sorry,Your device doesn't support flash light", ShadowToast.getTextOfLatestToast());

        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // CAMERA is granted ahead, so the permission step passes within the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera 0 advertises FLASH_INFO_AVAILABLE, which is what
        // brilliance_PanelLayoutViews.setTorchMode looks for when picking a camera.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", characteristics);
        tap(R.id.layoutTourch);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(R.drawable.flashlight_on, drawableOf(activity.findViewById(R.id.imgTourch)));
        tap(R.id.layoutTourch);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(R.drawable.flashlight_off, drawableOf(activity.findViewById(R.id.imgTourch)));

        // Denied once before: the request goes on to the system's dialog.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Clicked directly, not through tap, so the Dexter activity can be driven step by step.
        activity.findViewById(R.id.layoutTourch).performClick();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The request Dexter made to the system, read back to check the permission asked and to
        // answer it with its own request code.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting in the shadow and answering PERMISSION_GRANTED together play the user allowing
        // the dialog; the torch then comes on.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void appTilesOpenTheirPagesAndHideThePanel() {
        // Targets of the first three tiles; the player and settings tiles start intents by action
        // instead.
        String[] packages = {"com.sec.android.app.clockpackage", "com.sec.android.app.camera", "com.sec.android.app.popupcalculator"};
        for (String packageName : packages) {
            TestApps.install(packageName, packageName);
        }
        int[] tiles = {R.id.layoutStopWatch, R.id.layoutCamera, R.id.layoutCalculator, R.id.layoutPlayer, R.id.layoutSetting};
        for (int i = 0; i < tiles.length; i++) {
            // Reopened each round because the tile is expected to hide the panel after launching.
            activity.onSwipeUp();
            TestApps.settle(panel);
            tap(tiles[i]);
            TestApps.settle(panel);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Indices 0 to 2 are checked by package, 3 (player) by ACTION_MAIN and 4 (settings) by
            // ACTION_SETTINGS.
            if (i < packages.length) {
                assertEquals(packages[i], intent.getPackage());
            } else {
                assertEquals(i == 3 ? Intent.ACTION_MAIN : Settings.ACTION_SETTINGS, intent.getAction());
            }
            assertEquals(PanelState.HIDDEN, panel.getPanelState());
        }
        // Clicked with the panel hidden; performClick reaches the tile either way.
        tap(R.id.layoutCellularData);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        tap(R.id.layoutPlane);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private void allowWriteSettings(int mode) {
        // Sets this app's WRITE_SETTINGS app op, which decides whether the brightness slider may
        // change the system setting.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), mode);
    }

    @Test
    public void slidersSetTheRingVolumeAndTheBrightness() throws Exception {
        // Opens the panel so the sliders have been laid out with a height to drag across.
        activity.onSwipeUp();
        TestApps.settle(panel);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        View volume = activity.findViewById(R.id.progressbar_volume);
        // A drag from the middle to the top drives the ring volume to the stream's maximum.
        fling(volume, volume.getHeight() / 2f, 0);
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), audioManager.getStreamVolume(AudioManager.STREAM_RING));

        View brightness = activity.findViewById(R.id.progressbar_brightness);
        allowWriteSettings(AppOpsManager.MODE_ALLOWED);
        // Allowed to write, the same drag to the top sets brightness to 255, the top of the
        // setting's 0 to 255 range.
        fling(brightness, brightness.getHeight() / 2f, 0);
        assertEquals(255, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        allowWriteSettings(AppOpsManager.MODE_ERRORED);
        // Refused, a drag down to the bottom leaves brightness at 255 and opens the screen where
        // the user can grant the access.
        fling(brightness, 0, brightness.getHeight());
        assertEquals(255, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
