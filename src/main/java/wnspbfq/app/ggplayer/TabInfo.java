/*
 * Pairs a tab title with the fragment that fills the tab.
 */
package wnspbfq.app.ggplayer;

import android.support.v4.app.Fragment;

import java.util.*;

public class TabInfo {
    public final String title;
    public final Fragment fragment;

    public TabInfo(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    /** Titles in tab order, from the 1-based position from. */
    public static List<String> getTitles(List<TabInfo> tabs, int from) {
        List<String> titles = new ArrayList<>();
        // With three tabs and from=2, i runs from 1 to 2 and gives the last two titles; a from
        // below 1 makes get read index -1 and throw.
        for (int i = from - 1; i < tabs.size(); i++) {
            titles.add(tabs.get(i).title);
        }
        return titles;
    }
}
