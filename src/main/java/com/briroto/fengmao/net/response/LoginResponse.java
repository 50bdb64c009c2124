package com.briroto.fengmao.net.response;

import java.io.Serializable;

/**
 * 保存在 SaveDataHepler 的 "login" 下的登录信息。应用只把它当类型用，不读任何字段。
 */
public class LoginResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
