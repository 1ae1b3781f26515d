/*
 * Shows files from SmService's shared results as a plain text list and rebuilds it whenever
 * SmService.changes fires. Subclasses pick the list by overriding items, and each refresh wraps it
 * in a new adapter. Tapping a file opens it in a video player through a file URI, moves it to the
 * front of the play history and notifies every observer so the other tabs refresh too.
 */
package com.android.video.local;

import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

import java.io.File;
import java.util.List;

public class SmListFragment extends ListFragment {
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onHiddenChanged(false);
        }
    };

    protected List<File> items() {
        return SmService.videos;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SmService.changes.registerObserver(observer);
        onHiddenChanged(false);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops a later scan from rebuilding a list whose view is gone.
        SmService.changes.unregisterObserver(observer);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items()));
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        File video = (File) l.getItemAtPosition(position);
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/*"));
        // Removing first keeps each file only once in the history, so replaying an older entry
        // moves it to index 0.
        VideoHistoryFragment.played.remove(video);
        VideoHistoryFragment.played.add(0, video);
        SmService.changes.notifyChanged();
    }
}
