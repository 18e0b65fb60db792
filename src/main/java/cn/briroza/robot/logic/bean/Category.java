/*
 * Holds one node of the server's category tree, filled from JSON through its getters and setters.
 * It is Serializable, so lists of nodes can travel in an Intent extra, as MainActivity does with
 * "sublist".
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A node of the category tree from the server: hasChild 0 means an album (its id is the album id),
 * otherwise sublist holds the children.
 */
public class Category implements Serializable {
    private int id;
    private String categoryName;
    private String smallIcon;
    private String bigIcon;
    private String desc;
    /**
     * A boxed Integer, so it stays null when the JSON has no such key, unlike the int id, which
     * defaults to 0; comparisons on it must allow for null.
     */
    private Integer hasChild;
    /**
     * The children of this node; it may be null, and MainActivity turns null into an empty list.
     */
    private List<Category> sublist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public String getBigIcon() {
        return bigIcon;
    }

    public void setBigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getHasChild() {
        return hasChild;
    }

    public void setHasChild(Integer hasChild) {
        this.hasChild = hasChild;
    }

    public List<Category> getSublist() {
        return sublist;
    }

    public void setSublist(List<Category> sublist) {
        this.sublist = sublist;
    }
}
