/*
 * Singleton holder around a static check; isMobileNumber needs no instance, must match the whole
 * string, and throws on null.
 */
package com.daldero.chat.utils;

public class PhoneValidator {
    private static final PhoneValidator instance = new PhoneValidator();

    public static PhoneValidator getInstance() {
        return instance;
    }

    /** Mainland China mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNumber(String number) {
        return number.matches("1[3-9]\\d{9}");
    }
}
