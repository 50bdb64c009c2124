/*
 * Serializable holder for seven optional string fields that describe a third-party user profile
 * and its two identifiers. Each setter stores its argument unchanged and each getter returns it,
 * so any field that was never set reads null.
 */
package com.briroto.fengmao.net.request;

import java.io.Serializable;

/**
 * 微信授权拿到的用户资料，保存在 SaveDataHepler 的 "third_info" 下，用于 appWeixinLogin。
 */
public class ThirdLoginRequest implements Serializable {
    /**
     * Keeping this at 1 lets copies serialized earlier still load after compatible field
     * additions, which simply read null. Changing the value makes those earlier copies fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String avatar;
    private String username;
    private String country;
    private String province;
    private String city;
    private String openid;
    private String unionid;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
