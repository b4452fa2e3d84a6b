/*
 * Holds the scene-library category tree as nested lists. Each top-level DataBean has a name, a
 * type and its children; each child has an id, name, image, type and its own children; the third
 * level carries only an id and a name. Callers walk data, then childCategories twice, and any of
 * these lists may be null when the answer leaves it out.
 */
package com.daldero.chat.entity.scenelib;

import java.util.List;

/** Scene-library category tree (three levels). type is the view type: 1 or 2. */
public class SceneLibInfo {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        private int type;
        private List<ChildCategoriesBean> childCategories;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public List<ChildCategoriesBean> getChildCategories() { return childCategories; }
        public void setChildCategories(List<ChildCategoriesBean> childCategories) { this.childCategories = childCategories; }

        public static class ChildCategoriesBean {
            private int id;
            private String name;
            private String image;
            /**
             * Second-level entries carry their own type, separate from the type of the group above
             * them.
             */
            private int type;
            private List<ChildCategoriesBeans> childCategories;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public List<ChildCategoriesBeans> getChildCategories() { return childCategories; }
            public void setChildCategories(List<ChildCategoriesBeans> childCategories) { this.childCategories = childCategories; }

            /**
             * ChildCategoriesBeans differs from ChildCategoriesBean only by the trailing s; it is
             * the leaf level, with no image, no type and no further children.
             */
            public static class ChildCategoriesBeans {
                private int id;
                private String name;

                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
            }
        }
    }
}
