package com.daldero.chat.entity;

import com.daldero.library.ad.AdContentData;

import java.util.List;

public class ADInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /** type and resId are set on the client only: type 1 marks a bundled banner image. */
    public static class DataBean extends AdContentData {
        private int type;
        private int resId;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getResId() { return resId; }
        public void setResId(int resId) { this.resId = resId; }
    }
}
