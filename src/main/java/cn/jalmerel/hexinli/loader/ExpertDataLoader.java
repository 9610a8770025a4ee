/*
 * Paged loader for the counselor list. It sends the QueryUserList request with parameters read
 * from a shared SelectCondition each time a request is built.
 */
package cn.jalmerel.hexinli.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.bean.counselor.SelectCondition;
import cn.jalmerel.hexinli.datasource.PageLoader;

/**
 * 咨询师列表：按筛选条件分页查询（每次请求时读取条件，改了条件刷新即可）
 */
public class ExpertDataLoader extends PageLoader<CounselorPageContent> {

    /**
     * This holds the caller's object, not a copy, so changing its fields and then refreshing
     * applies the new filters.
     */
    protected final SelectCondition condition;

    public ExpertDataLoader(Activity activity, SelectCondition condition) {
        super(false, "QuerList.aspx?action=QueryUserList", null, CounselorPageContent.class);
        this.condition = condition;
    }

    @Override
    protected String[][] keyValues() {
        SelectCondition c = condition;
        // Each number is turned into text with "" +, so default values are sent as well; UserZXID
        // is already a string and is passed as it is.
        return new String[][]{
                {"OrderType", "" + c.getOrderType()}, {"ConsultClassfyId", "" + c.getConsultClassfyId()},
                {"UserType", "" + c.getUserType()}, {"UserSex", "" + c.getUserSex()}, {"CityId", "" + c.getCityId()},
                {"UserCharge1", "" + c.getUserCharge1()}, {"UserCharge2", "" + c.getUserCharge2()},
                {"UserAge1", "" + c.getUserAge1()}, {"UserAge2", "" + c.getUserAge2()},
                {"ProfessionalQualificationsId", "" + c.getProfessionalQualificationsId()},
                {"UserOnlineState", "" + c.getUserOnlineState()},
                {"UserZXID", c.getUserZXID()}};
    }
}
