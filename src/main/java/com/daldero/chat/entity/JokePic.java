/*
 * Wraps a data object holding a list of jokes, each of which is only an img string.
 */
package com.daldero.chat.entity;

import java.util.List;

public class JokePic {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * jokes is returned as stored and stays null until set.
         */
        private List<JokesBean> jokes;

        public List<JokesBean> getJokes() { return jokes; }
        public void setJokes(List<JokesBean> jokes) { this.jokes = jokes; }

        public static class JokesBean {
            private String img;

            public String getImg() { return img; }
            public void setImg(String img) { this.img = img; }
        }
    }
}
