/*
 * Holds a list of hot search entries, each with an int id and the search word.
 */
package com.daldero.chat.entity;

import java.util.List;

public class SearchHot {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        /**
         * searchWord is the text of the entry, and id is kept beside it unchanged.
         */
        private String searchWord;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getSearchWord() { return searchWord; }
        public void setSearchWord(String searchWord) { this.searchWord = searchWord; }
    }
}
