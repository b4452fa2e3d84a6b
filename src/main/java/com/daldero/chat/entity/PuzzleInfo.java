/*
 * A paged list response with pageInfo at the top level beside data. Each item is a title paired
 * with an answer string.
 */
package com.daldero.chat.entity;

import com.daldero.library.net.entity.base.PageInfo;

import java.util.List;

public class PuzzleInfo {
    private PageInfoBean pageInfo;
    private List<DataBean> data;

    public PageInfoBean getPageInfo() { return pageInfo; }
    public void setPageInfo(PageInfoBean pageInfo) { this.pageInfo = pageInfo; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * This class adds nothing to PageInfo, so all paging fields come from the library superclass.
     */
    public static class PageInfoBean extends PageInfo {
    }

    public static class DataBean {
        private String title;
        /**
         * answer is stored separately from title, so the two can be shown at different times.
         */
        private String answer;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getAnswer() { return answer; }
        public void setAnswer(String answer) { this.answer = answer; }
    }
}
