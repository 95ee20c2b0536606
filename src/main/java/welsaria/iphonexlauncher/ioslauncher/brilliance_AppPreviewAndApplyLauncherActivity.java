/*
 * Offers two actions, preview and apply, and puts one interstitial ad in front of both. After the
 * Mobile Ads SDK initializes, it preloads the interstitial and adds a medium-rectangle banner to
 * native_ad_container. PreviewLauncher opens the intro activity and leaves this screen in place,
 * while ApplyLauncher opens brilliance_MainActivity and finishes. Each action records its
 * destination in adcon before the ad can show, and the shared dismiss callback reads adcon to
 * decide where to go once the ad closes.
 */
package welsaria.iphonexlauncher.ioslauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class brilliance_AppPreviewAndApplyLauncherActivity extends AppCompatActivity {
    /**
     * Non-null only between a successful load and the moment the ad shows or fails to show.
     */
    public InterstitialAd Admob_mInterstitialAd;
    /**
     * Pending destination after the ad: 1 means the intro preview and 2 the main launcher screen.
     * The dismiss callback branches on exactly these two values.
     */
    int adcon;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brilliance_activity_app_preview_and_apply_launcher);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The container must be looked up before the init callback runs, since the banner is added
        // to it there.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.e("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Both ads wait for initialization. Until the interstitial loads, the buttons
                // navigate without an ad.
                initAdmobInterstitial();
                ShowBigBannerAds(brilliance_AppPreviewAndApplyLauncherActivity.this,nativeAdContainer);
            }
        });


    }

    /**
     * Public with a single View parameter, the signature an android:onClick handler in a layout
     * needs.
     */
    public void ApplyLauncher(View view) {
            startXLauncher();
    }
    public void PreviewLauncher(View view) {
        startPreviewActivity();
    }
    void startPreviewActivity(){
        // adcon is set before any branching, so the dismiss callback knows the destination if the
        // ad is shown.
        adcon = 1;
        if (Admob_mInterstitialAd == null){
        Intent preview = new Intent(brilliance_AppPreviewAndApplyLauncherActivity.this, brilliance_AppIntroActivity.class);
        preview.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike startXLauncher there is no finish() here, so Back from the intro returns to this
        // screen.
        startActivity(preview);
        }
        else if (Admob_mInterstitialAd != null) {
            Admob_mInterstitialAd.show(this);
        } else {
            Intent preview = new Intent(brilliance_AppPreviewAndApplyLauncherActivity.this, brilliance_AppIntroActivity.class);
            preview.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(preview);
        }
    }

    void startXLauncher(){
        adcon = 2;
        if (Admob_mInterstitialAd == null){
            Intent open_homescreen = new Intent(brilliance_AppPreviewAndApplyLauncherActivity.this,brilliance_MainActivity.class);
            open_homescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(open_homescreen);
            // finish() removes this screen once the launcher screen is opened.
            finish();

        }
        else if (Admob_mInterstitialAd != null) {
            Admob_mInterstitialAd.show(this);
        } else {
            Intent open_homescreen = new Intent(brilliance_AppPreviewAndApplyLauncherActivity.this,brilliance_MainActivity.class);
            open_homescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(open_homescreen);
            finish();
        }
    }

    /*for Admob interstitial ad starts here*******************************************************************/
    private void initAdmobInterstitial() {
        // The guard skips loading while an ad is already held, so a ready ad is kept for the next
        // press.
        if (Admob_mInterstitialAd == null){
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this,getResources().getString(R.string.admob_interstitial), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                            Admob_mInterstitialAd = interstitialAd;
                            SetAdmobInterListners();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("tag", "====="+loadAdError.getMessage());
                            Admob_mInterstitialAd = null;
                        }
                    });
        }
    }
    private void SetAdmobInterListners(){

        Admob_mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.e("tag", "=====The ad was dismissed.");
                // The shown or failed ad was set to null, so a new one is loaded for the next press.
                initAdmobInterstitial();
                // adcon picks the destination. After a preview this screen stays open, and the
                // reload started above lets a later press show a fresh ad once it loads.
                if(adcon ==1) {
                    Intent preview = new Intent(brilliance_AppPreviewAndApplyLauncherActivity.this, brilliance_AppIntroActivity.class);
                    preview.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(preview);
                }
                else  if (adcon==2){
                    Intent open_homescreen = new Intent(brilliance_AppPreviewAndApplyLauncherActivity.this,brilliance_MainActivity.class);
                    open_homescreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(open_homescreen);
                    finish();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e("tag", "=====The ad failed to show.");
                // Clearing first lets the reload in the dismiss path start, because
                // initAdmobInterstitial loads only when the field is null.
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
    /**
     * Static, so any caller with a context can place a MEDIUM_RECTANGLE (300x250 dp) banner. The
     * view is added at once and fills in when its request completes. Each call creates and appends
     * a new AdView, so two calls add two banners.
     */
    public static void ShowBigBannerAds(Context context, LinearLayout linearLayout){

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        linearLayout.addView(adView);

    }
}
