package welsaria.iphonexlauncher.ioslauncher.brilliance_model;

import android.graphics.drawable.Drawable;

/**
 * One launchable app: its label, package and icon. Two objects are equal when they name the same
 * package, since a cell launches its app by package name.
 */
public class brilliance_AppObject {
    private final String name;
    private final String packageName;
    private final Drawable image;

    public brilliance_AppObject(String name, String packageName, Drawable image) {
        this.name = name;
        this.packageName = packageName;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof brilliance_AppObject && packageName.equals(((brilliance_AppObject) o).packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
