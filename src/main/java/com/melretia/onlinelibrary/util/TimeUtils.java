package com.melretia.onlinelibrary.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Pattern;

public class TimeUtils {
    /**
     * 获得当前时间,时分
     */
    public static String currentTime() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return formatter.format(new Date());
    }

    private static void appendMinutesAndSeconds(long durationMilliseconds, int minutes, StringBuffer result) {
        result.append((minutes < 10 ? "0" : "") +
                minutes + ":");
        int seconds = (int) (durationMilliseconds % 3600 % 60);
        result.append((seconds < 10 ? "0" : "") +
                seconds);
    }

    /**
     * The arithmetic treats the input as seconds, 3600 per hour and 60 per minute. Example: 3725
     * gives "01:02:05", and 125 gives "02:05".
     */
    public static String formatDuration(long durationMilliseconds) {
        StringBuffer result = new StringBuffer();
        if (durationMilliseconds >= 3600) {
            long hours = durationMilliseconds / 3600;
            result.append(((hours < 10 ? "0" : "") + hours + ":"));
            appendMinutesAndSeconds(durationMilliseconds, (int) (durationMilliseconds % 3600 / 60), result);
        } else {
            appendMinutesAndSeconds(durationMilliseconds, (int) (durationMilliseconds % 3600 / 60), result);
        }
        return result.toString();
    }

    public static boolean isNumeric(String s) {
        // Allows an optional leading sign, then digits and dots in any order and number. An empty
        // string matches.
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(s).matches();
    }

    /**
     * Example: 3723000 gives "1:02:03", and 75000 gives "01:15". Hours are shown only when
     * non-zero and are not padded.
     */
    public static String formatMillis(int mills) {
        int seconds = (mills / 1000) % 60;
        int minutes = ((mills / 1000) / 60) % 60;
        int hours = (mills / 1000) / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.setLength(0);
        Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public static String formatIfNumeric(String duration) {
        if (!TextUtils.isEmpty(duration) && TimeUtils.isNumeric(duration)) {
            // Fractions are cut off. Example: "1500.9" becomes 1500, which gives "00:01". Empty or
            // non-numeric input is returned as it is.
            try {
                float temp = Float.valueOf(duration);
                return formatMillis((int) temp);
            } catch (NumberFormatException e) {
                return duration;
            }
        } else {
            return duration;
        }
    }
}
