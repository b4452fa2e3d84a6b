/*
 * Holds a daily fortune reply as a three-level chain of Serializable beans. The envelope (code,
 * message, pageInfo) wraps a DataBean, which wraps one FortuneBean holding the values. Every class
 * in the chain implements Serializable, and every field is a String, an int or one of these beans,
 * so a whole ConstellationDay can be written with Java serialization. Reading a value means
 * walking getData().getFortune(), and either step returns null when it was never set.
 */
package com.daldero.chat.entity.constellation;

import java.io.Serializable;

public class ConstellationDay implements Serializable{

    /**
     * Defaults to 0 when not set.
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
     * Holds exactly one FortuneBean, not a list. The week, month and year classes repeat this
     * nesting, but each declares its own types with different fields, so they cannot be swapped
     * for one another.
     */
    public static class DataBean implements Serializable{
        private FortuneBean fortune;

        public FortuneBean getFortune() {
            return fortune;
        }

        public void setFortune(FortuneBean fortune) {
            this.fortune = fortune;
        }

        /**
         * Field names keep their underscores, and the accessors follow them, as in getDay_notice
         * and setLove_star. A mapper that matches by field name therefore sees exactly the names
         * declared here.
         */
        public static class FortuneBean implements Serializable{
            private String day_notice;
            private String general_txt;
            private String grxz;
            /**
             * The *_star ratings are ints that read 0 when absent; nothing here bounds their
             * range.
             */
            private int love_star;
            private String love_txt;
            /**
             * All the lucky_* values are Strings here, including lucky_num, so numbers arrive as
             * text and are not parsed.
             */
            private String lucky_color;
            private String lucky_direction;
            private String lucky_num;
            private String lucky_time;
            private int money_star;
            private String money_txt;
            private String star;
            private int summary_star;
            /**
             * time is a String, with no date parsing in this class.
             */
            private String time;
            private int work_star;
            private String work_txt;

            public String getDay_notice() {
                return day_notice;
            }

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public int getLove_star() {
                return love_star;
            }

            public String getLove_txt() {
                return love_txt;
            }

            public String getLucky_color() {
                return lucky_color;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public String getLucky_num() {
                return lucky_num;
            }

            public String getLucky_time() {
                return lucky_time;
            }

            public int getMoney_star() {
                return money_star;
            }

            public String getMoney_txt() {
                return money_txt;
            }

            public String getStar() {
                return star;
            }

            public int getSummary_star() {
                return summary_star;
            }

            public String getTime() {
                return time;
            }

            public int getWork_star() {
                return work_star;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public void setDay_notice(String day_notice) {
                this.day_notice = day_notice;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public void setLove_star(int love_star) {
                this.love_star = love_star;
            }

            public void setLove_txt(String love_txt) {
                this.love_txt = love_txt;
            }

            public void setLucky_color(String lucky_color) {
                this.lucky_color = lucky_color;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
            }

            public void setLucky_time(String lucky_time) {
                this.lucky_time = lucky_time;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public void setMoney_txt(String money_txt) {
                this.money_txt = money_txt;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setSummary_star(int summary_star) {
                this.summary_star = summary_star;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }
        }
    }
}
