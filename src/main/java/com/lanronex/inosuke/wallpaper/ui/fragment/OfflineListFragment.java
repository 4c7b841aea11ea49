package com.lanronex.inosuke.wallpaper.ui.fragment;

import androidx.fragment.app.Fragment;

import com.lanronex.inosuke.wallpaper.ui.adapter.MainPagerAdapter;

/**
 * The offline tab's page; it keeps its title in its arguments, so it survives being recreated.
 */
public class OfflineListFragment extends Fragment {

    /**
     * The framework uses this constructor on re-creation; the title then comes back from the saved
     * arguments.
     */
    public OfflineListFragment() {
    }

    public OfflineListFragment(String title) {
        setArguments(MainPagerAdapter.titleArguments(title));
    }
}
