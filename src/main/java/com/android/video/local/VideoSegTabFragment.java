/*
 * Shows a prompt for the all-files storage permission or, once it is granted, a segmented tab bar
 * over a ViewPager holding the video list, directory and play-history fragments. loadContent
 * builds the pager and tabs and sets isLoaded. refreshVisibility runs on resume and when the
 * fragment is shown again: it rechecks the permission and builds the content only if it was not
 * built yet. The scan button requests the permission and builds the content from its granted
 * callback.
 */
package com.android.video.local;

import android.app.ui.PermissionTransferUI;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.video.aid.BNAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.nil.sdk.ui.BaseFragmentV4;
import com.wnspbfq.ggplayer.R;

import java.util.ArrayList;
import java.util.List;

import wnspbfq.app.ggplayer.TabInfo;
import com.flyco.tablayout.listener.OnTabSelectListener;
import wnspbfq.app.ggplayer.PermissionUtils;
import wnspbfq.app.ggplayer.PermissionCallback;

public class VideoSegTabFragment extends BaseFragmentV4 {

    /**
     * Shown while the all-files permission is missing.
     */
    @BindView(R.id.rl_fail_view)
    LinearLayout mrlFailView;
    /**
     * Holds the tab bar and pager, shown once the permission is granted.
     */
    @BindView(R.id.ll_suc_view)
    LinearLayout mllSucView;
    Unbinder unbinder;
    /**
     * Set only after the pager, tabs and service are set up, so refreshVisibility does not build
     * them a second time.
     */
    boolean isLoaded = false;
    View rootView;

    public VideoSegTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Kept in a field because loadContent looks up the pager and tab bar through it, including
        // when called later from refreshVisibility or the permission callback.
        rootView = inflater.inflate(R.layout.smsegtab_file_ui, container, false);
        // Binding must happen before loadContent, which uses the bound panels straight away.
        unbinder = ButterKnife.bind(this, rootView);
        loadContent();
        return rootView;
    }

    private void loadContent() {
        // Both panels are hidden first so that exactly one of them ends up visible below.
        mllSucView.setVisibility(View.GONE);
        mrlFailView.setVisibility(View.GONE);
        if (!PermissionUtils.hasPermission("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            mrlFailView.setVisibility(View.VISIBLE);
        } else {
            mllSucView.setVisibility(View.VISIBLE);
            // List order is page order, and the tab listener below indexes into this list by
            // position.
            final List<TabInfo> tabs = new ArrayList<>();
            tabs.add(new TabInfo("视频文件", new SmListFragment()));
            tabs.add(new TabInfo("视频目录", new VideoDirFragment()));
            tabs.add(new TabInfo("播放记录", new VideoHistoryFragment()));
            BNAdapter adapter = new BNAdapter(getChildFragmentManager(), tabs);
            ViewPager vp = rootView.findViewById(R.id.view_pager);
            vp.setAdapter(adapter);
            // With three pages, a limit of 4 keeps every page's fragment alive while the user
            // switches tabs.
            vp.setOffscreenPageLimit(4);
            final SegmentTabLayout mTabLayout = rootView.findViewById(R.id.seg_tablayout);

            // Titles follow the list order, so tab index 2 matches page 2.
            mTabLayout.setTabData(TabInfo
                    .getTitles(tabs, 1).toArray(new String[tabs.size()]));

            mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // A tab tap drives the pager, then calls onHiddenChanged(false) on that page's
                    // fragment so it can refresh as if shown again; any exception from it is only
                    // printed.
                    vp.setCurrentItem(position);
                    try {
                        tabs.get(position).fragment.onHiddenChanged(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });

            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                        int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A swipe moves the tab highlight; together with the tab listener above this
                    // keeps the tab bar and pager in step both ways.
                    mTabLayout.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            vp.setCurrentItem(0);
            // Reached only on the granted branch, so the service starts only after the permission
            // check passes.
            SmService.start(getActivity());
            isLoaded = true;
        }
    }

    private void refreshVisibility() {
        // Run on every resume and re-show, so a permission granted or revoked in system settings
        // is reflected when the user comes back.
        if (!PermissionUtils.hasPermission("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            mllSucView.setVisibility(View.GONE);
            mrlFailView.setVisibility(View.VISIBLE);
        } else {
            mrlFailView.setVisibility(View.GONE);
            mllSucView.setVisibility(View.VISIBLE);
            if (!isLoaded) {
                loadContent();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshVisibility();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, which are stale once the view is destroyed.
        unbinder.unbind();
    }


    @OnClick(R.id.btn_video_scan)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_video_scan) {
            // Opens an explainer screen with title, logo, text and two buttons before asking for
            // MANAGE_EXTERNAL_STORAGE.
            PermissionTransferUI.request(getActivity(), new PermissionTransferUI.PtVO().setTitle("视频文件扫描")
            .setImgLogoID(R.drawable.video).setContent("\n\n\n\n\n开启视频文件扫描功能（扫描成功后开启视频文件、视频目录、播放记录的便捷管理），需要您授权管理所有文件的权限~\n\n\n\n\n")
            .setAskMsgTemplate("温馨提醒：视频文件扫描功能需要管理所有文件的权限用于读取本地的视频，然后加载视频文件列表，因此需要您授权${per_list}哦~")
                    .setCancel("返回").setOk("去开启")
                    , new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}, new PermissionCallback.GrantedCallback() {
                                @Override
                                public void onGranted(List<String> perms) {
                                    // Builds the content as soon as the permission is granted,
                                    // without waiting for the next resume.
                                    loadContent();
                                }
                            });
        }
    }
}
