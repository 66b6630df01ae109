/*
 * Carries four percentage strings whose names group star ratings as 1, 23, 4 and 5, set and read
 * through plain accessors. Nothing checks that they are numeric or that they add up to any total.
 */
package com.selnedex.Business.entity;

public class EvalStarInfo {
    private String star1Perc;
    private String star23Perc;
    private String star4Perc;
    private String star5Perc;

    public String getStar1Perc() {
        return star1Perc;
    }

    public void setStar1Perc(String star1Perc) {
        this.star1Perc = star1Perc;
    }

    public String getStar23Perc() {
        return star23Perc;
    }

    public void setStar23Perc(String star23Perc) {
        this.star23Perc = star23Perc;
    }

    public String getStar4Perc() {
        return star4Perc;
    }

    public void setStar4Perc(String star4Perc) {
        this.star4Perc = star4Perc;
    }

    public String getStar5Perc() {
        return star5Perc;
    }

    public void setStar5Perc(String star5Perc) {
        this.star5Perc = star5Perc;
    }
}
