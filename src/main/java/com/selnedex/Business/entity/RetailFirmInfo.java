/*
 * Describes one firm through identity and contact strings plus a list of QcListBean entries. Each
 * entry has a name, code, number, expiry date and a list of qcPic strings. All accessors store and
 * return values unchanged, with no validation.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class RetailFirmInfo {

    private String scopeListName;
    private String firmCat;
    private String firmContact;
    private String firmId;
    private String firmName;

    /**
     * This is null until setQcList is called, and the setter keeps the list it is given by
     * reference, so later edits to that list are visible here.
     */
    private List<QcListBean> qcList;

    public String getScopeListName() {
        return scopeListName;
    }

    public void setScopeListName(String scopeListName) {
        this.scopeListName = scopeListName;
    }

    public String getFirmCat() {
        return firmCat;
    }

    public void setFirmCat(String firmCat) {
        this.firmCat = firmCat;
    }

    public String getFirmContact() {
        return firmContact;
    }

    public void setFirmContact(String firmContact) {
        this.firmContact = firmContact;
    }

    public String getFirmId() {
        return firmId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public List<QcListBean> getQcList() {
        return qcList;
    }

    public void setQcList(List<QcListBean> qcList) {
        this.qcList = qcList;
    }

    public static class QcListBean {
        /**
         * expireDate is plain text; nothing here parses it or compares it with any date, so any
         * expiry check belongs to callers.
         */
        private String expireDate;
        private String qcCode;
        private String qcName;
        private String qcNum;
        /**
         * The nested list is also null until set. Readers should allow for null, empty, or several
         * entries.
         */
        private List<String> qcPic;

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getQcCode() {
            return qcCode;
        }

        public void setQcCode(String qcCode) {
            this.qcCode = qcCode;
        }

        public String getQcName() {
            return qcName;
        }

        public void setQcName(String qcName) {
            this.qcName = qcName;
        }

        public String getQcNum() {
            return qcNum;
        }

        public void setQcNum(String qcNum) {
            this.qcNum = qcNum;
        }

        public List<String> getQcPic() {
            return qcPic;
        }

        public void setQcPic(List<String> qcPic) {
            this.qcPic = qcPic;
        }
    }
}
