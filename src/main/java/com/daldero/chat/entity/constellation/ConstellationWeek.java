/*
 * Holds a weekly fortune reply in the envelope, DataBean and FortuneBean chain used by the other
 * fortune classes. Every level is Serializable, so the whole object can go through Java
 * serialization. Its FortuneBean has the largest field set of the four fortune classes, combining
 * the daily lucky_* values with health_txt, lucky_day, week_notice and xrxz. No method computes
 * anything: getters return fields as stored and setters overwrite them, so unset Strings read null
 * and unset ints read 0.
 */
package com.daldero.chat.entity.constellation;

import java.io.Serializable;

public class ConstellationWeek implements Serializable{
    /**
     * 0 until set.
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
     * Wraps one FortuneBean; getFortune() returns null until setFortune runs.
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
         * Keeps lucky_direction as a String, as the daily class does, rather than as the int used
         * in the monthly class. A value shown as text therefore needs no conversion here.
         */
        public static class FortuneBean implements Serializable{
            private String general_txt;
            private String grxz;
            /**
             * health_txt appears here and in the yearly class, but not in the daily or monthly
             * one.
             */
            private String health_txt;
            private int love_star;
            private String love_txt;
            private String lucky_color;
            /**
             * lucky_day is a String; no day-of-week parsing or check happens here.
             */
            private String lucky_day;
            private String lucky_direction;
            private String lucky_num;
            /**
             * money_star and the other *_star ratings are ints with no bounds applied; absent
             * values read 0.
             */
            private int money_star;
            private String money_txt;
            private String star;
            private int summary_star;
            /**
             * time is kept as text, with no parsing.
             */
            private String time;
            /**
             * week_notice and day_notice are distinct names, so code that reads day_notice from
             * the daily class finds no match here.
             */
            private String week_notice;
            private int work_star;
            private String work_txt;
            /**
             * xrxz is shared with the monthly class; yfxz has no counterpart here.
             */
            private String xrxz;

            public String getGeneral_txt() {
                return general_txt;
            }

            public String getGrxz() {
                return grxz;
            }

            public String getHealth_txt() {
                return health_txt;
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

            public String getLucky_day() {
                return lucky_day;
            }

            public String getLucky_direction() {
                return lucky_direction;
            }

            public String getLucky_num() {
                return lucky_num;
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

            public String getWeek_notice() {
                return week_notice;
            }

            public int getWork_star() {
                return work_star;
            }

            public String getWork_txt() {
                return work_txt;
            }

            public String getXrxz() {
                return xrxz;
            }

            public void setGeneral_txt(String general_txt) {
                this.general_txt = general_txt;
            }

            public void setGrxz(String grxz) {
                this.grxz = grxz;
            }

            public void setHealth_txt(String health_txt) {
                this.health_txt = health_txt;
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

            public void setLucky_day(String lucky_day) {
                this.lucky_day = lucky_day;
            }

            public void setLucky_direction(String lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public void setLucky_num(String lucky_num) {
                this.lucky_num = lucky_num;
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

            public void setWeek_notice(String week_notice) {
                this.week_notice = week_notice;
            }

            public void setWork_star(int work_star) {
                this.work_star = work_star;
            }

            public void setWork_txt(String work_txt) {
                this.work_txt = work_txt;
            }

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }
        }
    }
}
