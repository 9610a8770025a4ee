/*
 * Searches counselors by keyword through ExpertDataLoader with a new SelectCondition, storing the
 * keyword in its UserZXID field.
 */
package cn.jalmerel.hexinli.datasource;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.counselor.SelectCondition;
import cn.jalmerel.hexinli.loader.ExpertDataLoader;

/**
 * 按关键字（咨询号、昵称、擅长）搜索咨询师
 */
public class SearchLoader extends ExpertDataLoader {

    public SearchLoader(Activity activity) {
        super(activity, new SelectCondition());
    }

    public void setKeyword(String keyword) {
        condition.setUserZXID(keyword);
    }
}
