/*
 * Has no code of its own: the Fragment constructor is given brilliance_fragment_second_screen, the
 * layout it inflates as its view.
 */
package welsaria.iphonexlauncher.ioslauncher.brilliance_fragments;

import androidx.fragment.app.Fragment;

import welsaria.iphonexlauncher.ioslauncher.R;

/**
 * Intro slide two.
 */
public class brilliance_SecondScreenFragment extends Fragment {
    public brilliance_SecondScreenFragment() {
        super(R.layout.brilliance_fragment_second_screen);
    }
}
