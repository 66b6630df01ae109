package com.selnedex.Business.uploadVo;

/**
 * Chart query of the service homes and business report: queryType "1".."4" (7, 30, 90 days,
 * custom), start and end for the custom range.
 */
public class BusinessDTO {
    private String start;
    private String end;
    private String queryType;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

}
