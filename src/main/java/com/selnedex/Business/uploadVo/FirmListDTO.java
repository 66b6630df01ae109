/*
 * Holds the page number and the firm name and contact filters for a paged firm list query.
 */
package com.selnedex.Business.uploadVo;

public class FirmListDTO {
    /**
     * Primitive int, so it defaults to 0 while both filters default to null.
     */
    private int currentPage;
    private String firmContact;
    private String firmName;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getFirmContact() {
        return firmContact;
    }

    public void setFirmContact(String firmContact) {
        this.firmContact = firmContact;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }
}
