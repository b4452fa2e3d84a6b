/*
 * Owns one IjkMediaPlayer at a time and joins it to the TextureView's surface, whichever of the
 * two exists first. Two flags govern playback. The prepared callback sets prepared; start sets
 * playWhenPrepared and pause clears it, so a start before preparing is deferred rather than lost.
 * A self-reposting task on the view's queue feeds the progress listener. Changes in video size and
 * surface size both recompute the display transform.
 */
package com.daldero.chat.view.listvideo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view for list pages: plays one path on a TextureView, sized by VideoUtils.computeFitSize,
 * and reports playback progress twice a second while playing.
 */
public class ListVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnVideoProgressUpdateListener {
        void onProgressUpdate(float percent, long duration);
    }

    private static final long PROGRESS_INTERVAL = 500;

    private IjkMediaPlayer player;
    private Surface surface;
    private boolean prepared;
    /**
     * Set by start and cleared by pause and stopPlayback. The prepared callback starts playback
     * only if it is still set.
     */
    private boolean playWhenPrepared;
    private int videoWidth, videoHeight;
    private OnVideoProgressUpdateListener progressListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // While the player is not playing, a tick reports nothing but still reschedules; only
            // pause and stopPlayback remove the task. Percent is position over duration as 0..1,
            // and 0 when the duration is 0.
            if (progressListener != null && player.isPlaying()) {
                long duration = player.getDuration();
                progressListener.onProgressUpdate(duration == 0 ? 0 : player.getCurrentPosition() / (float) duration, duration);
            }
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Replaces any current video with a new player for path and starts preparing it. */
    public void setVideoPath(String path) {
        // Releasing the old player first also clears the flags and the video size left from the
        // previous path.
        stopPlayback();
        player = new IjkMediaPlayer();
        try {
            player.setDataSource(path);
        } catch (IOException e) {
            Log.e("ListVideoView", "cannot open " + path, e);
            return;
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) start();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitVideo();
        });
        // If the surface is not ready yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) player.setSurface(surface);
        player.prepareAsync();
    }

    public IMediaPlayer getMediaPlayer() {
        return player;
    }

    public void setOnVideoProgressUpdateListener(OnVideoProgressUpdateListener listener) {
        progressListener = listener;
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    /** Plays now if prepared, otherwise as soon as preparing ends. */
    public void start() {
        playWhenPrepared = true;
        if (prepared) {
            player.start();
            // Removing before posting keeps repeated start calls from running two progress loops.
            removeCallbacks(progressTask);
            post(progressTask);
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        playWhenPrepared = false;
        removeCallbacks(progressTask);
        // Pausing before preparing only cancels the deferred start.
        if (prepared) player.pause();
    }

    public boolean isPlaying() {
        // Checks prepared first, so the player is not queried before it is ready.
        return player != null && prepared && player.isPlaying();
    }

    /** Releases the player; a later setVideoPath starts over. */
    public void stopPlayback() {
        removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playWhenPrepared = false;
        videoWidth = videoHeight = 0;
    }

    private void fitVideo() {
        // Skipped until both the video and the view have a size, which also avoids dividing by
        // zero.
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) return;
        Pair<Integer, Integer> fit = VideoUtils.computeFitSize(new Pair<>(videoWidth, videoHeight), new Pair<>(getWidth(), getHeight()));
        float scale = getWidth() / (float) fit.first;
        Matrix matrix = new Matrix();
        // TextureView stretches the frame to the view. Scaling each axis by its video size times
        // scale, over the view size, gives both axes the same factor around the centre. With a
        // 1080x1920 view, a 1920x1080 video and a fit width of 1920, scale is 0.5625 and the
        // picture shows as 1080x607.5, centred.
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (player != null) player.setSurface(surface);
        // The view now has a size, so a video size learned earlier can be applied.
        fitVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        fitVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player lets go of the Surface before it is released. Returning true lets the
        // TextureView release the SurfaceTexture.
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
