package com.belmebex.android.model;

/**
 * One row of the navigation drawer. isGroup marks a top-level row and hasChildren one that expands
 * into sub-rows. Rows are map keys by identity, so no equals is defined.
 */
public class MenuModel {
    public String menuName;
    public boolean isGroup;
    public boolean hasChildren;

    public MenuModel(String menuName, boolean isGroup, boolean hasChildren) {
        this.menuName = menuName;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }
}
