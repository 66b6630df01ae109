/*
 * Holds one customer level with its two no-tax prices, all as text, and can be serialized because
 * it implements Serializable.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;

/**
 * A customer level with its whole and piece prices (level list, batch level prices).
 */
public class LevelPriceInfo implements Serializable {
    /**
     * Two separate identifiers, id and levelId, are both kept as given, and this class does not
     * relate one to the other.
     */
    private String id;
    private String levelId;
    private String levelName;
    /**
     * Both prices are text; parse them before comparing, since text order differs from numeric
     * order.
     */
    private String wholeNotaxPrice;
    private String zeroNotaxPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getWholeNotaxPrice() {
        return wholeNotaxPrice;
    }

    public void setWholeNotaxPrice(String wholeNotaxPrice) {
        this.wholeNotaxPrice = wholeNotaxPrice;
    }

    public String getZeroNotaxPrice() {
        return zeroNotaxPrice;
    }

    public void setZeroNotaxPrice(String zeroNotaxPrice) {
        this.zeroNotaxPrice = zeroNotaxPrice;
    }

}
