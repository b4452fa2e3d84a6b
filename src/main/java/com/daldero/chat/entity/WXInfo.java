/*
 * Carries a reply that holds an order number and a set of payment parameters, as mutable beans
 * with plain getters and setters. The outer WXInfo does not implement Serializable, while its
 * DataBean and PayParamBean do. The data part can therefore pass through Java serialization on its
 * own, but the envelope cannot.
 */
package com.daldero.chat.entity;

import java.io.Serializable;

public class WXInfo {
    private int code;
    private DataBean data;
    private String message;
    private String pageInfo;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class DataBean implements Serializable{
        /**
         * This orderNo and the one in PayParamBean are separate fields; nothing here keeps them
         * equal.
         */
        private String orderNo;
        private PayParamBean payParam;

        public String getOrderNo() {
            return orderNo;
        }

        public PayParamBean getPayParam() {
            return payParam;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayParam(PayParamBean payParam) {
            this.payParam = payParam;
        }

        /**
         * Every field is a String that defaults to null, and each is handed back exactly as it was
         * set.
         */
        public static class PayParamBean implements Serializable{
            private String body;
            /**
             * The amount is kept as a String, so no numeric parsing or rounding happens in this
             * class.
             */
            private String money;
            private String openAppId;
            private String orderNo;
            private String reqPath;
            private String reqUserName;

            public String getBody() {
                return body;
            }

            public String getMoney() {
                return money;
            }

            public String getOpenAppId() {
                return openAppId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getReqPath() {
                return reqPath;
            }

            public String getReqUserName() {
                return reqUserName;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOpenAppId(String openAppId) {
                this.openAppId = openAppId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setReqPath(String reqPath) {
                this.reqPath = reqPath;
            }

            public void setReqUserName(String reqUserName) {
                this.reqUserName = reqUserName;
            }
        }
    }
}
