/*
 * Lists played videos, newest first, from a static list that SmListFragment updates on each tap.
 */
package com.android.video.local;

import java.io.File;
import java.util.*;

public class VideoHistoryFragment extends SmListFragment {
    static final List<File> played = new ArrayList<>();

    @Override
    protected List<File> items() {
        return played;
    }
}
