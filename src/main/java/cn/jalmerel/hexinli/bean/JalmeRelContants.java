/*
 * Groups the app's shared values into nested interfaces, one per topic, each holding either String
 * keys or small int codes. Interface fields are implicitly public static final, and these are
 * compile-time constants, so the compiler copies each value into every class that reads it; after
 * changing a value, rebuild every class that uses it. Several groups reuse the same small numbers,
 * such as 1 in Type, SelectType, UserType and Event, so an int alone does not show which group it
 * belongs to.
 */
package cn.jalmerel.hexinli.bean;

public class JalmeRelContants {
    public interface Key {
        String TOKEN = "token";

        String ACCOUNT = "account";
        String USER_INFO = "user_info";
        //读取测试列表的点击量
        String CLICK_COUNT = "click_count";
    }

    public interface Evaluate {
        /**
         * ALL is -1, outside the two state values 0 and 1, so a filter set to ALL never equals a
         * real state.
         */
        int ALL = -1;
        int PENDING = 0;
        int FINISH = 1;
    }

    public interface Type {
        int COUNSELOR_DETAIL = 1;//咨询师详情
        int QUESTION_DETAIL = 2;//甄心帮帮详情
        int USER_CENTER = 3;//用户中心
        int TEST_DETAIL = 4;//测试详情
        int ARTICLE_DETAIL = 5;//文章详情
    }

    public interface SelectType {
        int GOOD_AT = 1;
        int PRICE_BETWEEN = 2;
        int RECOMMEND = 3;
    }

    public interface PayChannel {
        int CARD_PAY_BY_MOBILE = 0;
        int CARD_PAY_BY_UNICOM = 1;
        int CARD_PAY_BY_TELECOM = 3;
        int WX_PAY = 1;
        int ALI_PAY = 2;
    }

    public interface TakePhotoType {
        int TAKE = 0;
        int SELECT = 1;
    }

    public interface UserType {
        int USER_NORMAL = 1;
        int USER_COUNSELOR = 2;
    }

    public interface CallTime {
        int SEVEN_DAYS = 0;
        int ONE_MONTH = 1;
        int THREE_MONTH = 2;
    }

    public interface CallType {
        /**
         * UN_LIMITED is 0, the int default, so a call-type field that was never assigned already
         * equals UN_LIMITED.
         */
        int UN_LIMITED = 0;
        int FAIL = 1;
        int MISS_GET = 2;
        int LESS_THAN_30S = 3;
        int CALL_SUCCESS = 4;
    }

    public interface Event {
        int UPDATE_USER_INFO = 1;
        int UPDATE_ASK_QUESTION_LIST = 2;
        int UPDATE_RECORD_LIST = 3;
        int UPDATE_RECHARGE_RECORD = 4;
        int UPDATE_COUNSELOR_LIST = 5;
        int UPDATE_USER_ACCOUNT = 6;
        int UPDATE_TEST_COUNT = 7;//更新测试列表页面的点击量
    }

    public interface RequestCode {
        int GET_CLICK_COUNT_FROM_TEST_LIST = 0x36;
    }

    public interface StatusCode {
        int FIND_NEW_VERSION = -100;
        int SYSTEM_ERROR = -1;
        /**
         * UNAUTHORIZED is 0, the int default, so a status field that was never filled in reads as
         * UNAUTHORIZED, not SUCCESS.
         */
        int UNAUTHORIZED = 0;
        int SUCCESS = 200;
        int OTHER_ERROR = 1;//接口因其他原因返回的错误码
    }

    public interface ShareData {
        String WX_APPID = "YOUR_WX_APP_ID";
        String QQ_APPID = "YOUR_QQ_APP_ID";
    }

    public interface SendEmail {
        String HOST = "smtp.exmail.qq.com";
        String USERNAME = "bugs@mail.example";
        String PASSWORD = "YOUR_SMTP_PASSWORD";
        String ADDRESS_TO = "bugs@mail.example";
    }

    public interface RequestError {
        String MSG_NETWORK_ERROR = "无可用网络，请检查网络设置后重试";
    }

    public interface ContentType {
        int INTRODUCTION = 0;
        int COMMENT = 1;
        int ANSWER = 2;
        int ARTICLE = 3;
        int CALL_RECORD = 4;
    }

}
