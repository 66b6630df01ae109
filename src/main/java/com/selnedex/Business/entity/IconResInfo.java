/*
 * Pairs a title and an int res with an optional Bundle, a Class and an int number, all held as
 * given. The two-argument constructor leaves bundle and zlass null, so readers must expect nulls
 * unless the four-argument constructor or the setters were used.
 */
package com.selnedex.Business.entity;

import android.os.Bundle;

public class IconResInfo {
    /**
     * Neither constructor sets number, so it stays 0 until setNumber is called.
     */
    private int number;
    private Bundle bundle;
    private Class zlass;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Class getZlass() {
        return zlass;
    }

    public void setZlass(Class zlass) {
        this.zlass = zlass;
    }

    public IconResInfo() {

    }

    public IconResInfo(String title, int res, Bundle bundle, Class zlass) {
        this.title = title;
        this.res = res;
        this.bundle = bundle;
        this.zlass = zlass;
    }

    public IconResInfo(String title, int res) {
        this.title = title;
        this.res = res;
    }

    private String title;
    private int res;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
