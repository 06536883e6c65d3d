/*
 * Serves a tab ViewPager from two lists passed in by the caller. The constructor keeps both lists
 * as given, and FragmentPagerAdapter asks for the count, the fragments and the titles by position.
 */
package com.sybetra.music.training.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页 ViewPager 适配器: 第 i 页是 fragmentList[i], 标题是 titleList[i].
 */
public class ManagerActivityAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    /**
     * Must have at least as many entries as fragmentList. The page count comes from fragmentList
     * alone, and getPageTitle uses the same position here.
     */
    private List<String> titleList;

    public ManagerActivityAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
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
