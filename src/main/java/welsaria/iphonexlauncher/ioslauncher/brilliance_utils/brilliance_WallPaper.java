package welsaria.iphonexlauncher.ioslauncher.brilliance_utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

/**
 * Shows a drawable as the wallpaper of a screen: the window's background, seen through a clear
 * status bar.
 */
public class brilliance_WallPaper {
    private final Context context;

    private brilliance_WallPaper(Context context) {
        this.context = context;
    }

    public static brilliance_WallPaper getInstance(Context context) {
        return new brilliance_WallPaper(context);
    }

    public void setWallPaper(int drawableId, Activity activity) {
        activity.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, drawableId));
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
