/*
 * Wraps one page's app list by reference; brilliance_ViewPagerAdapter reads it through getAppList
 * to build that page's grid.
 */
package welsaria.iphonexlauncher.ioslauncher.brilliance_model;

import java.util.List;

/**
 * The apps of one home-screen page.
 */
public class brilliance_PagerObject {
    private final List<brilliance_AppObject> appList;

    public brilliance_PagerObject(List<brilliance_AppObject> appList) {
        this.appList = appList;
    }

    public List<brilliance_AppObject> getAppList() {
        return appList;
    }
}
