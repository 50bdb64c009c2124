/*
 * Validates a Chinese resident ID number of 15 or 18 characters and returns the first problem as a
 * message, or "" when every check passes. A 15-digit number is widened to a 17-digit body by
 * inserting "19" before its birth date, so both lengths go through the same checks in fixed order.
 * The order is: digits, month, day, date range, area code from AREA_CODES, and, for 18 characters,
 * the final character computed from WEIGHTS and CHECK_CODES.
 */
package com.briroto.fengmao.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 身份证号码校验 (15 位 / 18 位)
 */
public class RegexID {
    /** 省级地区编码 */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));
    /** 前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 校验码, 下标为加权和模 11 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * @return 有效时返回 "", 否则返回错误提示
     */
    public String IDCardValidate(String idNo) throws ParseException {
        if (idNo == null || idNo.length() == 0) {
            return "身份证号码不能为空";
        }
        // Upper-casing lets a lower-case final x match 'X' in CHECK_CODES.
        String id = idNo.toUpperCase(Locale.US);
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // 15 位全为数字; 18 位前 17 位为数字
        String body;
        if (id.length() == 18) {
            body = id.substring(0, 17);
        } else {
            // E.g. "110105490101002" becomes the body "11010519490101002", which gives the birth
            // date 19490101.
            body = id.substring(0, 6) + "19" + id.substring(6);
        }
        // For 18 characters only the body must be digits, so the last character may be a letter;
        // for 15 the whole raw number must be digits.
        if (!isDigits(body) || (id.length() == 15 && !isDigits(id))) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }

        // 出生日期
        int year = Integer.parseInt(body.substring(6, 10));
        int month = Integer.parseInt(body.substring(10, 12));
        int day = Integer.parseInt(body.substring(12, 14));
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        // A Calendar set to that year and month gives the real month length, so 29 February passes
        // only in leap years.
        Calendar check = Calendar.getInstance();
        check.clear();
        check.set(Calendar.YEAR, year);
        check.set(Calendar.MONTH, month - 1);
        if (day < 1 || day > check.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效";
        }
        // Parses the already checked yyyyMMdd strictly; the date must fall between 1 January 1900
        // and now.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date birthday = format.parse(body.substring(6, 14));
        Calendar earliest = Calendar.getInstance();
        earliest.clear();
        earliest.set(1900, Calendar.JANUARY, 1);
        if (birthday.after(new Date()) || birthday.before(earliest.getTime())) {
            return "身份证生日不在有效范围";
        }

        // 地区编码
        if (!AREA_CODES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误";
        }

        // 18 位校验码
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The weighted sum mod 11 indexes the expected last character; e.g. a sum of 189
                // gives index 2 and requires 'X'.
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }

    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        // An empty string counts as not digits.
        return s.length() > 0;
    }
}
