/*
 * Holds the result of a single video lookup: a status code, a message, a page-info string and one
 * DataBean, which wraps a ContentBean together with isFaved and isLiked ints. A caller reaches the
 * video fields as getData().getContent().getVideo(), and each step returns null until its setter
 * has run. Unlike EmotionalVideoListInfo, none of these classes is Parcelable. All accessors store
 * and return values exactly as given, with no checks.
 */
package com.daldero.chat.entity.emotional_video;

import java.io.Serializable;
import java.util.List;

public class VideoDetail implements Serializable {

    private int code;
    private DataBean data;
    private String message;
    /**
     * A plain String, not a paging object like the PageInfoBean in the list classes.
     */
    private String pageInfo;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Keeps isFaved and isLiked beside the ContentBean rather than inside it, so reading them does
     * not need content to be set. Both ints read 0 until their setters are called.
     */
    public static class DataBean {

        private ContentBean content;
        private int isFaved;
        private int isLiked;

        public ContentBean getContent() {
            return content;
        }

        public int getIsFaved() {
            return isFaved;
        }

        public int getIsLiked() {
            return isLiked;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setIsFaved(int isFaved) {
            this.isFaved = isFaved;
        }

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }

        /**
         * Holds most of the fields of EmotionalVideoListInfo.DataBean (it lacks type, drawAd and
         * isLiked) plus an answers list. The two classes share no type, so turning one into the
         * other means copying each field.
         */
        public static class ContentBean {

            private int categoryId;
            private String categoryName;
            private int categoryType;
            private String content;
            private String createdAt;
            private int favCount;
            private int gender;
            private int id;
            private String image;
            private int isAsk;
            private int isFree;
            private int likeCount;
            /**
             * A primitive boolean, so it reads false until setShowForView(true) is called.
             */
            private boolean showForView;
            private String title;
            private int unlockType;
            private String video;
            private int viewCount;
            /**
             * Declared as List<?>, so its elements come back as Object and callers must check and
             * cast them. setAnswers accepts a list of any element type.
             */
            private List<?> answers;

            public List<?> getAnswers() {
                return answers;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public String getContent() {
                return content;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getFavCount() {
                return favCount;
            }

            public int getGender() {
                return gender;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsAsk() {
                return isAsk;
            }

            public int getIsFree() {
                return isFree;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getTitle() {
                return title;
            }

            public int getUnlockType() {
                return unlockType;
            }

            public String getVideo() {
                return video;
            }

            public int getViewCount() {
                return viewCount;
            }

            public boolean isShowForView() {
                return showForView;
            }

            public void setAnswers(List<?> answers) {
                this.answers = answers;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCategoryType(int categoryType) {
                this.categoryType = categoryType;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setFavCount(int favCount) {
                this.favCount = favCount;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsAsk(int isAsk) {
                this.isAsk = isAsk;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setShowForView(boolean showForView) {
                this.showForView = showForView;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnlockType(int unlockType) {
                this.unlockType = unlockType;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }
        }
    }
}
