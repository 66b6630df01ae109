package com.selnedex.Business.entity;

/**
 * One choice of a state filter: the name shown and the value sent.
 */
public class StateInfo {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
