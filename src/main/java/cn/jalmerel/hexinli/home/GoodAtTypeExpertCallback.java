/*
 * Counselor detail callback bound to the category list page; all behavior is inherited.
 */
package cn.jalmerel.hexinli.home;

public class GoodAtTypeExpertCallback extends CounselorInfoCallback {

    public GoodAtTypeExpertCallback(GoodAtTypeActivity activity) {
        super(activity);
    }
}
