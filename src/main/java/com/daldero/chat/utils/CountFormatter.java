package com.daldero.chat.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CountFormatter {
    private static final CountFormatter instance = new CountFormatter();

    public static CountFormatter getInstance() {
        return instance;
    }

    /** Count in ten-thousands, rounded to one decimal: 12345 gives 1.2. */
    public double toTenThousands(int count) {
        return Math.round(count / 1000.0) / 10.0;
    }

    /** value / divisor rounded half-up to scale decimals, zeros kept: (1990, 100, 2) gives "19.90". */
    public String divide(int value, double divisor, int scale) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
