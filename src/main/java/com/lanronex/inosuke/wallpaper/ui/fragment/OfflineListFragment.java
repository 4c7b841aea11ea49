package com.lanronex.inosuke.wallpaper.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanronex.inosuke.wallpaper.ui.adapter.MainPagerAdapter;

/**
 * The offline tab's page; it keeps its title in its arguments, so it survives being recreated.
 */
public class OfflineListFragment extends Fragment {

    public OfflineListFragment() {
    }

    public OfflineListFragment(String title) {
        Bundle arguments = new Bundle();
        arguments.putString(MainPagerAdapter.TITLE, title);
        setArguments(arguments);
    }
}
