/*
 * Validates in three stages, each rejecting early: a regex shape check, a strict calendar check of
 * characters 6 to 13, then the weighted checksum against the last character.
 */
package com.jalvedor.util;

import java.util.Calendar;

/**
 * 18位居民身份证号校验：17位数字 + 校验位(数字或X)，第7到14位是有效的出生日期，
 * 校验位按ISO 7064 MOD 11-2计算
 */
public class IDCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean verify(String idNumber) {
        if (idNumber == null || !idNumber.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        if (!isBirthday(idNumber.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Example: a weighted sum of 123 gives 123 % 11 = 2, and CHECK_CODES.charAt(2) is 'X'.
            // So the last character must be X or x; the regex guarantees digits here.
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }

    /**
     * yyyyMMdd：1900年以后、不晚于今天的真实日期
     */
    private static boolean isBirthday(String date) {
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        // With leniency off, a date such as month 13 or April 31 makes getTimeInMillis throw
        // instead of rolling over. clear() zeroes the time, so today's date is not after now.
        birthday.setLenient(false);
        try {
            birthday.set(year, month - 1, day);
            birthday.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        return year >= 1900 && !birthday.after(Calendar.getInstance());
    }
}
