/*
 * Wraps a data object with a single int orderStatus. CourseOrderStatus extends this class and
 * reuses it unchanged.
 */
package com.daldero.chat.entity;

public class OrderStatus {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /** orderStatus 1 = paid. */
    public static class DataBean {
        /**
         * An unset orderStatus stays 0, which is not the paid value 1.
         */
        private int orderStatus;

        public int getOrderStatus() { return orderStatus; }
        public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    }
}
