/*
 * Runs a two-slide intro built on AppIntro and preloads one interstitial ad once the Mobile Ads
 * SDK has initialized. When the user taps Done, startXLauncher shows the loaded ad. If no ad has
 * loaded yet, it opens brilliance_MainActivity directly and finishes. When an ad is shown, the
 * callbacks set in SetAdmobInterListners do the navigation instead: dismissal, or a failure to
 * show, opens the main activity and finishes this screen. Admob_mInterstitialAd is the shared
 * state; it is non-null only between a successful load and the moment the ad shows or fails to
 * show.
 */
package welsaria.iphonexlauncher.ioslauncher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import welsaria.iphonexlauncher.ioslauncher.brilliance_fragments.brilliance_FirstScreenFragment;
import welsaria.iphonexlauncher.ioslauncher.brilliance_fragments.brilliance_SecondScreenFragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class brilliance_AppIntroActivity extends AppIntro {

     /**
      * Holds the loaded interstitial. Null means no ad is ready, and startXLauncher then navigates
      * at once instead of showing one.
      */
     public InterstitialAd Admob_mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window layout extend past the screen bounds, such as under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Slides appear in the order added: the first fragment, then the second.
        addSlide(new brilliance_FirstScreenFragment());
        addSlide(new brilliance_SecondScreenFragment());

        // With Skip hidden, the intro's own buttons leave only through onDonePressed and its
        // show-ad-then-navigate path.
        showSkipButton(false);
        // The ad load waits for SDK initialization to complete. Until then the field stays null
        // and Done navigates without an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each mediation adapter's status for diagnostics only; the loop has no
                // effect on loading.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.e("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                initAdmobInterstitial();
            }
        });
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Hands off to startXLauncher after AppIntro's own Done handling has run.
        startXLauncher();
    }

    /**
     * Chooses between showing the ad and navigating immediately, based only on whether a loaded ad
     * is held. When the ad is shown, this method does not navigate; the dismiss or failure
     * callback does.
     */
    void startXLauncher(){
        if (Admob_mInterstitialAd == null){
            Intent open_homescreen = new Intent(brilliance_AppIntroActivity.this,brilliance_MainActivity.class);
            // finish() after starting the main activity removes the intro from the back stack, so
            // Back from the main screen does not return here.
            open_homescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(open_homescreen);
            finish();

        }
        else if (Admob_mInterstitialAd != null) {
            Admob_mInterstitialAd.show(this);
        } else {
            Intent open_homescreen = new Intent(brilliance_AppIntroActivity.this,brilliance_MainActivity.class);
            open_homescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(open_homescreen);
            finish();
        }
    }
    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);

    }

    /*for Admob interstitial ad starts here*******************************************************************/
    private void initAdmobInterstitial() {
        // The guard prevents a second load while an ad is already held, so a loaded but unshown ad
        // is not replaced.
        if (Admob_mInterstitialAd == null){
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this,getResources().getString(R.string.admob_interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            // Storing the ad makes it visible to startXLauncher. Callbacks are
                            // attached right away, before any show can happen, so a shown ad
                            // always has the navigation handlers.
                            Admob_mInterstitialAd = interstitialAd;
                            SetAdmobInterListners();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("tag", "====="+loadAdError.getMessage());
                            // On failure the field stays null, so Done skips the ad; this callback
                            // makes no retry.
                            Admob_mInterstitialAd = null;
                        }
                    });
        }
    }
    private void SetAdmobInterListners(){

        // The dismiss callback carries the navigation, and the failure callback reuses it by
        // calling it directly.
        Admob_mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.e("tag", "=====The ad was dismissed.");
                // The field was set to null when the ad showed or failed to show, so this starts
                // loading a fresh ad before leaving the screen.
                initAdmobInterstitial();
                Intent open_homescreen = new Intent(brilliance_AppIntroActivity.this,brilliance_MainActivity.class);
                open_homescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(open_homescreen);
                finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("tag", "=====The ad failed to show.");
                // Clearing the field before reusing the dismiss path lets the reload in that path
                // actually start, since initAdmobInterstitial loads only when the field is null.
                Admob_mInterstitialAd = null;
                onAdDismissedFullScreenContent();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Admob_mInterstitialAd = null;
                Log.e("tag", "=====The ad was shown.");

            }
        });
    }
}
