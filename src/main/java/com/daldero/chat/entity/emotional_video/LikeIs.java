/*
 * Parsed answer of a like toggle; the state sits in data.isLiked, which reads 0 until set.
 */
package com.daldero.chat.entity.emotional_video;

public class LikeIs {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /** isLiked 1 = liked after the toggle. */
    public static class DataBean {
        private int isLiked;

        public int getIsLiked() { return isLiked; }
        public void setIsLiked(int isLiked) { this.isLiked = isLiked; }
    }
}
