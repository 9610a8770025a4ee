/*
 * Holds a key/value pair with getters only. The list adapters display and search by value and pass
 * key on to callbacks.
 */
package com.obvavio.expandtab;

/**
 * 筛选项：key 为提交的值，value 为显示的文字
 */
public class KeyValueBean {
    private String key;
    private String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
