/*
 * Holds an evaluation query's star filter, date range and page number with no validation. The
 * strings begin null and currentPage begins at 0.
 */
package com.selnedex.Business.uploadVo;

/**
 * Evaluation list query: star ("" for all, "1".."5"), a date range (year-month-day) and the page.
 */
public class EvalQueryDTO {
    private String star;
    /**
     * startDate and endDate are separate strings, so a range with only one end set can be built.
     */
    private String startDate;
    private String endDate;
    private int currentPage;

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
