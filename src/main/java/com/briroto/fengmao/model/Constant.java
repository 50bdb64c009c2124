package com.briroto.fengmao.model;

/**
 * 常量
 */
public class Constant {
    /** 接口参数 appVersion, 与清单中的 versionName 一致 */
    public static final String APPVERSION = "1.0";

    /** 签名密钥: sign = MD5(KEY + submitTime + ...) */
    public static final String KEY = "fengmao_briroto_2017";
}
