/* Stand-in for the AppIntro library, whose only served build needs the old support library: see README.md. */
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Slides in a ViewPager above a Skip and a Next button; Next reads Done on the last slide. */
public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private Button skipButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int current;

            @Override
            public void onPageSelected(int position) {
                onSlideChanged(slides.get(current), slides.get(position));
                current = position;
                updateNextButton();
            }
        });
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(v -> onSkipPressed(slides.get(pager.getCurrentItem())));
        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> {
            if (isLastSlide()) {
                onDonePressed(slides.get(pager.getCurrentItem()));
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(skipButton);
        buttons.addView(nextButton);
        // The screen holds only the pager over the row of two text buttons, whereas the library's
        // own layout also shows a row of page indicator dots.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private boolean isLastSlide() {
        return pager.getCurrentItem() == slides.size() - 1;
    }

    private void updateNextButton() {
        nextButton.setText(isLastSlide() ? "Done" : "Next");
    }

    public void addSlide(@NonNull Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateNextButton();
    }

    public void showSkipButton(boolean showButton) {
        skipButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
