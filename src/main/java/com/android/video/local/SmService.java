/*
 * Rebuilds the shared video list by walking external storage on each start command, then notifies
 * SmService.changes and stops itself. The list and the observable are static so fragments read
 * them directly, and the walk runs inside onStartCommand on the main thread.
 */
package com.android.video.local;

import android.app.Service;
import android.content.*;
import android.database.DataSetObservable;
import android.os.*;

import java.io.File;
import java.util.*;

public class SmService extends Service {
    public static final List<File> videos = new ArrayList<>();
    public static final DataSetObservable changes = new DataSetObservable();

    public static void start(Context context) {
        context.startService(new Intent(context, SmService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        videos.clear();
        scan(Environment.getExternalStorageDirectory());
        changes.notifyChanged();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private static void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Sorting each folder gives a stable depth-first order, e.g. A/a.mp4 before anything under
        // B.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().matches("(?i).+\\.(mp4|m4v|mkv|webm|avi|mov|3gp|flv|wmv|ts)")) {
                videos.add(file);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
