/*
 * Holds a monthly fortune reply in the same envelope, DataBean and FortuneBean chain as the daily
 * one, with all three classes Serializable. The FortuneBean differs in both field set and types.
 * It adds month_advantage, month_weakness, xrxz and yfxz. It drops the lucky colour, number and
 * time, and it stores lucky_direction as an int. Callers read it through getData().getFortune()
 * and must check each step for null.
 */
package com.daldero.chat.entity.constellation;

import java.io.Serializable;

public class ConstellationMonth implements Serializable{

    /**
     * 0 until setCode runs, as in the other reply classes.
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
     * One FortuneBean per reply rather than a list.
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
         * Keeps money_star but has no money_txt field and no notice text field.
         */
        public static class FortuneBean implements Serializable{
            private String general_txt;
            private String grxz;
            private int love_star;
            private String love_txt;
            /**
             * This is an int here, while the day and week classes keep lucky_direction as a
             * String. Code shared across those classes cannot read it the same way, and an absent
             * value reads as 0.
             */
            private int lucky_direction;
            private int money_star;
            /**
             * month_advantage and month_weakness are ints that default to 0; this class gives them
             * no range.
             */
            private int month_advantage;
            private int month_weakness;
            private String star;
            /**
             * summary_star and the other *_star fields are ints that read 0 when not supplied.
             */
            private int summary_star;
            private String time;
            private int work_star;
            private String work_txt;
            /**
             * xrxz and yfxz are plain Strings, null unless set.
             */
            private String xrxz;
            private String yfxz;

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

            public int getLucky_direction() {
                return lucky_direction;
            }

            public int getMoney_star() {
                return money_star;
            }

            public int getMonth_advantage() {
                return month_advantage;
            }

            public int getMonth_weakness() {
                return month_weakness;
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

            public String getXrxz() {
                return xrxz;
            }

            public String getYfxz() {
                return yfxz;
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

            public void setLucky_direction(int lucky_direction) {
                this.lucky_direction = lucky_direction;
            }

            public void setMoney_star(int money_star) {
                this.money_star = money_star;
            }

            public void setMonth_advantage(int month_advantage) {
                this.month_advantage = month_advantage;
            }

            public void setMonth_weakness(int month_weakness) {
                this.month_weakness = month_weakness;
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

            public void setXrxz(String xrxz) {
                this.xrxz = xrxz;
            }

            public void setYfxz(String yfxz) {
                this.yfxz = yfxz;
            }
        }
    }
}
