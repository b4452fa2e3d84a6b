/*
 * Holds one page of video records and lets it travel both through Android Parcels and through Java
 * serialization. writeToParcel writes the code, message, pageInfo and data list in that order. The
 * protected Parcel constructor reads them back in the same order and rebuilds the list through
 * DataBean.CREATOR. PageInfoBean is not Parcelable, so it goes into the parcel through
 * writeSerializable, while each DataBean writes its own fields. The Parcel machinery looks up the
 * two CREATOR fields to rebuild instances, so both must stay public and static.
 */
package com.daldero.chat.entity.emotional_video;

import android.os.Parcel;
import android.os.Parcelable;

import com.daldero.library.ad.view.nativeexpress.BaseAdNativeExpressView;

import java.io.Serializable;
import java.util.List;

public class EmotionalVideoListInfo implements Serializable, Parcelable {

    private int code;
    private String message;
    private PageInfoBean pageInfo;
    /**
     * Parceled with writeTypedList, so every element must be a DataBean. A null list is written as
     * a -1 length, and createTypedArrayList reads that back as null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed to build an empty instance outside a parcel.
     */
    public EmotionalVideoListInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The types are written in the order int, String, Serializable, typed list. The Parcel
        // constructor must read in exactly this order, because a mismatch makes it pull values of
        // the wrong type out of the stream.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeSerializable(this.pageInfo);
        dest.writeTypedList(this.data);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that the contents hold no file descriptors.
        return 0;
    }

    protected EmotionalVideoListInfo(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // readSerializable returns Object, so this cast relies on writeToParcel having put a
        // PageInfoBean, or null, into this slot.
        this.pageInfo = (PageInfoBean) in.readSerializable();
        // Builds a new ArrayList of new DataBean objects, so the rebuilt page shares no list or
        // element objects with the one that was written.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<EmotionalVideoListInfo> CREATOR = new Creator<EmotionalVideoListInfo>() {
        @Override
        public EmotionalVideoListInfo createFromParcel(Parcel source) {
            return new EmotionalVideoListInfo(source);
        }

        @Override
        public EmotionalVideoListInfo[] newArray(int size) {
            return new EmotionalVideoListInfo[size];
        }
    };

    /**
     * Must keep implementing Serializable, because writeToParcel carries it with writeSerializable
     * and not as a Parcelable.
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
     * One video record that is both Serializable and Parcelable. Its parcel form holds 18 of its
     * 20 fields: drawAd and isLiked are not written. An instance rebuilt from a parcel therefore
     * has drawAd null and isLiked 0, whatever the source held.
     */
    public static class DataBean implements Serializable, Parcelable {
        private int type;
        private int id;
        private String title;
        private String content;
        private int isAsk;
        private int gender;
        private int viewCount;
        private int likeCount;
        private int favCount;
        private int isFree;
        private int unlockType;
        private String createdAt;
        private int categoryId;
        private int categoryType;
        private String categoryName;
        private String image;
        private String video;
        private boolean showForView;
        /**
         * Set only through setDrawAd and left out of writeToParcel and the Parcel constructor, so
         * it never crosses a parcel.
         */
        private BaseAdNativeExpressView drawAd;
        private int isLiked;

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

        public BaseAdNativeExpressView getDrawAd() {
            return drawAd;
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

        public int getIsLiked() {
            return isLiked;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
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

        public void setDrawAd(BaseAdNativeExpressView drawAd) {
            this.drawAd = drawAd;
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

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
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

        public void setType(int type) {
            this.type = type;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each write here has a matching read at the same position in the Parcel constructor,
            // 18 values in total. Adding a field means adding it at the same point in both places.
            dest.writeInt(this.type);
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeInt(this.isAsk);
            dest.writeInt(this.gender);
            dest.writeInt(this.viewCount);
            dest.writeInt(this.likeCount);
            dest.writeInt(this.favCount);
            dest.writeInt(this.isFree);
            dest.writeInt(this.unlockType);
            // A boolean is written as one byte, 1 for true and 0 for false.
            dest.writeByte(this.showForView ? (byte) 1 : (byte) 0);
            // createdAt follows showForView in the stream even though the fields are declared in
            // another order. Only the stream order has to match the reader.
            dest.writeString(this.createdAt);
            dest.writeInt(this.categoryId);
            dest.writeInt(this.categoryType);
            dest.writeString(this.categoryName);
            dest.writeString(this.image);
            dest.writeString(this.video);
        }

        /**
         * The public no-arg constructor lets DataBean be built outside a parcel, alongside the
         * protected Parcel constructor.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.type = in.readInt();
            this.id = in.readInt();
            this.title = in.readString();
            this.content = in.readString();
            this.isAsk = in.readInt();
            this.gender = in.readInt();
            this.viewCount = in.readInt();
            this.likeCount = in.readInt();
            this.favCount = in.readInt();
            this.isFree = in.readInt();
            this.unlockType = in.readInt();
            // Any nonzero byte reads as true, which matches the 1 that writeToParcel writes for
            // true.
            this.showForView = in.readByte() != 0;
            this.createdAt = in.readString();
            this.categoryId = in.readInt();
            this.categoryType = in.readInt();
            this.categoryName = in.readString();
            this.image = in.readString();
            this.video = in.readString();
        }

        /**
         * The outer class's createTypedArrayList calls this CREATOR once for each list element.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
