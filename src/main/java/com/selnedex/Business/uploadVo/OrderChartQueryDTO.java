package com.selnedex.Business.uploadVo;

/**
 * Chart and report query: queryType "1" 7 days, "2" 1 month, "3" 3 months, "4" a custom range
 * from start to end; optionally one goods item, one area (city) or one customer type.
 */
public class OrderChartQueryDTO {
    private String queryType;
    private String start;
    private String end;
    private String goodsId;
    private String areaId;
    private String custType;

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }
}
