/*
 * Watches the keyword box and calls performSearch() after every edit that leaves text in it.
 */
package cn.jalmerel.hexinli.question;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入关键字时即时搜索
 */
class SearchTextWatcher implements TextWatcher {

    private final QuestionSearchActivity activity;

    SearchTextWatcher(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box to empty starts no search, while each non-empty edit, even one
        // character, starts one. The two other callbacks do nothing.
        if (!TextUtils.isEmpty(s)) {
            activity.performSearch();
        }
    }
}
