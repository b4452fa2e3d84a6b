/*
 * Holds a yearly fortune reply through the same Serializable envelope, DataBean and FortuneBean
 * chain as the day, week and month classes. Here every FortuneBean field is a String, including
 * the *_index values that take the place of the int *_star ratings elsewhere. Scores therefore
 * arrive as text, any numeric use needs parsing by the caller, and an absent index reads null
 * rather than 0.
 */
package com.daldero.chat.entity.constellation;

import java.io.Serializable;

public class ConstellationYear implements Serializable{

    /**
     * 0 when never set.
     */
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

    /**
     * Holds one FortuneBean, which is null until setFortune runs.
     */
    public static class DataBean implements Serializable{
        private FortuneBean fortune;

        public FortuneBean getFortune() {
            return fortune;
        }

        public void setFortune(FortuneBean fortune) {
            this.fortune = fortune;
        }

        public static class FortuneBean implements Serializable{
            /**
             * general_index, love_index, money_index and work_index are Strings, and this class
             * does not convert them, so comparing or averaging them needs a conversion by the
             * caller. Integer.parseInt on a null or non-numeric value throws
             * NumberFormatException.
             */
            private String general_index;
            private String general_txt;
            /**
             * health_txt is shared with the weekly class.
             */
            private String health_txt;
            private String love_index;
            private String love_txt;
            private String money_index;
            private String money_txt;
            /**
             * oneword is a field that only this yearly class has.
             */
            private String oneword;
            private String star;
            /**
             * time is a String, with no date handling here.
             */
            private String time;
            private String work_index;
            private String work_txt;

            public String getGeneral_index() {
                return general_index;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getHealth_txt() {
                return health_txt;
            }

            public String getLove_index() {
                return love_index;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getMoney_index() {
                return money_index;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getOneword() {
                return oneword;
            }

            public String getStar() {
                return star;
            }

            public String getTime() {
                return time;
            }

            public String getWork_index() {
                return work_index;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setGeneral_index(String general_index) {
                this.general_index = general_index;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
            }

            public void setLove_index(String love_index) {
                this.love_index = love_index;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setMoney_index(String money_index) {
                this.money_index = money_index;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setOneword(String oneword) {
                this.oneword = oneword;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWork_index(String work_index) {
                this.work_index = work_index;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }
        }
    }
}
