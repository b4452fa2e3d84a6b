/*
 * Holds a list of named groups. Each group has child categories made of an id and a name.
 */
package com.daldero.chat.entity;

import java.util.List;

public class GirlArea {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        /**
         * childCategories is the stored list itself. It is null until set, so check it before
         * iterating.
         */
        private List<ChildCategoriesBean> childCategories;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<ChildCategoriesBean> getChildCategories() { return childCategories; }
        public void setChildCategories(List<ChildCategoriesBean> childCategories) { this.childCategories = childCategories; }

        public static class ChildCategoriesBean {
            private int id;
            private String name;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
