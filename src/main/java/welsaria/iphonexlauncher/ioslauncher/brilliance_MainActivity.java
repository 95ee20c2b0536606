/*
 * Runs a launcher home screen. It splits the installed-app list into pages of 20 for a ViewPager,
 * sizes each grid row from the screen height, and hosts a hidden sliding control panel with
 * toggles for Wi-Fi, Bluetooth, ringer silence, rotation and torch plus volume and brightness
 * sliders. onCreate runs setup in a fixed order: initViewsAndAssignData computes cellHeight and
 * builds pagerList and the adapter, then initPanelLayoutViews binds the panel controls and paints
 * each toggle from the state held by brilliance_PanelLayoutViews or brilliance_AppPreference.
 * Touches pass through a GestureDetector wrapping brilliance_SwipGestureDetector, which calls back
 * onSwipeUp and onSwipDown to show or hide the panel. Panel tiles and dock icons all share the
 * single onClick switch, and the do-not-disturb path may leave for a settings screen and resume
 * through onActivityResult.
 */
package welsaria.iphonexlauncher.ioslauncher;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import welsaria.iphonexlauncher.ioslauncher.brilliance_interfaces.SwipeListiner;
import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_AppObject;
import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_PagerObject;
import welsaria.iphonexlauncher.ioslauncher.brilliance_utils.brilliance_AppPreference;
import welsaria.iphonexlauncher.ioslauncher.brilliance_utils.brilliance_MyApplication;
import welsaria.iphonexlauncher.ioslauncher.brilliance_utils.brilliance_SwipGestureDetector;
import welsaria.iphonexlauncher.ioslauncher.brilliance_utils.brilliance_WallPaper;
import welsaria.iphonexlauncher.viewpagertransformers.brilliance_BackgroundToForegroundTransformer;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Implements View.OnClickListener so every panel tile and dock icon shares one handler, and
 * SwipeListiner so the gesture detector can open and close the panel.
 */
public class brilliance_MainActivity extends AppCompatActivity implements View.OnClickListener,SwipeListiner {
    /**
     * Rows of app cells per page; cellHeight splits the free vertical space evenly among them.
     */
    private final int NUMBER_OF_ROWS = 5;
    /**
     * Static, so the adapter, the pager and the cell height belong to the class rather than to one
     * activity instance; setAdapter replaces the adapter each time it builds pages.
     */
    static brilliance_ViewPagerAdapter adapter;
    private static ViewPager mViewPager;
    private static int cellHeight;
    /**
     * Extra pixels subtracted in the cellHeight sum on top of the measured indicator height.
     */
    final int PAGER_INDICATOR_SIZE = 10;
    IndefinitePagerIndicator pagerIndicator;
    LinearLayout layoutBottom;
    ImageView imgMusic;
    ImageView imgPhone;
    ImageView imgCamera;
    ImageView imgGallery;
    /**
     * Starts as the application's list in initViewsAndAssignData, but setAdapter overwrites it
     * with brilliance_MyAsyncTask's list before pages are built.
     */
    private List<brilliance_AppObject> installAppList = new ArrayList<>();

    /**
     * Torch state as this activity last set it; it decides whether a torch tap turns the light off
     * or on, and starts false on each creation whatever the light's real state.
     */
    boolean isTourchOpen = false;
    ImageView imgTourch;
    LinearLayout layoutCellularData;
    LinearLayout layoutWifi;
    LinearLayout layoutBlueTooth;
    LinearLayout layoutPlaneMode;
    LinearLayout layoutDontDistrub;
    LinearLayout layoutRotation;
    LinearLayout layoutFlashLight;
    LinearLayout layoutCamera;
    LinearLayout layoutStopWatch;
    LinearLayout layoutCalculator;
    LinearLayout layoutSettting;
    RelativeLayout layoutPlayer;

    SlidingUpPanelLayout slidingUpPanelLayout;

    ImageView imgRotation;
    ImageView imgDistrub;

    /**
     * Singleton helper that reads and changes Wi-Fi, Bluetooth, torch and rotation; obtained in
     * onCreate before either init method uses it.
     */
    brilliance_PanelLayoutViews panelLayoutViews;
    /**
     * Start index of the next page CreatePagesForApps fills; it grows by 20 per step and nothing
     * here resets it.
     */
    int next20Apps = 0;

    BoxedVertical mProgressbarVolume;
    BoxedVertical mProgresbarBrightness;
    private ContentResolver cResolver;
    private Window window;
    /**
     * Brightness read at setup, 0 when the setting can't be read.
     */
    private int brightness;

    /**
     * Hands touches from the activity and the sliding layout to brilliance_SwipGestureDetector,
     * which reports swipes back through onSwipeUp and onSwipDown.
     */
    GestureDetector gestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brilliance_activity_main);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars so the background
        // fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // Needed before initPanelLayoutViews, which reads the Wi-Fi and Bluetooth state from it.
        panelLayoutViews = brilliance_PanelLayoutViews.getInstance(this);

        // Builds the app pages and finds the sliding panel first; the controls inside the panel
        // are bound afterwards.
        initViewsAndAssignData();

        initPanelLayoutViews();

        brilliance_WallPaper.getInstance(this)
                .setWallPaper(R.drawable.bgmain,this);

    }

    /**
     * Binds each control of the sliding panel, sends tile clicks to onClick, wires the volume and
     * brightness sliders to the system, and paints the Wi-Fi, Bluetooth, silence and rotation
     * tiles from current or saved state.
     */
    private void initPanelLayoutViews() {


        layoutCellularData = findViewById(R.id.layoutCellularData);
        layoutWifi = findViewById(R.id.layoutWifi);
        layoutBlueTooth = findViewById(R.id.layoutBluetooth);
        layoutPlaneMode = findViewById(R.id.layoutPlane);
        layoutRotation = findViewById(R.id.layoutRotation);
        layoutDontDistrub = findViewById(R.id.layoutDontDistrube);
        layoutFlashLight = findViewById(R.id.layoutTourch);
        layoutStopWatch = findViewById(R.id.layoutStopWatch);
        layoutCalculator = findViewById(R.id.layoutCalculator);
        layoutCamera = findViewById(R.id.layoutCamera);
        layoutPlayer = findViewById(R.id.layoutPlayer);
        layoutSettting = findViewById(R.id.layoutSetting);


        mProgresbarBrightness = findViewById(R.id.progressbar_brightness);
        mProgressbarVolume = findViewById(R.id.progressbar_volume);





        imgDistrub = findViewById(R.id.imgDistrub);
        imgRotation = findViewById(R.id.imgScreenRotation);


        imgTourch = findViewById(R.id.imgTourch);

        layoutCellularData.setOnClickListener(this);
        layoutWifi.setOnClickListener(this);
        layoutBlueTooth.setOnClickListener(this);
        layoutPlaneMode.setOnClickListener(this);
        layoutDontDistrub.setOnClickListener(this);
        layoutRotation.setOnClickListener(this);
        layoutFlashLight.setOnClickListener(this);
        layoutStopWatch.setOnClickListener(this);
        layoutCamera.setOnClickListener(this);
        layoutCalculator.setOnClickListener(this);
        layoutPlayer.setOnClickListener(this);
        layoutSettting.setOnClickListener(this);


        // Hardware volume keys adjust the ring stream while this activity is in front, the same
        // stream the volume slider controls.
        setVolumeControlStream(AudioManager.STREAM_RING);
        // Any exception here is swallowed, which leaves the volume slider without its range, value
        // or listener.
        try {
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Slider range matches the ring stream's steps, e.g. a maximum of 15 gives slider
            // values 0..15 that pass straight to setStreamVolume.
            mProgressbarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
            mProgressbarVolume.setValue(audioManager.getStreamVolume(AudioManager.STREAM_RING));
            mProgressbarVolume.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
                @Override
                public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                    // Each slider move sets the ring volume to the slider value and shows the
                    // system volume panel through FLAG_SHOW_UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, points, AudioManager.FLAG_SHOW_UI);
                }

                @Override
                public void onStartTrackingTouch(BoxedVertical boxedPoints) {
                    // At touch start the notification stream is set to the slider's current value
                    // with no UI shown.
                    audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, boxedPoints.getValue(), 0);
                }

                @Override
                public void onStopTrackingTouch(BoxedVertical boxedPoints) {

                }



            });
        } catch (Exception e) {
        }


        // Brightness progressbar
        cResolver = getContentResolver();
        window = getWindow();


        // 255 is the top of the SCREEN_BRIGHTNESS setting's 0..255 range, so slider values go into
        // the setting unchanged.
        mProgresbarBrightness.setMax(255);
        brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        mProgresbarBrightness.setValue(brightness);

        mProgresbarBrightness.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
            @Override
            public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                // Before API 23 writing system settings needs only the manifest permission; from
                // 23 on Settings.System.canWrite must also be true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Settings.System.putInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS, points);
                } else if (Settings.System.canWrite(brilliance_MainActivity.this)) {
                    Settings.System.putInt(getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS, points);
                } else {
                    // Without write access the move is not applied; instead this app's page of the
                    // modify-system-settings screen opens, and it opens again on every move until
                    // access is granted.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }

            @Override
            public void onStartTrackingTouch(BoxedVertical boxedPoints) {

            }

            @Override
            public void onStopTrackingTouch(BoxedVertical boxedPoints) {

            }
        });


        // Tile background mirrors the current radio state: selected drawable when on, unselected
        // when off.
        if (panelLayoutViews.isWifiEnable()) {
            layoutWifi.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));
        } else {
            layoutWifi.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));
        }
        if (panelLayoutViews.isBlueToothEnable()) {
            layoutBlueTooth.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));
        } else {
            layoutBlueTooth.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));
        }

        // The silence and rotation icons come from saved preferences, not from the system, so they
        // show what this panel last set.
        if (brilliance_AppPreference.getInstance(this).isSystemSoundMute()) {
            imgDistrub.setImageResource(R.drawable.ic_distrub_selected);
        } else {
            imgDistrub.setImageResource(R.drawable.ic_distrub_unselect);
        }

        if (brilliance_AppPreference.getInstance(this).isScreenRotationEnable()) {
            imgRotation.setImageResource(R.drawable.ic_rotation_selected);
        } else {
            imgRotation.setImageResource(R.drawable.ic_rotation_unselected);
        }
    }

    /**
     * Finds the pager, dock icons and sliding panel, computes cellHeight, builds the pages and
     * adapter, and routes swipes on the panel to the gesture detector.
     */
    private void initViewsAndAssignData() {

        installAppList = brilliance_MyApplication.getAllInstallAppList();

        mViewPager = findViewById(R.id.viewPager);
        pagerIndicator = findViewById(R.id.pager_indicator);
        layoutBottom = findViewById(R.id.layout_bottom_main);

        imgMusic = findViewById(R.id.imgMusic);
        imgPhone = findViewById(R.id.imgPhone);
        imgGallery = findViewById(R.id.imgGallery);
        imgCamera = findViewById(R.id.imgCamera);


        slidingUpPanelLayout = findViewById(R.id.sliding_layout);
        // The control panel starts hidden; an upward swipe through onSwipeUp is what shows it.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);


        imgMusic.setOnClickListener(this);
        imgPhone.setOnClickListener(this);
        imgCamera.setOnClickListener(this);
        imgGallery.setOnClickListener(this);


        int bottomLayoutHeight = calculateBottomLayoutHeight();

        // Free height for the grid shared among NUMBER_OF_ROWS with integer division: usable
        // height 1800, top margin 60, bottom layout 200, indicator 40 and the extra 10 give
        // (1800-60-200-40-10)/5 = 298 pixels per row. It is computed before setAdapter, which
        // passes it to the adapter.
        cellHeight = (calculateUsableScreenHeight() - (int) getResources().getDimension(R.dimen.viewpager_margin_top) - bottomLayoutHeight - calculatePagerIndicatorHeight() - (PAGER_INDICATOR_SIZE)) / NUMBER_OF_ROWS;


        // Fills pagerList and sets an adapter only when the app list and the pager both exist.
        setAdapter(this);

        // Builds the adapter again from pagerList, so the pager gets one even when setAdapter
        // skipped it; with an empty pagerList it has no pages.
        adapter = new brilliance_ViewPagerAdapter(this, pagerList, cellHeight);

        mViewPager.setAdapter(adapter);

        pagerIndicator.attachToViewPager(mViewPager);

        // Passing true draws pages last to first while the transformer animates the page changes.
        mViewPager.setPageTransformer(true, new brilliance_BackgroundToForegroundTransformer());

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {

                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // The detector reports swipes back to this activity, which implements SwipeListiner.
        gestureDetector = new GestureDetector(this, new brilliance_SwipGestureDetector(this));


        // Touches that reach the sliding layout itself go to the detector, and returning true
        // stops the layout's own onTouchEvent from running.
        slidingUpPanelLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
    }

    public static brilliance_MainActivity getInstance() {
        return new brilliance_MainActivity();
    }

    /**
     * get() blocks the calling thread until brilliance_MyAsyncTask finishes; on interruption or
     * failure the stack trace is printed and installAppList keeps its old value.
     */
    public void getAllApps(Context context) {
        try {
            installAppList = new brilliance_MyAsyncTask(context).execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the static list brilliance_MyAsyncTask holds; when that list is null or the pager
     * isn't bound yet nothing changes, otherwise pages are appended to pagerList and a fresh
     * adapter replaces the static one.
     */
    public void setAdapter(Context context) {

        installAppList = brilliance_MyAsyncTask.getAppArraylist();


        if (installAppList != null && mViewPager != null) {
            CreatePagesForApps();
            adapter = new brilliance_ViewPagerAdapter(context, pagerList, cellHeight);
            mViewPager.setAdapter(adapter);
        }
    }

    private List<brilliance_PagerObject> pagerList = new ArrayList<>();

    // Splits the installed apps into pages of 20 apps each
    private void CreatePagesForApps() {


        // Index 0 builds the first page from apps 0..19 and jumps i ahead, so the next pass is
        // i=20; that pass and each later one add 20 to next20Apps and, while it stays below the
        // list size, append a page of up to 20 apps starting there. Example: 45 apps give pages
        // 0..19, 20..39 and 40..44, and later passes find next20Apps at 60 or more and add
        // nothing. An empty list adds no page.
        for (int i = 0; i < installAppList.size(); i++) {
            if (i == 0) {
                List<brilliance_AppObject> tempList = new ArrayList<>();
                // The size check covers lists shorter than 20, e.g. 7 apps give a single page of
                // 7.
                for (int j = 0; j < 20 && j < installAppList.size(); j++) {

                    tempList.add(new brilliance_AppObject(installAppList.get(j).getName(),
                            installAppList.get(j).getPackageName(),
                            installAppList.get(j).getImage()));

                }

                pagerList.add(new brilliance_PagerObject(tempList));
                // With the loop's i++ the next pass is i=20, past the indexes the first page
                // already took.
                i = 19;

            } else if (i % 20 == 0) {
                List<brilliance_AppObject> tempList = new ArrayList<>();

                next20Apps += 20;
                if (next20Apps < installAppList.size()) {
                    for (int k = next20Apps, j = 0; j < 20; j++, k++) {
                        // Bounds check trims the last page to the apps that remain.
                        if (k < installAppList.size()) {
                            tempList.add(new brilliance_AppObject(installAppList.get(k).getName(),
                                    installAppList.get(k).getPackageName(),
                                    installAppList.get(k).getImage()));
                        }

                    }

                    pagerList.add(new brilliance_PagerObject(tempList));

                }

            } else {
                next20Apps += 20;
                if (next20Apps < installAppList.size()) {
                    List<brilliance_AppObject> tempList = new ArrayList<>();
                    for (int k = next20Apps, j = 0; j < 20; j++, k++) {
                        if (k < installAppList.size()) {
                            tempList.add(new brilliance_AppObject(installAppList.get(k).getName(),
                                    installAppList.get(k).getPackageName(),
                                    installAppList.get(k).getImage()));
                        }


                    }
                    pagerList.add(new brilliance_PagerObject(tempList));
                }


            }

        }


    }

    /**
     * Display height from getSize minus the content view's top offset, the framework action bar
     * height (0 when there is none) and the status bar height from the platform's
     * status_bar_height dimen (0 when getIdentifier finds no such resource and returns 0).
     */
    private int calculateUsableScreenHeight() {
        Point realSize = new Point();
        int toolbarHeight = (getActionBar() != null) ? getActionBar().getHeight() : 0;

        getWindowManager().getDefaultDisplay().getSize(realSize);
        int screenHeight = realSize.y;
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return screenHeight - findViewById(android.R.id.content).getTop() - toolbarHeight - statusBarHeight;
    }

    private int calculateBottomLayoutHeight() {
        // Dock height plus its padding, each dimension converted to pixels and truncated
        // separately.
        return (int) getResources().getDimension(R.dimen.layout_bottom_height) + (int) getResources().getDimension(R.dimen.layout_bottom_padding);
    }

    private int calculatePagerIndicatorHeight() {
        // Casts the indicator's layout params to MarginLayoutParams to add its top and bottom
        // margins to its height; the cast throws if the parent supplies another params type.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pagerIndicator.getLayoutParams();

        return pagerIndicator.getHeight() + params.topMargin + params.bottomMargin;
    }

    @Override
    public void onBackPressed() {
        // Back only hides an expanded panel; super is not called, so back never closes this
        // activity.
        if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    @Override
    public void onClick(View view) {
        // Toggle tiles change state and repaint in place; launch tiles start another activity and,
        // for panel tiles, hide the panel afterwards.
        switch (view.getId()) {
            case R.id.layoutCellularData:
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                break;
            case R.id.layoutBluetooth:
                enableDisableBluetooth();

                break;
            case R.id.layoutWifi:
                enableDisableWIFI();
                break;
            case R.id.layoutPlane:

                // Airplane mode is left to the system settings screen; request code 0 has no case
                // in onActivityResult.
                startActivityForResult(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS), 0);
                break;
            case R.id.layoutDontDistrube:
                checkAndSetDontDistrubMode();
                break;
            case R.id.layoutRotation:
                checkAndSetScreenRotation();
                break;
            case R.id.layoutTourch:
                // Without a flash the tap only shows a message and returns, leaving isTourchOpen
                // as it was.
                if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    Toast.makeText(this, "Sorry,Your device doesn't support flash light", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both branches ask for CAMERA through Dexter and change the light, the flag and
                // the icon only once it is granted; a denial leaves all three unchanged.
                if (isTourchOpen) {
                    Dexter.withActivity(this)
                            .withPermission(Manifest.permission.CAMERA)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    panelLayoutViews.turnOffFlashLight();
                                    isTourchOpen = false;
                                    imgTourch.setImageResource(R.drawable.flashlight_off);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                                    // Continuing the token lets the permission request go on to
                                    // the system dialog.
                                    token.continuePermissionRequest();
                                }
                            }).check();

                } else {

                    Dexter.withActivity(this)
                            .withPermission(Manifest.permission.CAMERA)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    panelLayoutViews.turnOnFlashLight();
                                    isTourchOpen = true;
                                    imgTourch.setImageResource(R.drawable.flashlight_on);
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

                                    token.continuePermissionRequest();
                                }
                            }).check();


                }
                break;
            case R.id.layoutStopWatch:
                // Opens a fixed clock package through its launch intent and hides the panel; the
                // camera and calculator tiles below follow the same steps.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.clockpackage");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case R.id.layoutCamera:

                Intent intent2 = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.camera");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case R.id.layoutCalculator:
                Intent intent1 = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.popupcalculator");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case R.id.layoutPlayer:
                // The player tile uses the platform's music-app selector instead of a fixed
                // package.
                Intent intent3 = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                        Intent.CATEGORY_APP_MUSIC);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent3);
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                break;
            case R.id.layoutSetting:
                startActivity(new Intent(Settings.ACTION_SETTINGS));
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

                break;

            case R.id.imgCamera:
                Intent intent4 = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.camera");
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent4);
                break;
            case R.id.imgPhone:
                Log.e("tk",""+Build.MANUFACTURER);
                // Picks the contacts package by comparing Build.MANUFACTURER with one vendor
                // string; every other maker gets the default contacts package.
                if(Build.MANUFACTURER.equals("samsung")){
                    Intent  intent5 = getPackageManager().getLaunchIntentForPackage("com.samsung.android.app.contacts");
                    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent5);
                }else{
                    Intent  intent5 = getPackageManager().getLaunchIntentForPackage("com.android.contacts");
                    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent5);
                }


                break;
            case R.id.imgMusic:
                Intent intentPlayer = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.music");
                intentPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentPlayer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentPlayer);
                break;
            case R.id.imgGallery:
                Intent intentGallery = getPackageManager().getLaunchIntentForPackage("com.sec.android.gallery3d");
                intentGallery.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentGallery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentGallery);
                break;

        }
    }

    /**
     * Checks the Bluetooth feature first; otherwise flips the state panelLayoutViews reports,
     * painting the tile for the new state before the change is requested.
     */
    void enableDisableBluetooth() {
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            Toast.makeText(this, "Sorry, Your mobile doesn't support bluetooth", Toast.LENGTH_SHORT).show();
        } else if (panelLayoutViews.isBlueToothEnable()) {
            layoutBlueTooth.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));
            panelLayoutViews.setBlueToothState(false);

        } else {
            layoutBlueTooth.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));
            panelLayoutViews.setBlueToothState(true);


        }
    }

    void enableDisableWIFI() {
        // The toggle runs in onPermissionsChecked whatever the report says, flipping the Wi-Fi
        // state panelLayoutViews reports and repainting the tile to match.
        Dexter.withActivity(this)
                .withPermissions(new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE})
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (panelLayoutViews.isWifiEnable()) {
                            panelLayoutViews.changeWifiStatus(false);
                            layoutWifi.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));

                        } else {
                            panelLayoutViews.changeWifiStatus(true);
                            layoutWifi.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));

                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();
    }

    /**
     * The saved preference, not the ringer, decides the direction: a saved mute returns the ringer
     * to normal; otherwise the ringer is silenced, directly before API 23 and through the
     * notification-policy check from 23 on.
     */
    void checkAndSetDontDistrubMode() {

        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (brilliance_AppPreference.getInstance(this).isSystemSoundMute()) {
            brilliance_AppPreference.getInstance(this).setSystemSound(false);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);//normal mode

            imgDistrub.setImageResource(R.drawable.ic_distrub_unselect);
        } else {
            //set system ringer mode to silent mode
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                } else
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp();
                }
            } catch (SecurityException e) {
            }
            // Mute is recorded and the icon lit even when the policy settings screen opened
            // instead of the ringer going silent, or when a SecurityException was swallowed.
            brilliance_AppPreference.getInstance(this).setSystemSound(true);
            imgDistrub.setImageResource(R.drawable.ic_distrub_selected);

        }

    }

    /**
     * Request code linking the notification-policy settings screen to onActivityResult.
     */
    private static final int ON_DO_NOT_DISTURB_CALLBACK_CODE = 980;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        //if notification policy access granted for this package
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } else {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivityForResult(intent, ON_DO_NOT_DISTURB_CALLBACK_CODE);
        }
    }


    /**
     * Flips the saved rotation preference, applies the new value through panelLayoutViews and sets
     * the icon to match.
     */
    void checkAndSetScreenRotation() {
        if (brilliance_AppPreference.getInstance(this).isScreenRotationEnable()) {
            panelLayoutViews.setAutoOrientationEnabled(this, false);
            brilliance_AppPreference.getInstance(this).setScreenRotation(false);
            imgRotation.setImageResource(R.drawable.ic_rotation_unselected);

        } else {
            panelLayoutViews.setAutoOrientationEnabled(this, true);
            brilliance_AppPreference.getInstance(this).setScreenRotation(true);
            imgRotation.setImageResource(R.drawable.ic_rotation_selected);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ON_DO_NOT_DISTURB_CALLBACK_CODE:
                // On return from the settings screen the check runs again: it silences the ringer
                // if access was granted, or opens the screen again if not.
                requestForDoNotDisturbPermissionOrSetDoNotDisturbForApi23AndUp();
                break;
        }


    }

    /**
     * Touches no view consumed reach the detector, which may call onSwipeUp or onSwipDown; the
     * default handling still runs and decides the return value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        this.gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    @Override
    public void onSwipeUp() {
        // An upward swipe opens the control panel fully.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

    }

    @Override
    public void onSwipDown() {
        // A downward swipe hides the panel, the same state onBackPressed and the launch tiles set.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

    }
}
