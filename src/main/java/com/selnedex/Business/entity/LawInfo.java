/*
 * Holds five text fields with plain accessors. Because it is Serializable, an instance can be
 * written whole with Java serialization.
 */
package com.selnedex.Business.entity;

import java.io.Serializable;

public class LawInfo implements Serializable {
    /**
     * content and helpContent are separate fields, as are name and helpTitle. Setting one never
     * fills the other, so readers must pick which one to show.
     */
    private String content;
    private String helpCatName;
    private String helpContent;
    private String helpTitle;
    private String name;

    public String getHelpTitle() {
        return this.helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getHelpCatName() {
        return this.helpCatName;
    }

    public void setHelpCatName(String helpCatName) {
        this.helpCatName = helpCatName;
    }

    public String getHelpContent() {
        return this.helpContent;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
