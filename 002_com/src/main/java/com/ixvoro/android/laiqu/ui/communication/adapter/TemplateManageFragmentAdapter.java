/*
 * Pager adapter that serves a fixed list of fragments by position and takes each page title from
 * the parallel titles array. The page count comes from the fragment list alone, so titles needs at
 * least as many entries or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.ixvoro.android.laiqu.ui.communication.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TemplateManageFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public TemplateManageFragmentAdapter(FragmentManager fm, List<Fragment> f, String[] titles) {
        super(fm);
        this.fragments = f;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
