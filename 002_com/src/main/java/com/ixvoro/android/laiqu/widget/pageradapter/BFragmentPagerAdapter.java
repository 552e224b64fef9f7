/*
 * Serves fragments and titles straight from the two lists it was given, by position.
 */
package com.ixvoro.android.laiqu.widget.pageradapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, each titled by the title at its position. Only the shown
 * page is resumed, so a LazyLoadFragment loads when its page comes up.
 */
public class BFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public BFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // This behavior keeps off-screen pages at STARTED, so only the page in view reaches
        // onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The same instance from the list is returned every time the pager asks for this position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, because getCount follows fragments alone.
        return titles.get(position);
    }
}
