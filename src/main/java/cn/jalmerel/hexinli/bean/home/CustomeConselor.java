/*
 * Pairs an int type with an untyped list and an optional count. Callers must already know which
 * element type goes with each type value.
 */
package cn.jalmerel.hexinli.bean.home;

import java.util.List;

/**
 * 按类型保存的列表数据
 */
public class CustomeConselor {

    private int type;
    /**
     * A raw List, so reading elements from getDataList needs a cast that the compiler cannot
     * check.
     */
    private List dataList;
    //数量
    private int count;

    /**
     * This constructor leaves count at its default of 0. Both constructors keep the caller's list
     * object itself rather than a copy.
     */
    public CustomeConselor(int type,List dataList){
        this.dataList=dataList;
        this.type=type;
    }
    public CustomeConselor(int type, List dataList, int count) {
        this.type = type;
        this.dataList = dataList;
        this.count=count;
    }

    public int getCount() {
        return count;
    }

    public List getDataList() {
        return dataList;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
