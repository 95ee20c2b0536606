/*
 * Builds, off the main thread, the list of activities that appear in the launcher, as
 * brilliance_AppObject entries holding label, package name and icon. The list lives in a static
 * field shared with getAppArraylist. Other code reads the result through that getter after
 * doInBackground has filled it, since onPostExecute does nothing beyond the superclass.
 */
package welsaria.iphonexlauncher.ioslauncher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_AppObject;

import java.util.ArrayList;
import java.util.List;

public class brilliance_MyAsyncTask extends AsyncTask<Void, Void, ArrayList<brilliance_AppObject>> {

    public  Context context;
    public static ArrayList<brilliance_AppObject> appsList;
    public brilliance_MyAsyncTask(Context context){
        this.context = context;
        // Each construction replaces the shared static list with a new empty one, so
        // getAppArraylist returns null until a task has filled it.
        appsList = new ArrayList<>();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<brilliance_AppObject> doInBackground(Void... params) {

        if(appsList != null && appsList.size()>0){
            appsList.clear();
        }
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        // Matches activities declaring MAIN with LAUNCHER, the set a home screen lists; flags of 0
        // add no extra filtering.
        final List<ResolveInfo> availableActivities = context.getPackageManager().queryIntentActivities(i, 0);


        if(appsList.size()>0){
            appsList.clear();
        }

        for (ResolveInfo info : availableActivities) {
            brilliance_AppObject app = new brilliance_AppObject(
                    info.activityInfo.loadLabel(context.getPackageManager()).toString(),
                    info.activityInfo.packageName,
                    info.activityInfo.loadIcon(context.getPackageManager()));

            // Duplicates are filtered through brilliance_AppObject.equals, whose definition
            // decides what counts as the same app.
            if(!appsList.contains(app)){
                appsList.add(app);
            }
        }

        return appsList;
    }

    @Override
    protected void onPostExecute(ArrayList<brilliance_AppObject> brilliance_appObjects) {
        super.onPostExecute(brilliance_appObjects);
    }

    /**
     * Returns the shared list itself, or null when it is null or empty, so callers must handle
     * null rather than an empty list.
     */
    public static ArrayList<brilliance_AppObject> getAppArraylist(){
        ArrayList<brilliance_AppObject> lists = null;
        if(appsList != null && appsList.size()>0){
            lists = appsList;
        }
        return lists;
    }
}
