/*
 * Pager adapter over fragment and title lists supplied by the caller and kept by reference. The
 * two lists must stay the same length and be changed together before notifyDataSetChanged.
 */
package com.sybetra.music.training.course.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 课程班级的标签页: 每个课程一页, 标题是课程名; 列表重载后页面全部重建
 */
public class ManagerViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public ManagerViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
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
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every fragment makes notifyDataSetChanged destroy and
        // recreate all pages, so replaced list contents show up.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as the fragments.
        return mTitles.get(position);
    }
}
