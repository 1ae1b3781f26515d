/*
 * Shows each distinct parent folder of the found videos, in the order of the first video in each
 * folder.
 */
package com.android.video.local;

import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.*;

public class VideoDirFragment extends SmListFragment {

    @Override
    protected List<File> items() {
        List<File> dirs = new ArrayList<>();
        for (File video : SmService.videos) {
            if (!dirs.contains(video.getParentFile())) {
                dirs.add(video.getParentFile());
            }
        }
        return dirs;
    }

    /**
     * Left empty so a tap on a folder never reaches the play-and-record logic of SmListFragment.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
    }
}
