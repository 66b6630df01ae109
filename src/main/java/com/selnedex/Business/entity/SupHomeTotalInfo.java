/*
 * Carries the supplier home page totals, including audit and today's counts, as strings with plain
 * getters and setters. Every field starts as the empty string, so an unset value reads "" rather
 * than null. Callers that parse numbers must treat "" as missing before calling Integer.parseInt,
 * which throws on an empty string.
 */
package com.selnedex.Business.entity;

public class SupHomeTotalInfo {
    /**企业名称*/
    private String firmName="";
    /**所有订单*/
    private String allCount="";
    /**所有金额*/
    private String allMoney="";
    /**审核订单*/
    private String auditCount="";
    /**今日订单*/
    private String todayCount="";
    /**今日商品*/
    private String todayGoodsCount="";
    /**销售金额*/
    private String todayMoney="";
    /**待支付数*/
    private String unPaidCount="";
    /**待发货数*/
    private String unSendCount="";
    /**
     * 设置企业名称
     */
    public void setFirmName(String firmName) {
        // Null is accepted and replaces the empty-string default, so after that the getter returns
        // null.
        this.firmName = firmName;
    }
    /**
     * 获取企业名称
     */
    public String getFirmName() {
        return firmName;
    }
    /**
     * Unlike RetailSupHomeTotalInfo, where only firmName has a default, here every getter returns
     * "" until its matching setter runs.
     */
    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(String auditCount) {
        this.auditCount = auditCount;
    }

    public String getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

    public String getTodayGoodsCount() {
        return todayGoodsCount;
    }

    public void setTodayGoodsCount(String todayGoodsCount) {
        this.todayGoodsCount = todayGoodsCount;
    }

    public String getTodayMoney() {
        return todayMoney;
    }

    public void setTodayMoney(String todayMoney) {
        this.todayMoney = todayMoney;
    }

    public String getUnPaidCount() {
        return unPaidCount;
    }

    public void setUnPaidCount(String unPaidCount) {
        this.unPaidCount = unPaidCount;
    }

    public String getUnSendCount() {
        return unSendCount;
    }

    public void setUnSendCount(String unSendCount) {
        this.unSendCount = unSendCount;
    }
}
