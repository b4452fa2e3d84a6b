/*
 * Started service that takes a URL from the intent's data and saves it under the app's external
 * downloads folder, using the last path segment as the file name, then stops itself when the
 * download ends.
 */
package com.daldero.chat.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.daldero.chat.utils.FileDownloader;

import java.io.File;

/**
 * Downloads the file named by the intent data into the app's download folder, then stops.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Uri uri = intent.getData();
        String dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        FileDownloader.getInstance().download(uri.toString(), dir, uri.getLastPathSegment(), new FileDownloader.DownloadListener2() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(Exception e) {
                // stopSelf(startId) stops the service only if no later start command has arrived,
                // so each download keeps it alive until it ends.
                stopSelf(startId);
            }

            @Override
            public void onComplete(File file) {
                stopSelf(startId);
            }
        });
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // resume the download.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
