/*
 * A filter panel that inflates three tag rows (free time, gender, birth decade) plus reset and
 * confirm buttons, and passes its result to an ExpandPopTabView. Each row gets an adapter over its
 * labels and a TagClickListener holding that row's value list, and selectedText gathers the chosen
 * values through appendValues. setOnSelectListener must be called before setSelectedText, which
 * relies on popTab to close the popup and relabel the current tab before clearing the buffer.
 */
package com.obvavio.expandtab;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import cn.jalmerel.hexinli.R;

public class PopTagGroup extends LinearLayout {

    LayoutInflater inflater;
    TagFlowLayout todayFlow;
    TagFlowLayout genderFlow;
    TagFlowLayout ageFlow;
    OnSelectListener selectListener;
    /**
     * Labels for the gender and decade rows; the row adapters are built from these arrays, so
     * selected positions index into them.
     */
    public String[] genders = new String[]{"女专家", "男专家"};
    public String[] decades = new String[]{"50后", "60后", "70后", "80后", "90后"};

    /**
     * Concatenated labels of the current choice; emptied by setSelectedText after each use.
     */
    StringBuilder selectedText = new StringBuilder();
    List<String> todayValues = new ArrayList<String>();
    List<String> genderValues = new ArrayList<String>();
    List<String> ageValues = new ArrayList<String>();
    private ExpandPopTabView popTab;

    public PopTagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PopTagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PopTagGroup(Context context) {
        super(context);
        init(context);
    }

    public interface OnSelectListener {
        void onSelect(int day, int sex, int age);
    }

    /**
     * Returns the first index the row's selected set yields, or -1 when nothing is selected.
     */
    int getSelectedIndex(TagFlowLayout tagFlowLayout) {
        Set<Integer> selectedList = tagFlowLayout.getSelectedList();
        Iterator<Integer> it = selectedList.iterator();
        int resultIndex = -1;
        if (it.hasNext()) {
            resultIndex = it.next();
        }
        return resultIndex;
    }

    private void setupAdapters() {

        // The free-time row has a single fixed tag.
        todayFlow.setAdapter(new FreeTimeTagAdapter(PopTagGroup.this, new String[]{"今天有空"}));
        genderFlow.setAdapter(new GenderTagAdapter(PopTagGroup.this, genders));
        ageFlow.setAdapter(new AgeTagAdapter(PopTagGroup.this, decades));

    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added to this group below.
        View container = inflater.inflate(R.layout.expand_tab_tag_group, null);
        todayFlow = (TagFlowLayout) container.findViewById(R.id.flowlayout1);
        genderFlow = (TagFlowLayout) container.findViewById(R.id.flowlayout2);
        ageFlow = (TagFlowLayout) container.findViewById(R.id.flowlayout3);

        // 点击空白区域不做处理
        container.findViewById(R.id.rl).setOnClickListener(null);
        // 重置
        container.findViewById(R.id.tv_reset).setOnClickListener(new ResetClickListener(this));

        // Confirm button; its listener receives this group.
        container.findViewById(R.id.tv_ok).setOnClickListener(new OkClickListener(this));

        setupAdapters();
        this.addView(container);

        // Each row's listener is handed that row's own value list.
        bindTagClick(todayFlow, todayValues);
        bindTagClick(genderFlow, genderValues);
        bindTagClick(ageFlow, ageValues);
    }

    private void bindTagClick(TagFlowLayout flowLayout, List<String> listData) {
        flowLayout.setOnTagClickListener(new TagClickListener(this, listData));
    }

    /**
     * Appends with no separator, so lists [A] then [B] give AB; the buffer keeps growing until
     * setSelectedText clears it.
     */
    void appendValues(List<String> list) {
        for (String value : list) {
            selectedText.append(value);
        }
    }

    final void resetFlow(TagFlowLayout tagFlowLayout) {

        // Unchecks every tag view in the row, then calls onChanged on the row.
        for (int i = 0; i < tagFlowLayout.getChildCount(); i++) {
            TagView tagview = (TagView) tagFlowLayout.getChildAt(i);
            tagview.setChecked(false);
        }
        tagFlowLayout.onChanged();
    }

    public void setSelectedText(String text) {

        Log.e("PopTagGroup", "show Value>>>> " + text);
        popTab.dismissPopup();
        // Null or empty text labels the tab with the default "不限" instead.
        if (TextUtils.isEmpty(text)) {
            popTab.setToggleButtonText("不限");
        } else {
            popTab.setToggleButtonText(text);
        }
        // Clears the buffer so the next selection starts empty.
        if (selectedText != null && selectedText.length() > 0) {
            selectedText.delete(0, selectedText.length());
        }
    }

    /**
     * Must be called before any selection is shown, because setSelectedText dereferences popTab.
     */
    public void setOnSelectListener(ExpandPopTabView popTab,
                                    OnSelectListener selectListener) {
        this.selectListener = selectListener;
        this.popTab = popTab;
    }

}
