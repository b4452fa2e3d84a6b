/*
 * Wraps a data object holding a list of poem strings.
 */
package com.daldero.chat.entity;

import java.util.ArrayList;

public class PoemsInfo {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * poems is typed as ArrayList rather than List, so a setter value must be an ArrayList.
         */
        private ArrayList<String> poems;

        public ArrayList<String> getPoems() { return poems; }
        public void setPoems(ArrayList<String> poems) { this.poems = poems; }
    }
}
