/*
 * Serves prebuilt fragments and their tab titles to a ViewPager, matched up by index.
 */
package com.sybetra.music.training.near.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 搜索结果页：每个标签一个 Fragment
 */
public class SearchViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The page count comes from this list, and titleList must be at least as long, because titles
     * are read at the same index.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;

    public SearchViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
