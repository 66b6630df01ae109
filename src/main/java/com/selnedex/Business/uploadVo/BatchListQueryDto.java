/*
 * Bundles the filters for a paged batch list query: batch state and number, goods id, object types
 * and a start/end time window, plus the page to fetch.
 */
package com.selnedex.Business.uploadVo;

public class BatchListQueryDto {
    private String batchState;
    private String batchNum;
    /**
     * A primitive int, so an unset page reads as 0 rather than null, unlike the String filters.
     */
    private int currentPage;
    /**
     * Stored as text; nothing here checks that endTime falls after startTime.
     */
    private String endTime;
    private String goodsId;
    private String objectTypes;
    private String startTime;

    public String getBatchState() {
        return batchState;
    }

    public void setBatchState(String batchState) {
        this.batchState = batchState;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getObjectTypes() {
        return objectTypes;
    }

    public void setObjectTypes(String objectTypes) {
        this.objectTypes = objectTypes;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
