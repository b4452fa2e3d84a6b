package com.daldero.chat.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    private String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** e.g. "20250321153000", for file names. */
    public String getCurrentDateTime() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** e.g. "20250321". */
    public String getToday() {
        return format("yyyyMMdd", new Date());
    }

    /** True on the first call of each day (the last day seen is kept in ChatPreferences). */
    public boolean isDateChanged(Context context) {
        String today = getToday();
        if (today.equals(ChatPreferences.getInstance().getTime(context))) {
            return false;
        }
        ChatPreferences.getInstance().setTime(context, today);
        return true;
    }

    /** A yyyy-MM-dd date that is today or later (a VIP time still running). */
    public boolean isFutureDate(String date) {
        return date.replace("-", "").compareTo(getToday()) >= 0;
    }

    /** A yyyy-MM-dd date after today. */
    public boolean isAfterToday(String date) {
        return date.replace("-", "").compareTo(getToday()) > 0;
    }

    /** MMdd with a real month and day, e.g. "0229" yes, "0431" no. */
    public boolean isValidMonthDay(String monthDay) {
        if (!monthDay.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(monthDay.substring(0, 2));
        int day = Integer.parseInt(monthDay.substring(2));
        int[] days = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        return month >= 1 && month <= 12 && day >= 1 && day <= days[month - 1];
    }

    /** Countdown text "HH:mm:ss". */
    public String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
