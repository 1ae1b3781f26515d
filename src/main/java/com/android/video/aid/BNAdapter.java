/*
 * Pages a list of TabInfo entries, giving each page the fragment and title stored at the same
 * index.
 */
package com.android.video.aid;

import android.support.v4.app.*;

import java.util.List;

import wnspbfq.app.ggplayer.TabInfo;

public class BNAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference and never copied, so the count and the pages always follow the caller's
     * list.
     */
    private final List<TabInfo> tabs;

    public BNAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
