/*
 * Holds one page of a paged batch list: four paging values kept as strings and a list of
 * BatchNumInfo records for the page. Values are filled through setters and read back unchanged,
 * and nothing here computes totalPage from totalRows and pageSize or checks that they agree. A
 * static nested PageDataBean describes a single batch with its own string fields and an untyped
 * price list. Both the outer class and the bean are Serializable, so for Java serialization to
 * succeed the lists put into them and their elements must be serializable too.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;
import java.util.List;

public class BatchListInfo implements Serializable {

    /**
     * totalRows      总记录数
     * currentPage    当前页
     * pageSize       每页大小
     * totalPage      总页数
     * pageData       当前页的批次列表
     */

    private String totalRows;
    /**
     * Paging values are strings, so callers parse them before any arithmetic. For example,
     * totalRows "45" and pageSize "10" are stored side by side with whatever totalPage is set,
     * since no method derives one from the others.
     */
    private String currentPage;
    private String pageSize;
    private String totalPage;
    /**
     * Elements are BatchNumInfo objects; the nested PageDataBean is a separate type and cannot be
     * placed in this list.
     */
    private List<BatchNumInfo> pageData;

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<BatchNumInfo> getPageData() {
        return pageData;
    }

    public void setPageData(List<BatchNumInfo> pageData) {
        this.pageData = pageData;
    }

    /**
     * Keeps the no-tax prices exactly as set, with no "0.00" substitution. It also declares
     * levelPriceList as List<?>, so elements read back need a cast before use.
     */
    public static class PageDataBean implements Serializable{
        private String wholeNotaxPrice;
        private String batchState;
        private String priceType;
        private String zeroNotaxPrice;
        private String stock;
        private String onShelfTime;
        private String batchId;
        private String batchProduceTime;
        private String batchNum;
        private String totalSale;
        private String effectTime;
        private String adObjectType;
        /**
         * The wildcard type lets any list be assigned, but nothing except null can be added
         * through it, and reads yield Object.
         */
        private List<?> levelPriceList;

        public String getWholeNotaxPrice() {
            return wholeNotaxPrice;
        }

        public void setWholeNotaxPrice(String wholeNotaxPrice) {
            this.wholeNotaxPrice = wholeNotaxPrice;
        }

        public String getBatchState() {
            return batchState;
        }

        public void setBatchState(String batchState) {
            this.batchState = batchState;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getZeroNotaxPrice() {
            return zeroNotaxPrice;
        }

        public void setZeroNotaxPrice(String zeroNotaxPrice) {
            this.zeroNotaxPrice = zeroNotaxPrice;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getOnShelfTime() {
            return onShelfTime;
        }

        public void setOnShelfTime(String onShelfTime) {
            this.onShelfTime = onShelfTime;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatchProduceTime() {
            return batchProduceTime;
        }

        public void setBatchProduceTime(String batchProduceTime) {
            this.batchProduceTime = batchProduceTime;
        }

        public String getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(String batchNum) {
            this.batchNum = batchNum;
        }

        public String getTotalSale() {
            return totalSale;
        }

        public void setTotalSale(String totalSale) {
            this.totalSale = totalSale;
        }

        public String getEffectTime() {
            return effectTime;
        }

        public void setEffectTime(String effectTime) {
            this.effectTime = effectTime;
        }

        public String getAdObjectType() {
            return adObjectType;
        }

        public void setAdObjectType(String adObjectType) {
            this.adObjectType = adObjectType;
        }

        public List<?> getLevelPriceList() {
            return levelPriceList;
        }

        public void setLevelPriceList(List<?> levelPriceList) {
            this.levelPriceList = levelPriceList;
        }
    }
}
