package com.selnedex.Business.entity;

/**
 * A purchasing customer type for the report filters: key (sent as custType), value (shown),
 * and whether it is ticked.
 */
public class CusInfo {
    private String key;
    private String value;
    private boolean check;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
