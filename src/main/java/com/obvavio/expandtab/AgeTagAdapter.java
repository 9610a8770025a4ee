/*
 * Reuses FreeTimeTagAdapter's tag views unchanged and adds no behavior.
 */
package com.obvavio.expandtab;

/**
 * 年代标签：50后…90后
 */
class AgeTagAdapter extends FreeTimeTagAdapter {

    AgeTagAdapter(PopTagGroup group, String[] datas) {
        super(group, datas);
    }
}
