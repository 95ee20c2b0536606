package welsaria.iphonexlauncher.ioslauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Launcher apps installed in Robolectric's package manager, and the waits the tests need. */
final class TestApps {
    private TestApps() {
    }

    /** Each label is a launcher activity of its own, so one package can hold several. */
    static void install(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + "." + label.replaceAll("\\W", ""));
        packageManager.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** Loads the app list through the application's own start. */
    static void loadAsAtStart() {
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Robolectric does not animate the panel by itself. */
    static void settle(SlidingUpPanelLayout panel) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            panel.computeScroll();
        }
    }
}
