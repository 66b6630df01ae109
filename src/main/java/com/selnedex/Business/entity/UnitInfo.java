package com.selnedex.Business.entity;


/**
 * A goods unit (goods unit list).
 */
public class UnitInfo {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
