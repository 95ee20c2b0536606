package welsaria.iphonexlauncher.viewpagertransformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The page coming in from the right stays in place behind the page going out and grows from half
 * its size to full size as it comes to the front.
 */
public class brilliance_BackgroundToForegroundTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position > 0 && position <= 1) {
            float scale = 1 - position / 2;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setTranslationX(-page.getWidth() * position);
        } else {
            page.setScaleX(1);
            page.setScaleY(1);
            page.setTranslationX(0);
        }
    }
}
