/*
 * Pairs a custType string and an int num with a list of FormInfo entries. num is stored on its own
 * and is not derived from the size of the list.
 */
package com.selnedex.Business.entity;

import java.util.List;

public class QuantityCharInfo {

    private String custType;
    private int num;
    private List<FormInfo> chars;

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<FormInfo> getChars() {
        return chars;
    }

    public void setChars(List<FormInfo> chars) {
        this.chars = chars;
    }
}
