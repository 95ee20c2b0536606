package welsaria.iphonexlauncher.ioslauncher.brilliance_utils;

import android.app.Application;

import welsaria.iphonexlauncher.ioslauncher.brilliance_MainActivity;
import welsaria.iphonexlauncher.ioslauncher.brilliance_MyAsyncTask;
import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_AppObject;

import java.util.List;

/**
 * Loads the installed launcher apps once, when the app starts, for the home screen to show.
 */
public class brilliance_MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        brilliance_MainActivity.getInstance().getAllApps(this);
    }

    public static List<brilliance_AppObject> getAllInstallAppList() {
        return brilliance_MyAsyncTask.getAppArraylist();
    }
}
