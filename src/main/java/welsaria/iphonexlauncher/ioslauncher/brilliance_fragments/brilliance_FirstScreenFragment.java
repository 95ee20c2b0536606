/*
 * Has no code of its own: the Fragment constructor is given brilliance_fragment_first_screen, the
 * layout it inflates as its view.
 */
package welsaria.iphonexlauncher.ioslauncher.brilliance_fragments;

import androidx.fragment.app.Fragment;

import welsaria.iphonexlauncher.ioslauncher.R;

/**
 * Intro slide one.
 */
public class brilliance_FirstScreenFragment extends Fragment {
    public brilliance_FirstScreenFragment() {
        super(R.layout.brilliance_fragment_first_screen);
    }
}
