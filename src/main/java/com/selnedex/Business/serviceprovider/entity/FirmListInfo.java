/*
 * Maps one page of a paged firm list: the paging counters, all kept as strings, and that page's
 * rows as nested PageDataBean objects. Both levels are Serializable, so a whole page or a single
 * firm can be passed between screens in an Intent.
 */
package com.selnedex.Business.serviceprovider.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the firms a product manager serves.
 */
public class FirmListInfo implements Serializable {
    /**
     * The paging values arrive as text, so a caller comparing currentPage with totalPage must
     * parse them first.
     */
    private String totalPage;
    private String currentPage;
    private String totalRows;
    private List<PageDataBean> pageData;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public void setPageData(List<PageDataBean> pageData) {
        this.pageData = pageData;
    }

    /**
     * One firm.
     */
    public static class PageDataBean implements Serializable {
        private String firmId;
        private String firmName;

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

    }
}
