package cn.jalmerel.hexinli.loader;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import cn.jalmerel.hexinli.api.ApiRequest;
import cn.jalmerel.hexinli.bean.counselor.CounselorPageContent;
import cn.jalmerel.hexinli.bean.counselor.CounselorRoot;
import cn.jalmerel.hexinli.bean.counselor.SelectCondition;
import cn.jalmerel.hexinli.datasource.PageLoader;

/**
 * 咨询师列表：按筛选条件分页查询（每次请求时读取条件，改了条件刷新即可）
 */
public class ExpertDataLoader extends PageLoader<CounselorPageContent> {

    protected final SelectCondition condition;

    public ExpertDataLoader(Activity activity, SelectCondition condition) {
        this.condition = condition;
    }

    @Override
    protected ApiRequest buildRequest(int page) {
        SelectCondition c = condition;
        return new ApiRequest("QuerList.aspx?action=QueryUserList", new String[][]{
                {"OrderType", "" + c.getOrderType()}, {"ConsultClassfyId", "" + c.getConsultClassfyId()},
                {"UserType", "" + c.getUserType()}, {"UserSex", "" + c.getUserSex()}, {"CityId", "" + c.getCityId()},
                {"UserCharge1", "" + c.getUserCharge1()}, {"UserCharge2", "" + c.getUserCharge2()},
                {"UserAge1", "" + c.getUserAge1()}, {"UserAge2", "" + c.getUserAge2()},
                {"ProfessionalQualificationsId", "" + c.getProfessionalQualificationsId()},
                {"UserOnlineState", "" + c.getUserOnlineState()},
                {"UserZXID", c.getUserZXID()}, {"CurPage", "" + page}, {"PageSize", "" + pageSize}});
    }

    @Override
    protected List<CounselorPageContent> parse(String json) throws Exception {
        CounselorRoot root = new Gson().fromJson(json, CounselorRoot.class);
        return page(root.getMsg(), root.getMsgbox(), root.getCurPage(), root.getPageCount(), root.getPageContent());
    }
}
