package com.melretia.onlinelibrary.util;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class VideoUtils2 {
    /**
     * Reads the duration on a new thread, and the callback runs on that thread. The value is in
     * milliseconds, as a string.
     */
    public static void fetchDuration(String path, DurationCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

                try {
                    if (path != null) {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        // These headers go with the request when path is a network URL.
                        headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                        mediaMetadataRetriever.setDataSource(path, headers);
                    }

                    String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                    if (callback != null)
                        callback.onDurationResult(duration);

                } catch (Exception ex) {
                    // ignored; the empty result below is still reported
                } finally {
                    try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                }
                // This also runs after a successful read, so callbacks get the duration and then
                // "". Callers must ignore empty strings.
                if (callback != null)
                    callback.onDurationResult("");
            }
        }).start();
    }


    public interface DurationCallback {
        void onDurationResult(String duration);
    }
}
