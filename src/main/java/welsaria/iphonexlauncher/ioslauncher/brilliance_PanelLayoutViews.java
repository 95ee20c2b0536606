/*
 * Drives the Android system services behind the control panel: Wi-Fi through WifiManager,
 * Bluetooth through the default BluetoothAdapter, the torch through CameraManager and
 * auto-rotation through the ACCELEROMETER_ROTATION system setting. Instances keep only the
 * application context and look each service up per call, so they hold no other state and need no
 * call order.
 */
package welsaria.iphonexlauncher.ioslauncher;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * The system switches behind the control panel's tiles: Wi-Fi, Bluetooth, the torch and
 * auto-rotation.
 */
public class brilliance_PanelLayoutViews {
    private final Context context;

    private brilliance_PanelLayoutViews(Context context) {
        // The application context outlives any activity passed in, so holding it cannot keep that
        // activity alive.
        this.context = context.getApplicationContext();
    }

    public static brilliance_PanelLayoutViews getInstance(Context context) {
        // A new instance each call; nothing is cached.
        return new brilliance_PanelLayoutViews(context);
    }

    private WifiManager wifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnable() {
        return wifiManager().isWifiEnabled();
    }

    public void changeWifiStatus(boolean enable) {
        wifiManager().setWifiEnabled(enable);
    }

    public boolean isBlueToothEnable() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // False, not an exception, on devices without a Bluetooth adapter.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void setBlueToothState(boolean enable) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        if (enable) {
            bluetoothAdapter.enable();
        } else {
            bluetoothAdapter.disable();
        }
    }

    public void turnOnFlashLight() {
        setTorchMode(true);
    }

    public void turnOffFlashLight() {
        setTorchMode(false);
    }

    /** Sets the torch of the first camera that has a flash. */
    private void setTorchMode(boolean enabled) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing FLASH_INFO_AVAILABLE value as no flash
                // instead of failing on unboxing.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(cameraId)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(cameraId, enabled);
                    // If no camera has a flash the loop ends and nothing changes.
                    return;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void setAutoOrientationEnabled(Context context, boolean enabled) {
        // Writes 1 for on and 0 for off, through the context passed in rather than the stored one.
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
    }
}
