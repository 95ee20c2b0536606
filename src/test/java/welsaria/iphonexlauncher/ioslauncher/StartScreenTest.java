/*
 * Drives the start screen and the intro in Robolectric against the placeholder ad service, where a
 * shown interstitial is a dialog whose only content is a Close button. Each screen is built with
 * setup, and the tests rely on the posted ad set-up and interstitial load having run by the time
 * it returns. The helpers find the buttons by position beside the banner container, close the
 * interstitial by clicking its dialog's only view, and read which activity was started next. Each
 * flow is checked three ways: with an interstitial shown and closed, with one that fails to show
 * over a finishing activity, and with no interstitial at all.
 */
package welsaria.iphonexlauncher.ioslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import welsaria.iphonexlauncher.ioslauncher.brilliance_fragments.brilliance_FirstScreenFragment;
import welsaria.iphonexlauncher.ioslauncher.brilliance_fragments.brilliance_SecondScreenFragment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    /**
     * setup takes the activity through create, start and resume, so the banner and the first
     * interstitial are in place when it returns.
     */
    private static brilliance_AppPreviewAndApplyLauncherActivity startScreen() {
        return Robolectric.buildActivity(brilliance_AppPreviewAndApplyLauncherActivity.class).setup().get();
    }

    /** The start screen's buttons: 0 Preview, 1 Apply. */
    private static View button(Activity activity, int index) {
        // The buttons are children of the banner container's parent, so the indexes follow their
        // order in the layout, and moving the container ahead of them would shift both.
        return ((ViewGroup) activity.findViewById(R.id.native_ad_container).getParent()).getChildAt(index);
    }

    private static void closeAd() {
        // Child 0 of the dialog's content frame is the placeholder's Close button, and clicking it
        // dismisses the dialog and fires the dismiss callback, which opens the next screen.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The next ad loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity also takes the intent off Robolectric's queue, so each call reads
        // the start after the one before, whereas peekNextStartedActivity leaves it there.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bannerIsAddedOnceTheAdsAreReady() {
        ViewGroup container = startScreen().findViewById(R.id.native_ad_container);
        // A single child that is an AdView shows that the banner, and nothing else, went into the
        // container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void previewAndApplyOpenTheirScreensAfterTheInterstitial() {
        brilliance_AppPreviewAndApplyLauncherActivity activity = startScreen();
        button(activity, 0).performClick();
        // While the interstitial is on screen nothing has started, because the screen opens only
        // from the dismiss callback.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        closeAd();
        assertEquals(brilliance_AppIntroActivity.class.getName(), nextStarted(activity));
        assertFalse(activity.isFinishing());

        button(activity, 1).performClick();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        closeAd();
        assertEquals(brilliance_MainActivity.class.getName(), nextStarted(activity));
        // Preview leaves the start screen running, while Apply finishes it.
        assertTrue(activity.isFinishing());

        // An ad that fails to show is dropped and the screen opens anyway.
        activity = startScreen();
        // The placeholder refuses to show over a finishing activity, so this click takes the
        // failed-to-show path.
        activity.finish();
        button(activity, 0).performClick();
        assertEquals(brilliance_AppIntroActivity.class.getName(), nextStarted(activity));
        // The failed ad is cleared, so a later click goes straight through with no interstitial.
        assertNull(activity.Admob_mInterstitialAd);
    }

    @Test
    public void withNoAdLoadedTheButtonsOpenTheirScreensAtOnce() {
        brilliance_AppPreviewAndApplyLauncherActivity activity = startScreen();
        // A null interstitial, as after a failed load, makes each button start its screen at once.
        activity.Admob_mInterstitialAd = null;
        button(activity, 0).performClick();
        assertEquals(brilliance_AppIntroActivity.class.getName(), nextStarted(activity));
        assertFalse(activity.isFinishing());
        button(activity, 1).performClick();
        assertEquals(brilliance_MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introShowsTwoSlidesAndDoneOpensTheHomeScreen() {
        brilliance_AppIntroActivity intro = Robolectric.buildActivity(brilliance_AppIntroActivity.class).setup().get();
        // AppIntro builds its layout in code: the content root is a vertical LinearLayout with the
        // pager at 0 and the button row, Skip then Next, at 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) root.getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(1);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(intro.getSupportFragmentManager().getFragments().get(0) instanceof brilliance_FirstScreenFragment);
        assertEquals(View.GONE, buttons.getChildAt(0).getVisibility());

        Button next = (Button) buttons.getChildAt(1);
        next.performClick();
        // FragmentPagerAdapter tags each page's fragment with "android:switcher:", the pager id
        // and the position, so this finds the fragment at position 1 that Next moved to.
        assertTrue(intro.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1")
                instanceof brilliance_SecondScreenFragment);
        // On the last slide Next acts as Done, which shows an interstitial before the home screen
        // opens.
        next.performClick();
        closeAd();
        assertEquals(brilliance_MainActivity.class.getName(), nextStarted(intro));

        intro = Robolectric.buildActivity(brilliance_AppIntroActivity.class).setup().get();
        intro.finish();
        // onDonePressed is called directly on a finished intro, so showing the ad fails and the
        // home screen opens anyway.
        intro.onDonePressed(null);
        assertEquals(brilliance_MainActivity.class.getName(), nextStarted(intro));

        intro = Robolectric.buildActivity(brilliance_AppIntroActivity.class).setup().get();
        intro.Admob_mInterstitialAd = null;
        intro.onDonePressed(null);
        assertEquals(brilliance_MainActivity.class.getName(), nextStarted(intro));
    }
}
