/*
 * Pairs an Integer icon value with a String name for one menu entry; both can be replaced after
 * construction.
 */
package cn.jalmerel.hexinli.bean;

public class MenuItem {
    private Integer Icon;
    private String name;

    public MenuItem(Integer icon, String name) {
        Icon = icon;
        this.name = name;
    }

    /**
     * Icon is a boxed Integer, so this can return null, and assigning that to an int throws
     * NullPointerException.
     */
    public Integer getIcon() {
        return Icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(Integer icon) {
        Icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
