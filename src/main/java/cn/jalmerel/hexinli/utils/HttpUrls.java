/*
 * Holds the server base addresses and the relative endpoint paths that requests are built from.
 * Most paths name an .aspx page plus an action query, so related operations share one page and
 * differ only in the action value. A few paths are bare, with no page or query. The two base
 * addresses are public and not final, so any code can reassign them at runtime, while every path
 * is a constant. Sys400 is a phone number string, not a path.
 */
package cn.jalmerel.hexinli.utils;

/*
 * http请求链接相关
 */
public class HttpUrls {
	
	//===================私有服务器相关参数====================
	//Web服务器相关 
	public static String web_serverpath = "http://www.service.example";
	
	//App服务器相关
	public static String app_serverpath = "http://api.service.example";
	
	/**
	 * A service phone number kept alongside the endpoints. It is never combined with a server
	 * base.
	 */
	public static final String Sys400 = "400-0000-000";
	
	//=====================版本更新接口============================ 
	public static final String AppVersionCheck = "/PubInfo.aspx?action=checkversion";//app版本更新
	
	//=====================用户相关接口============================	
	public static final String UserDataSave = "/SelfUserInfo.aspx?action=saveuserdata";//保存用户信息
	/**
	 * Login, registration, password and account calls all go to SelfUserInfo.aspx and are told
	 * apart only by the action parameter.
	 */
	public static final String UserLogin = "/SelfUserInfo.aspx?action=login";//用户登陆
	public static final String UserRegCode = "/SelfUserInfo.aspx?action=reg_getcode";//获取用户注册验证码
	public static final String UserReg = "/SelfUserInfo.aspx?action=reg";//用户注册
	/**
	 * A bare path with no action query, unlike the SelfUserInfo.aspx entries around it.
	 */
	public static final String UserRegRules = "/appcontentshow48";//用户注册协议
	public static final String UserResetPwdCode = "/SelfUserInfo.aspx?action=resetpwd_getcode";//重设密码获取验证码
	public static final String UserResetPwd = "/SelfUserInfo.aspx?action=resetpwd";//重设密码
	public static final String UserPwdChange = "/SelfUserInfo.aspx?action=changepwd";//修改密码
	public static final String GetCurUserBaseInfo = "/SelfUserInfo.aspx?action=getuserbaseinfo";//获取自身用户的基本信息
	public static final String UserAccountInfo = "/SelfUserInfo.aspx?action=getuseraccountinfo";//获取用户账户信息
	public static final String MyAttentionList = "/SelfUserInfo.aspx?action=MyAttentionList";//获取我的关注列表
	
	//=====================common相关接口============================
	//获取分类信息
	public static final String ConsultClassfyList = "/PubInfo.aspx?action=ConsultClassfyList";	
	//查询接口
	public static final String queryuserlist = "/QuerList.aspx?action=QueryUserList";
	
		
	//=====================充值相关接口======================
	public static final String RechargeCard = "/PayCenter.aspx?action=CardPay";  //充值-充值卡
	/**
	 * The two AliPay paths are used in sequence: first fetch the order information, then check the
	 * result of the payment callback.
	 */
	public static final String RechargeAliPayInfo = "/PayCenter.aspx?action=AliPay";  //充值-支付宝-获取下单信息
	public static final String RechargeAliPayChecnk = "/PayCenter.aspx?action=AliPayReturn";  //充值-支付宝-支付回调结果检测

	
	//=====================专家相关接口============================
	//专家页面
	public static final String ZhuanjiaInfo = "/OtherUserInfo.aspx?action=zhuanjiainfo";
	//私信
	public static final String SendMessage = "/OtherUserInfo.aspx?action=SendMessage";
	//关注添加
	public static final String AddAttention = "/OtherUserInfo.aspx?action=AddAttention";
	//取消关注
	public static final String RemoveAttention = "/OtherUserInfo.aspx?action=RemoveAttention";
	//语音沟通
	public static final String CallUser = "/OtherUserInfo.aspx?action=CallUser";
		
	//=====================咨询页面相关接口===========================
	public static final String AskGetList = "/Ask.aspx?action=GetList";
	/**
	 * These share Ask.aspx with AskGetList and differ only in action.
	 */
	public static final String AskProblemSub = "/Ask.aspx?action=ProblemSub";//提交问题
	public static final String AskGetProblemInfo= "/Ask.aspx?action=GetProblemInfo";//问题详细页面
	public static final String AskProblemThank= "/Ask.aspx?action=ProblemThank"; //发送感谢
	public static final String AskPumbSub= "/Ask.aspx?action=PumbSub"; //感谢、支持
	public static final String AskOpenTel= "/Ask.aspx?action=OpenTel";//查询专家电话扣钱 
	
	
	//=====================心理测试相关接口============================
	public static final String PsychtestGetList = "/Psychtest.aspx?action=GetList";//获取心理测试类型列表
	/**
	 * The test flow runs in order: list the tests, fetch one test's questions, then submit the
	 * answers to TestResult.
	 */
	public static final String PsychtestGetTestDetail = "/Psychtest.aspx?action=GetTestDetail";//获取心理测试题目与信息
	public static final String PsychtestTestResult = "/Psychtest.aspx?action=TestResult";//提交心理测试
	public static final String PsychtestClickTest = "/Psychtest.aspx?action=ClickTest";//点击测试
	
	//=====================心理社区相关接口============================
	public static final String PsychArticleGetList = "/PsychArticle.aspx?action=GetList";//获取心理文章列表
	/**
	 * A bare path like UserRegRules, with no .aspx page or action query.
	 */
	public static final String PsychArticleGetContent = "/apppsyarticleshow"; //获取文章内容页面
}
