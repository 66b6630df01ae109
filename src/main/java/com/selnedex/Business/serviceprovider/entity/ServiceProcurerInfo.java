/*
 * Carries one page of purchaser rows, each an id, a name and a contact, next to the page count
 * kept as text.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a supplier's purchasers for a new purchase order (GetMarketOrderAddPur).
 */
public class ServiceProcurerInfo {
    private String totalPage;
    private List<PageDataBean> pageData;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * Only the row type is Serializable, so a chosen purchaser can be put into an Intent or Bundle
     * as a Serializable extra while the page wrapper cannot. All its fields are Strings, which
     * keeps the row serializable.
     */
    public static class PageDataBean implements Serializable {
        private String purchaserFirmId;
        private String purchaserFirmName;
        private String purchaserFirmContact;

        public String getPurchaserFirmId() {
            return purchaserFirmId;
        }

        public void setPurchaserFirmId(String purchaserFirmId) {
            this.purchaserFirmId = purchaserFirmId;
        }

        public String getPurchaserFirmName() {
            return purchaserFirmName;
        }

        public void setPurchaserFirmName(String purchaserFirmName) {
            this.purchaserFirmName = purchaserFirmName;
        }

        public String getPurchaserFirmContact() {
            return purchaserFirmContact;
        }

        public void setPurchaserFirmContact(String purchaserFirmContact) {
            this.purchaserFirmContact = purchaserFirmContact;
        }

    }
}
