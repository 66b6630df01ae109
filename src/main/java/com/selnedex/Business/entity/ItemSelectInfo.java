package com.selnedex.Business.entity;


/**
 * One entry of a single-choice filter list: its id, its title and whether it is selected.
 */
public class ItemSelectInfo {
    public ItemSelectInfo() {
    }

    public ItemSelectInfo(String id, String title, boolean select) {
        this.id = id;
        this.title = title;
        this.select = select;
    }

    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
