/*
 * Bean holding one video file URL, null until setVideoFileUrl is called.
 */
package com.melretia.onlinelibrary.Entities;

public class VideoFileEntity {
    private String videoFileUrl;

    public String getVideoFileUrl() { return videoFileUrl; }
    public void setVideoFileUrl(String videoFileUrl) { this.videoFileUrl = videoFileUrl; }
}
