/*
 * Turns date text in many shapes into a string in a pattern the caller gives. stringToDateString
 * trims the input and hands it to the one-argument parse. That parse routes digit-only text by its
 * length to compact patterns or epoch timestamps, and tries PATTERNS in order for anything else.
 * The two-argument parse performs each strict attempt, building a new SimpleDateFormat each time,
 * so calls share no formatter state.
 */
package com.briroto.fengmao.helpers;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串格式转换
 */
public class DateHelper {
    /** 可识别的输入格式, 长的在前 */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss.SSS",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy/MM/dd HH:mm",
            "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm:ss",
            "yyyy.MM.dd",
            "yyyy年MM月dd日",
    };

    /**
     * 把 src (如 2017-05-01 12:00:00、20170501、20170501120000 或毫秒时间戳) 转为 outPattern 格式,
     * 无法识别时原样返回
     */
    public String stringToDateString(String src, String outPattern) {
        if (src == null) {
            return "";
        }
        Date date = parse(src.trim());
        // Text that cannot be read comes back as passed in, without trimming.
        if (date == null) {
            return src;
        }
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
    }

    private Date parse(String src) {
        // Digit-only input is decided by length alone: 8, 12 and 14 digits are compact dates, 10
        // digits are seconds and 13 are milliseconds since the epoch; e.g. "1493611200" becomes
        // 1493611200000 ms. Any other length returns null without trying PATTERNS.
        if (src.matches("\\d+")) {
            switch (src.length()) {
                case 8:
                    return parse(src, "yyyyMMdd");
                case 12:
                    return parse(src, "yyyyMMddHHmm");
                case 14:
                    return parse(src, "yyyyMMddHHmmss");
                case 10:
                    // 秒
                    return new Date(Long.parseLong(src) * 1000L);
                case 13:
                    // 毫秒
                    return new Date(Long.parseLong(src));
                default:
                    return null;
            }
        }
        // Patterns are tried in array order, and the first one that reads the whole string wins.
        for (String pattern : PATTERNS) {
            Date date = parse(src, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private Date parse(String src, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient, so an out-of-range field such as month 13 fails instead of rolling into the
        // next year.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(src, position);
        // The index check rejects text that the pattern left partly unread, e.g. "2017-05-01
        // 12:00" under "yyyy-MM-dd".
        if (date == null || position.getIndex() != src.length()) {
            return null;
        }
        return date;
    }
}
