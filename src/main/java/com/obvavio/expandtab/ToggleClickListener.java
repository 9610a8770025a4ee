/*
 * Keeps one checked tab button across the bar. Tapping the current button stops there if
 * dismissPopup reports a popup was closed. Otherwise the previous button is unchecked, the tapped
 * one and its Integer tag become current, and updatePopup runs.
 */
package com.obvavio.expandtab;

import android.view.View;
import android.widget.RadioButton;

/**
 * 点击标签：再次点击已打开的标签时关闭弹窗，否则切换到该标签并打开它的弹窗
 */
class ToggleClickListener implements View.OnClickListener {

    private final ExpandPopTabView tabView;

    ToggleClickListener(ExpandPopTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        RadioButton button = (RadioButton) v;
        if (button == tabView.toggleButton && tabView.dismissPopup()) {
            return;
        }
        if (tabView.toggleButton != null && tabView.toggleButton != button) {
            tabView.toggleButton.setChecked(false);
        }
        tabView.toggleButton = button;
        tabView.selectedIndex = (Integer) button.getTag();
        button.setChecked(true);
        tabView.updatePopup();
    }
}
