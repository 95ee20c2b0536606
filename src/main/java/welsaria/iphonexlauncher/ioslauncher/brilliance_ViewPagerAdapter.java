/*
 * Supplies the home-screen ViewPager's pages: instantiateItem inflates a GridView for a page's
 * brilliance_PagerObject and fills it through brilliance_AppListAdater with that page's apps and
 * cellHeight, and destroyItem removes it again. The grid view itself is the key the pager keeps
 * for the page.
 */
package welsaria.iphonexlauncher.ioslauncher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import welsaria.iphonexlauncher.ioslauncher.brilliance_model.brilliance_PagerObject;

import java.util.List;

/**
 * One home-screen page per brilliance_PagerObject: a grid of its apps, each cell cellHeight high.
 */
public class brilliance_ViewPagerAdapter extends PagerAdapter {
    Context context;
    List<brilliance_PagerObject> pagerList;
    int cellHeight;

    public brilliance_ViewPagerAdapter(Context context, List<brilliance_PagerObject> pagerList, int cellHeight) {
        this.context = context;
        this.pagerList = pagerList;
        this.cellHeight = cellHeight;
    }

    @Override
    public int getCount() {
        // Follows the list's current size; the list is kept by reference, not copied.
        return pagerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the grid is added only once, by the addView below.
        GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.brilliance_layout_page, container, false);
        gridView.setAdapter(new brilliance_AppListAdater(context, pagerList.get(position).getAppList(), cellHeight));
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
