package com.lanronex.inosuke.wallpaper.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment, in the order given; a page's title is the "title" argument its fragment
 * was made with.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private static final String TITLE = "title";
    private final ArrayList<Fragment> mFragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // Only the page on screen is resumed; the other pages go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held as given, not copied.
        mFragments = fragments;
    }

    /** The arguments a page's fragment is made with, so that its title outlives a re-creation. */
    public static Bundle titleArguments(String title) {
        Bundle arguments = new Bundle();
        arguments.putString(TITLE, title);
        return arguments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // requireArguments throws for a fragment made without titleArguments, such as one built
        // with its no-argument constructor.
        return mFragments.get(position).requireArguments().getString(TITLE);
    }
}
