package com.lanronex.inosuke.wallpaper.ui.fragment;

import androidx.fragment.app.Fragment;

import com.lanronex.inosuke.wallpaper.ui.adapter.MainPagerAdapter;

/**
 * The favorite tab's page; it keeps its title in its arguments, so it survives being recreated.
 */
public class FavoriteListFragment extends Fragment {

    /**
     * The framework uses this constructor on re-creation; the title then comes back from the saved
     * arguments.
     */
    public FavoriteListFragment() {
    }

    public FavoriteListFragment(String title) {
        setArguments(MainPagerAdapter.titleArguments(title));
    }
}
