/*
 * Lays out two equal-weight ListViews side by side: parents on the left, and on the right the
 * children of the highlighted parent. childLists holds one child list per parent index. Defaults
 * are kept as display values and reapplied when setCallBackAndData loads data. A left click only
 * swaps the right list. A right click highlights the child, sets the label, dismisses the popup
 * and reports the label and both keys.
 */
package com.obvavio.expandtab;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.jalmerel.hexinli.R;

/**
 * 两列筛选列表：左列选上级（城市），右列显示其下级（区县）；选中下级后回调
 * 显示文字（下级为“全部”时显示上级名）、上级 key 和下级 key
 */
public class PopTwoListView extends LinearLayout {

    public interface OnSelectListener {
        void getValue(String showText, String parentKey, String childKey);
    }

    private final KeyValueListAdapter parentAdapter;
    private final KeyValueListAdapter childAdapter;
    /**
     * Indexed in step with the parent list. A parent index past its end gets an empty child list.
     */
    private List<ArrayList<KeyValueBean>> childLists = new ArrayList<>();
    private String defaultParent;
    private String defaultChild;

    public PopTwoListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        parentAdapter = new KeyValueListAdapter(context);
        childAdapter = new KeyValueListAdapter(context);
        addList(context, parentAdapter, R.color.expand_tab_item_selected);
        addList(context, childAdapter, R.color.expand_tab_item);
    }

    private void addList(Context context, KeyValueListAdapter adapter, int background) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setBackgroundResource(background);
        addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setDefaultSelectByValue(String parentValue, String childValue) {
        defaultParent = parentValue;
        defaultChild = childValue;
        showParent(parentAdapter.indexOfValue(parentValue));
        // Must follow showParent, which replaces the child items that this lookup searches.
        childAdapter.selectedPosition = childAdapter.indexOfValue(childValue);
    }

    private void showParent(int position) {
        parentAdapter.selectedPosition = position;
        parentAdapter.notifyDataSetChanged();
        // Cleared on every parent change so that a highlight never carries over to another
        // parent's children.
        childAdapter.selectedPosition = -1;
        // An index of -1 or one that is out of range gives null, which setItems turns into an
        // empty list.
        childAdapter.setItems(position >= 0 && position < childLists.size() ? childLists.get(position) : null);
    }

    public void setCallBackAndData(final ExpandPopTabView expandTabView, List<KeyValueBean> parentList,
                                   List<ArrayList<KeyValueBean>> childList, final OnSelectListener listener) {
        childLists = childList;
        parentAdapter.setItems(parentList);
        // Reapplies any defaults set earlier, now that parent values and child lists exist to
        // match against.
        setDefaultSelectByValue(defaultParent, defaultChild);
        ((ListView) getChildAt(0)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showParent(position);
            }
        });
        ((ListView) getChildAt(1)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                childAdapter.selectedPosition = position;
                childAdapter.notifyDataSetChanged();
                // Child rows are loaded only by showParent with a valid parent index, so the
                // parent highlight points at a real row here.
                KeyValueBean parentItem = parentAdapter.getItem(parentAdapter.selectedPosition);
                KeyValueBean childItem = childAdapter.getItem(position);
                // Row 0 stands for the whole parent and shows the parent's name. Under a parent
                // valued A, row 0 shows A while row 2 shows that child's own value.
                String showText = position == 0 ? parentItem.getValue() : childItem.getValue();
                expandTabView.setToggleButtonText(showText);
                expandTabView.dismissPopup();
                listener.getValue(showText, parentItem.getKey(), childItem.getKey());
            }
        });
    }
}
