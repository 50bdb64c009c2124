/*
 * Holds seven strings: disable and warning flags with their notes, a province, a city and a card
 * code. The flags are strings, not booleans, so callers compare their text, and an unset flag is
 * null rather than false.
 */
package com.briroto.fengmao.net.response;

public class MobileInfoResponse {
    /**
     * isDisable pairs with disableNotes and isWarning with warningNotes, but nothing here ties
     * them, so a note may be set without its flag.
     */
    private String isDisable;
    private String disableNotes;
    private String isWarning;
    private String province;
    private String city;
    private String warningNotes;
    private String cardCode;

    public void setIsDisable(String isDisable) {
        this.isDisable = isDisable;
    }

    public void setDisableNotes(String disableNotes) {
        this.disableNotes = disableNotes;
    }

    public void setIsWarning(String isWarning) {
        this.isWarning = isWarning;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setWarningNotes(String warningNotes) {
        this.warningNotes = warningNotes;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getIsDisable() {
        return isDisable;
    }

    public String getDisableNotes() {
        return disableNotes;
    }

    public String getIsWarning() {
        return isWarning;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getWarningNotes() {
        return warningNotes;
    }

    public String getCardCode() {
        return cardCode;
    }
}
