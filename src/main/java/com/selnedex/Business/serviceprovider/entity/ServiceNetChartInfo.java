package com.selnedex.Business.serviceprovider.entity;

import com.selnedex.Business.entity.FormInfo;

import java.util.List;

/**
 * Income chart of a net or product manager (GetNetHomeChart, GetProductHomeChart): the total and
 * one point a day.
 */
public class ServiceNetChartInfo {
    private String price;
    private List<FormInfo> chars;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<FormInfo> getChars() {
        return chars;
    }

    public void setChars(List<FormInfo> chars) {
        this.chars = chars;
    }

}
