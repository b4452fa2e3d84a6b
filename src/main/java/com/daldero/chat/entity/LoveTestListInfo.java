/*
 * A paged list response. pageInfo sits at the top level beside data, not inside it. Each item
 * carries an id, a title, an introduction, price and discount strings, and an image string.
 */
package com.daldero.chat.entity;

import com.daldero.library.net.entity.base.PageInfo;

import java.util.List;

public class LoveTestListInfo {
    private PageInfoBean pageInfo;
    private List<DataBean> data;

    public PageInfoBean getPageInfo() { return pageInfo; }
    public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * This class adds nothing to the library's PageInfo. Every paging field and method comes from
     * that superclass.
     */
    public static class PageInfoBean extends PageInfo {
    }

    public static class DataBean {
        private int id;
        private String title;
        private String introduce;
        /**
         * discount and price are strings, so no arithmetic or number formatting happens on them
         * here.
         */
        private String discount;
        private String price;
        private String image;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getIntroduce() { return introduce; }
        public void setIntroduce(String introduce) { this.introduce = introduce; }
        public String getDiscount() { return discount; }
        public void setDiscount(String discount) { this.discount = discount; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
    }
}
