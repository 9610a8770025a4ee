/*
 * Reuses FreeTimeTagAdapter's tag views unchanged and adds no behavior.
 */
package com.obvavio.expandtab;

/**
 * 性别标签：女专家、男专家
 */
class GenderTagAdapter extends FreeTimeTagAdapter {

    GenderTagAdapter(PopTagGroup group, String[] datas) {
        super(group, datas);
    }
}
