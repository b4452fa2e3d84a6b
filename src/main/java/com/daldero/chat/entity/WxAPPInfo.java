/*
 * Parsed answer of a WeChat app-pay order request: data holds the order number and a nested
 * PayParamBean with the fields a pay request is built from. Callers go data, then payParam, then
 * each field, and any level may be null when the answer leaves it out. All members are plain
 * fields with getters and setters; nothing here checks, converts or combines them, so they reach
 * the caller exactly as they were set.
 */
package com.daldero.chat.entity;

public class WxAPPInfo {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String orderNo;
        private PayParamBean payParam;

        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public PayParamBean getPayParam() { return payParam; }
        public void setPayParam(PayParamBean payParam) { this.payParam = payParam; }

        /** WeChat app-pay request parameters. */
        public static class PayParamBean {
            private String appId;
            private String partnerId;
            private String prepayId;
            private String noncestr;
            /**
             * timestamp is kept as a String, as received, and is never parsed into a number here.
             */
            private String timestamp;
            private String sign;

            public String getAppId() { return appId; }
            public void setAppId(String appId) { this.appId = appId; }
            public String getPartnerId() { return partnerId; }
            public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
            public String getPrepayId() { return prepayId; }
            public void setPrepayId(String prepayId) { this.prepayId = prepayId; }
            public String getNoncestr() { return noncestr; }
            public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
            public String getTimestamp() { return timestamp; }
            public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
            public String getSign() { return sign; }
            public void setSign(String sign) { this.sign = sign; }
        }
    }
}
