/*
 * Parses two page envelopes into QueryResult and turns their PageContent arrays into ViewUserInfo
 * lists. The merge overload takes the existing list plus the new page. UserId 6 appears on both
 * pages, so the merged result is 5, 6, 7: 2 + 2 - 1 = 3 users, with the new user 7 appended at the
 * end.
 */
package cn.jalmerel.hexinli.model;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Robolectric supplies a working org.json, which the bare Android stubs do not.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryResultTest {

    @Test
    public void pageParsedFromEnvelopeAndMergedById() throws Exception {
        QueryResult page1 = new QueryResult(new JSONObject("{\"msg\":200,\"CurPage\":1,\"PageCount\":2,"
                + "\"PageContent\":[{\"UserId\":5,\"ShowUserName\":\"王老师\",\"UserCharge\":150},{\"UserId\":6,\"ShowUserName\":\"李老师\"}]}"));
        assertEquals(200, page1.msg);
        assertEquals(2, page1.PageCount);
        List<ViewUserInfo> users = ViewUserInfo.GetViewUserInfoList(page1.PageContent);
        assertEquals("王老师", users.get(0).ShowUserName);
        assertEquals(150, users.get(0).UserCharge);

        QueryResult page2 = new QueryResult(new JSONObject("{\"msg\":200,\"CurPage\":2,"
                + "\"PageContent\":[{\"UserId\":6,\"ShowUserName\":\"李老师\"},{\"UserId\":7,\"ShowUserName\":\"赵老师\"}]}"));
        // Merges page two into page one's users; the repeated UserId 6 is not added twice.
        List<ViewUserInfo> merged = ViewUserInfo.GetViewUserInfoList(users, page2.PageContent);
        assertEquals(3, merged.size());
        assertEquals(7, merged.get(2).UserId);
    }
}
