/*
 * Holds three plain string values (a business code, a submit time and a signature), each stored
 * and returned unchanged by its accessors and null until set.
 */
package com.briroto.fengmao.net.request;

public class BaseRequest {
  private String busiCode;
  private String sign;

  public String getBusiCode() {
    return busiCode;
  }

  public void setBusiCode(String busiCode) {
    this.busiCode = busiCode;
  }

  public String getSubmitTime() {
    return submitTime;
  }

  public void setSubmitTime(String submitTime) {
    this.submitTime = submitTime;
  }

  /**
   * Declared below its accessors, which Java permits; a field's position in the class body has no
   * effect on access.
   */
  private String submitTime;

  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }
}
