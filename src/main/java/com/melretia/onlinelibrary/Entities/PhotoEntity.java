/*
 * Photo item that can cross component boundaries as a Parcelable. writeToParcel writes imgUrl,
 * type and imgResId in that order, and the private Parcel constructor reads them back in the same
 * order. CREATOR uses that constructor to rebuild single items and sizes arrays.
 */
package com.melretia.onlinelibrary.Entities;

import android.os.Parcel;
import android.os.Parcelable;

/** A preview photo: type 1 loads imgUrl, otherwise the drawable imgResId is shown. */
public class PhotoEntity implements Parcelable {
    private final String imgUrl;
    private final int type;
    private int imgResId;

    public PhotoEntity(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    /**
     * Reads must keep the write order of writeToParcel; reordering either side shifts every value
     * into the wrong field.
     */
    private PhotoEntity(Parcel in) {
        imgUrl = in.readString();
        type = in.readInt();
        imgResId = in.readInt();
    }

    public String getImgUrl() { return imgUrl; }
    public int getType() { return type; }
    public int getImgResId() { return imgResId; }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeInt(type);
        dest.writeInt(imgResId);
    }

    public static final Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel in) { return new PhotoEntity(in); }

        @Override
        public PhotoEntity[] newArray(int size) { return new PhotoEntity[size]; }
    };
}
