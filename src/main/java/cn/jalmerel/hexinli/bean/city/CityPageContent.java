/*
 * Models one node of a city tree: each node carries its own ids, name and order value plus a
 * childList of nodes of the same type, so a region hierarchy nests to any depth under the lists
 * held by CityRoot.
 */
package cn.jalmerel.hexinli.bean.city;

import java.util.List;

public class CityPageContent {
    /**
     * OrderId : 1
     * SuperCity : 1
     * CityName : 北京市
     * CityId : 1
     */

    private int OrderId;
    private int SuperCity;
    private String CityName;
    private int CityId;
    /**
     * This field has no initializer, so it stays null unless set; leaf entries in the CityRoot
     * sample carry no childList, so check for null before iterating.
     */
    private List<CityPageContent> childList;

    public List<CityPageContent> getChildList() {
        return childList;
    }

    public int getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public int getOrderId() {
        return OrderId;
    }

    public int getSuperCity() {
        return SuperCity;
    }

    public void setChildList(List<CityPageContent> childList) {
        this.childList = childList;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setOrderId(int orderId) {
        OrderId = orderId;
    }

    public void setSuperCity(int superCity) {
        SuperCity = superCity;
    }

    @Override
    public String toString() {
        // Appending childList invokes the list's toString, which calls this method on each child,
        // so printing one node prints its whole subtree; a node reachable from its own children
        // would recurse until the stack overflows.
        return "CityPageContent{" +
                "OrderId=" + OrderId +
                ", SuperCity=" + SuperCity +
                ", CityName='" + CityName + '\'' +
                ", CityId=" + CityId +
                ", childList=" + childList +
                '}';
    }
}
