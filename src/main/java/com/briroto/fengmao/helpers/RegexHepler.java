/*
 * Returns true only for an 11-digit mobile number that matches PHONE; null gives false.
 */
package com.briroto.fengmao.helpers;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexHepler {
    /** 大陆手机号: 1 开头, 第二位 3-9, 共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneNumer(String mobile) {
        return mobile != null && PHONE.matcher(mobile).matches();
    }
}
