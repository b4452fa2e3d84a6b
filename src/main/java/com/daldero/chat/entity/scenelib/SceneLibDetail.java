/*
 * Holds one paged response: a numeric code and message, a PageInfoBean of page counters, and a
 * list of DataBean items, each of which may carry a list of AnswersBean. Every class here is a
 * plain holder that implements Serializable, with one getter and one setter per field and no
 * checks or derived values. Setters store the given references directly, so getData and getAnswers
 * return the very list objects that were set, and changes through either reference are shared.
 * Fields that were never set stay at Java defaults: 0 for ints, false for the boolean, and null
 * for strings and lists.
 */
package com.daldero.chat.entity.scenelib;

import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.io.Serializable;
import java.util.List;

public class SceneLibDetail implements Serializable {

    /**
     * Status number kept exactly as received; nothing in this class compares it to a success
     * value, so callers must check it themselves.
     */
    private int code;
    private String message;
    private PageInfoBean pageInfo;
    /**
     * May be null when the response had no items, so callers should test it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The five counters are stored as given and never checked against each other. For example,
     * currentPage 3 with totalPages 2 is accepted, so paging code must not assume the values
     * agree.
     */
    public static class PageInfoBean implements Serializable {

        private int currentPage;
        private int currentSize;
        private int pageSize;
        private int totalPages;
        private int totalSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getCurrentSize() {
            return currentSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setCurrentSize(int currentSize) {
            this.currentSize = currentSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }

    /**
     * One item in the data list. The server-style fields sit beside two extra fields, feedAd and
     * showForView, so a single list can hold both content entries and entries that carry an ad
     * view.
     */
    public static class DataBean implements Serializable {

        private int categoryId;
        private String categoryName;
        private int categoryType;
        private String content;
        /**
         * Kept as a raw string and never parsed here, so any date format or ordering is left to
         * the code that reads it.
         */
        private String createdAt;
        private int favCount;
        private int gender;
        private int id;
        private String image;
        private int isAsk;
        private int isFree;
        private int likeCount;
        private String title;
        private int unlockType;
        private int viewCount;
        /**
         * Nested list of AnswersBean, null if never set; it is shared by reference like the outer
         * data list.
         */
        private List<AnswersBean> answers;

        /**
         * An Android view object held on the item itself, separate from the response fields above.
         * Anything that creates or destroys the ad view has to update this reference too.
         */
        private BaseAdNativeExpressView feedAd;
        /**
         * Defaults to false and is only read through isShowForView; no method in this class sets
         * it from the other fields.
         */
        private boolean showForView;

        public BaseAdNativeExpressView getFeedAd() {
            return feedAd;
        }

        public void setFeedAd(BaseAdNativeExpressView feedAd) {
            this.feedAd = feedAd;
        }

        public boolean isShowForView() {
            return showForView;
        }

        public void setShowForView(boolean showForView) {
            this.showForView = showForView;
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

        public int getViewCount() {
            return viewCount;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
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

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnlockType(int unlockType) {
            this.unlockType = unlockType;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        /**
         * One answer entry. It has its own gender and isFree ints, which are separate from the
         * parent DataBean's fields of the same names, so the two can differ.
         */
        public static class AnswersBean implements Serializable {

            private String answer;
            private int gender;
            private int isFree;

            public String getAnswer() {
                return answer;
            }

            public int getGender() {
                return gender;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }
        }

    }
}
