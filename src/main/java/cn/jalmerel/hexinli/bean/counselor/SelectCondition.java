/*
 * Collects the filter and sort choices for a counselor search in one mutable object. OrderType
 * starts at 0, the other int filters start at -1, and UserZXID starts empty. Setters store values
 * as given, with no validation or cross-field checks. toString prints most fields for logging.
 */
package cn.jalmerel.hexinli.bean.counselor;

public class SelectCondition {
	
	private int OrderType = 0;//排序方式:0=默认,1=咨询量,2=推荐,3=收听热度,4=咨询时长
	private int ConsultClassfyId = -1;//咨询分类(删除此字段，根据专家资质来判断咨询类别)
//	0.全部	心理咨询	
//	1.情感恋爱	
//	2.婚姻家庭	
//	3.学生发展	
//	4.职业生涯	
//	5.心理测验	
//	6.身心健康	
//	7.人际关系	
//	8.法律法规	
//	9.那我怎么办
	private int UserType = -1;//1='心理咨询师'，2='专家'

	/**
	 * Each int filter from here down, like UserType above, starts at -1 while OrderType starts at
	 * 0. Code that reads these must treat -1 as its own case, apart from the 0 meanings the side
	 * notes give several fields.
	 */
	private int UserSex = -1;// 不限,//0=女,1=男
	private int CityId = -1;// 不限,//城市ID
	/**
	 * The lower and upper bounds are set independently. A pair such as 500 and 100 is kept exactly
	 * as given, so any ordering between them is up to the caller. The same holds for UserAge1 and
	 * UserAge2.
	 */
	private int UserCharge1 = -1;// 不限,//咨询收费下限,0=全部
	private int UserCharge2 = -1;// 不限,//咨询收费上限,1000=全部
	private int UserAge1 = -1;// 不限,//年龄下限,0=全部
	private int UserAge2 = -1;// 不限,//年龄上限,100=全部
	private int ProfessionalQualificationsId = -1;// 不限,//专家资质ID,0=全部
//	咨询费用范围和年龄范围由UI开发人员实现
//	0=默认 :使用--在线状态排序
//	1=咨询量:"咨询量"按钮名称
//	2=推荐:"推荐"
//	3=收听热度:"收听热度"
//	4=咨询时长:"咨询时长"
	private int UserOnlineState = -1;
//	1用户在线的状态
//	2用户忙碌状态
//	3用户离开状态
//	4用户勿扰模式 按钮：在线、忙碌、离开、勿扰
	private String UserZXID = "";
//	电登录用户填写心理咨询师ID
	public int getCityId() {
		return CityId;
	}
	public int getConsultClassfyId() {
		return ConsultClassfyId;
	}
	public int getOrderType() {
		return OrderType;
	}
	public int getProfessionalQualificationsId() {
		return ProfessionalQualificationsId;
	}
	public int getUserAge1() {
		return UserAge1;
	}
	public int getUserAge2() {
		return UserAge2;
	}
	public int getUserCharge1() {
		return UserCharge1;
	}
	public int getUserCharge2() {
		return UserCharge2;
	}
	public int getUserOnlineState() {
		return UserOnlineState;
	}
	public int getUserSex() {
		return UserSex;
	}
	public int getUserType() {
		return UserType;
	}
	/**
	 * Returns the empty string until setUserZXID runs, because the field starts as "" rather than
	 * null.
	 */
	public String getUserZXID() {
		return UserZXID;
	}
	public void setCityId(int cityId) {
		CityId = cityId;
	}
	public void setConsultClassfyId(int consultClassfyId) {
		ConsultClassfyId = consultClassfyId;
	}
	public void setOrderType(int orderType) {
		OrderType = orderType;
	}
	public void setProfessionalQualificationsId(int professionalQualificationsId) {
		ProfessionalQualificationsId = professionalQualificationsId;
	}
	public void setUserAge1(int userAge1) {
		UserAge1 = userAge1;
	}
	public void setUserAge2(int userAge2) {
		UserAge2 = userAge2;
	}
	public void setUserCharge1(int userCharge1) {
		UserCharge1 = userCharge1;
	}
	public void setUserCharge2(int userCharge2) {
		UserCharge2 = userCharge2;
	}
	public void setUserOnlineState(int userOnlineState) {
		UserOnlineState = userOnlineState;
	}
	public void setUserSex(int userSex) {
		UserSex = userSex;
	}
	public void setUserType(int userType) {
		UserType = userType;
	}
	public void setUserZXID(String userZXID) {
		UserZXID = userZXID;
	}
	/**
	 * Joins the fields into one line in declaration order, quoting only UserZXID. UserOnlineState
	 * is left out, so two conditions that differ only in online state print the same text.
	 */
	@Override
	public String toString() {
		return "SelectCondition{" +
				"OrderType=" + OrderType +
				", ConsultClassfyId=" + ConsultClassfyId +
				", UserType=" + UserType +
				", UserSex=" + UserSex +
				", CityId=" + CityId +
				", UserCharge1=" + UserCharge1 +
				", UserCharge2=" + UserCharge2 +
				", UserAge1=" + UserAge1 +
				", UserAge2=" + UserAge2 +
				", ProfessionalQualificationsId=" + ProfessionalQualificationsId +
				", UserZXID='" + UserZXID + '\'' +
				'}';
	}
}
