/*
 * Builds a sliding tab bar over a ViewPager with the same three video fragments, with no
 * permission check. SlidingTabLayout.setViewPager links tab taps and swipes to each other, so the
 * listener here has no work to do.
 */
package com.android.video.local;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.video.aid.BNAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.nil.sdk.ui.BaseFragmentV4;
import com.wnspbfq.ggplayer.R;

import java.util.ArrayList;
import java.util.List;

import wnspbfq.app.ggplayer.TabInfo;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class VideoTabFragment extends BaseFragmentV4 {

    public VideoTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // List order is page order, starting with the video file list at index 0.
        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo("视频文件", new SmListFragment()));
        tabs.add(new TabInfo("视频目录", new VideoDirFragment()));
        tabs.add(new TabInfo("播放记录", new VideoHistoryFragment()));

        View view = inflater.inflate(R.layout.smtab_file_ui, container, false);
        BNAdapter adapter = new BNAdapter(getChildFragmentManager(), tabs);
        ViewPager vp = view.findViewById(R.id.view_pager);
        vp.setAdapter(adapter);
        // A limit of 4 is more than the three pages need, so all of their fragments stay alive
        // while switching.
        vp.setOffscreenPageLimit(4);
        vp.setCurrentItem(0);
        final SlidingTabLayout mTabLayout = view.findViewById(R.id.sl_tablayout);
        // Called after setAdapter so the pager already has its pages when the tab bar is linked to
        // it.
        mTabLayout.setViewPager(vp);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        return view;
    }
}
