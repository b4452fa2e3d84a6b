/*
 * Parsed answer of an order request: the pay page URL and the order number sit inside data, so
 * callers read getData() first, and data stays null unless set.
 */
package com.daldero.chat.entity;

public class VipOrderInfo {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String payUrl;
        private String orderNo;

        public String getPayUrl() { return payUrl; }
        public void setPayUrl(String payUrl) { this.payUrl = payUrl; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    }
}
