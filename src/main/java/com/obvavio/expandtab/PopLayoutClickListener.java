/*
 * Calls dismissPopup on the owning tab view on every click, whichever view was tapped, and ignores
 * the result.
 */
package com.obvavio.expandtab;

import android.view.View;

/**
 * 点击弹窗的空白遮罩时关闭弹窗
 */
class PopLayoutClickListener implements View.OnClickListener {

    private final ExpandPopTabView tabView;

    PopLayoutClickListener(ExpandPopTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        tabView.dismissPopup();
    }
}
