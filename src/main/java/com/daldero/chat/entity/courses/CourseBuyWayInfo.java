/*
 * Parsed list of payment methods offered for a course: data wraps payWays, each with a numeric id,
 * a display name and an image reference. The list is handed out as is, so getPayWays() returns
 * null, not an empty list, when it was never set.
 */
package com.daldero.chat.entity.courses;

import java.util.List;

public class CourseBuyWayInfo {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<PayWaysBean> payWays;

        public List<PayWaysBean> getPayWays() { return payWays; }
        public void setPayWays(List<PayWaysBean> payWays) { this.payWays = payWays; }

        public static class PayWaysBean {
            /**
             * As an int, id reads 0 when the answer gives none.
             */
            private int id;
            private String name;
            private String image;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImage() { return image; }
            public void setImage(String image) { this.image = image; }
        }
    }
}
