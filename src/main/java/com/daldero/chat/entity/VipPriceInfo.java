/*
 * Holds a price-list reply as plain mutable beans: an outer envelope with an int code, a message,
 * a pageInfo string and a DataBean, which in turn carries four lists of nested entry beans.
 * Nothing is computed. Each getter returns the stored field as is, and each setter overwrites it.
 * Objects are filled field by field through setters, or by any reflective mapper that relies on
 * the implicit no-argument constructors. None of these classes implements Serializable, unlike the
 * constellation reply classes.
 */
package com.daldero.chat.entity;

import java.util.List;

public class VipPriceInfo {
    /**
     * Stays 0 until setCode is called, so a reply whose code was never filled cannot be told apart
     * from one that carried 0.
     */
    private int code;
    /**
     * Null until set. Callers reach the lists through getData(), so a null here must be checked
     * before any DataBean getter is called.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as a raw String rather than a parsed structure; no method in this class reads it.
     */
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

    /**
     * Groups the price lists and the payment-channel lists. Each list reference is stored and
     * returned unchanged, so adding to a list obtained from a getter also changes what this bean
     * holds. A list that was never set reads as null rather than empty.
     */
    public static class DataBean {
        /**
         * Pairs with payWays; thePrices and theWays repeat the same two element shapes under
         * separate types.
         */
        private List<PayPricesBean> payPrices;
        private List<PayWaysBean> payWays;
        private List<ThePricesBean> thePrices;
        private List<TheWaysBean> theWays;

        public List<PayPricesBean> getPayPrices() {
            return payPrices;
        }

        public List<PayWaysBean> getPayWays() {
            return payWays;
        }

        public List<ThePricesBean> getThePrices() {
            return thePrices;
        }

        public List<TheWaysBean> getTheWays() {
            return theWays;
        }

        /**
         * Stores the caller's list itself, not a copy.
         */
        public void setPayPrices(List<PayPricesBean> payPrices) {
            this.payPrices = payPrices;
        }

        public void setPayWays(List<PayWaysBean> payWays) {
            this.payWays = payWays;
        }

        public void setThePrices(List<ThePricesBean> thePrices) {
            this.thePrices = thePrices;
        }

        public void setTheWays(List<TheWaysBean> theWays) {
            this.theWays = theWays;
        }

        /**
         * One price entry. ThePricesBean declares exactly the same seven fields and accessors, yet
         * the two types are unrelated, so code written for one cannot take the other without
         * copying field by field.
         */
        public static class PayPricesBean {
            private int id;
            private String name;
            private int priceType;
            private int quantity;
            /**
             * Both prices are plain ints with no unit or currency attached in this class. Both
             * read 0 when absent, and nothing here relates discountPrice to initialPrice.
             */
            private int initialPrice;
            private int discountPrice;
            /**
             * Apart from name, the only String field of the entry; it is null when not supplied.
             */
            private String iapProductId;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPriceType() {
                return priceType;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getInitialPrice() {
                return initialPrice;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public String getIapProductId() {
                return iapProductId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setInitialPrice(int initialPrice) {
                this.initialPrice = initialPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setIapProductId(String iapProductId) {
                this.iapProductId = iapProductId;
            }
        }

        /**
         * One payment-channel entry, field for field the same as TheWaysBean. theOrder is held,
         * but nothing in this class sorts by it; the payWays list keeps whatever order the setter
         * received.
         */
        public static class PayWaysBean {
            private int id;
            private String name;
            private String channelKey;
            /**
             * Held as a String; no loading or validation happens here.
             */
            private String image;
            private int theOrder;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getChannelKey() {
                return channelKey;
            }

            public String getImage() {
                return image;
            }

            public int getTheOrder() {
                return theOrder;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setChannelKey(String channelKey) {
                this.channelKey = channelKey;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setTheOrder(int theOrder) {
                this.theOrder = theOrder;
            }
        }

        /**
         * Same layout as PayPricesBean, declared as its own type so the thePrices list stays
         * separate from payPrices.
         */
        public static class ThePricesBean {
            private int id;
            private String name;
            private int priceType;
            private int quantity;
            private int initialPrice;
            private int discountPrice;
            private String iapProductId;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPriceType() {
                return priceType;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getInitialPrice() {
                return initialPrice;
            }

            public int getDiscountPrice() {
                return discountPrice;
            }

            public String getIapProductId() {
                return iapProductId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setInitialPrice(int initialPrice) {
                this.initialPrice = initialPrice;
            }

            public void setDiscountPrice(int discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setIapProductId(String iapProductId) {
                this.iapProductId = iapProductId;
            }
        }

        /**
         * Same layout as PayWaysBean, used for the theWays list.
         */
        public static class TheWaysBean {
            private int id;
            private String name;
            private String channelKey;
            private String image;
            private int theOrder;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getChannelKey() {
                return channelKey;
            }

            public String getImage() {
                return image;
            }

            public int getTheOrder() {
                return theOrder;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setChannelKey(String channelKey) {
                this.channelKey = channelKey;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setTheOrder(int theOrder) {
                this.theOrder = theOrder;
            }
        }
    }
}
