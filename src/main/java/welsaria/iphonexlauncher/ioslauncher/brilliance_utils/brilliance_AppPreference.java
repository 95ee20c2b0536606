/*
 * Keeps two flags, do-not-disturb mute and screen rotation, in the private SharedPreferences file
 * brilliance_app_preference; each reads false until first set. getInstance builds a new wrapper
 * every time, but all wrappers share that file, so a value written through one is read by the
 * others.
 */
package welsaria.iphonexlauncher.ioslauncher.brilliance_utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The control panel's do-not-disturb and rotation choices, kept in SharedPreferences.
 */
public class brilliance_AppPreference {
    private static final String SYSTEM_SOUND_MUTE = "system_sound_mute";
    private static final String SCREEN_ROTATION = "screen_rotation";
    private final SharedPreferences preferences;

    private brilliance_AppPreference(Context context) {
        preferences = context.getSharedPreferences("brilliance_app_preference", Context.MODE_PRIVATE);
    }

    public static brilliance_AppPreference getInstance(Context context) {
        return new brilliance_AppPreference(context);
    }

    public boolean isSystemSoundMute() {
        return preferences.getBoolean(SYSTEM_SOUND_MUTE, false);
    }

    public void setSystemSound(boolean mute) {
        // apply writes to disk later, but a following read already sees the new value.
        preferences.edit().putBoolean(SYSTEM_SOUND_MUTE, mute).apply();
    }

    public boolean isScreenRotationEnable() {
        return preferences.getBoolean(SCREEN_ROTATION, false);
    }

    public void setScreenRotation(boolean enable) {
        preferences.edit().putBoolean(SCREEN_ROTATION, enable).apply();
    }
}
