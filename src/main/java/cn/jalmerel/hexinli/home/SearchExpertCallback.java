/*
 * Counselor detail callback bound to the search page; all behavior is inherited.
 */
package cn.jalmerel.hexinli.home;

public class SearchExpertCallback extends CounselorInfoCallback {

    public SearchExpertCallback(SearchActivity activity) {
        super(activity);
    }
}
