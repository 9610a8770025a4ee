/*
 * Describes one article: its text fields, flags, ids, click count and an author held as a
 * UserInfoSmall. Every accessor reads or writes its field directly with no checks, so booleans
 * start false, ints 0, and strings and the author null until set. The boolean getters follow a
 * getIsX pattern rather than the JavaBeans isX form. toString lists all seventeen fields.
 */
package cn.jalmerel.hexinli.bean.home;

import cn.jalmerel.hexinli.bean.question.UserInfoSmall;

public class UserArticle {
    private String AddTime;           //添加时间
    private int ArticleType;          //文章类型
    private boolean IsHot;            //是否热门
    private boolean IsMsg;            //是否是分享文
    private String Keyword;          //关键字
    private String Form;             //来源
    private String ImgUrl;           //缩略图地址
    private String Zhaiyao;          //摘要
    private String Daodu;            //导读
    /**
     * The author is the smaller UserInfoSmall type from the question package, not the full
     * UserInfo type that ListAnswer uses.
     */
    private UserInfoSmall UserInfo;  //作者
    private boolean IsTop;            //是否置顶
    private boolean IsRed;            //是否红牌
    private boolean IsLock;           //是否锁定
    private String Title;            //标题
    private int ConsultClassfyId;     //分类Id
    private int UserArticleId;        //文章Id
    private int Click;                //点击量
    /**
     * The Click accessors sit ahead of the others but work the same way: a plain read and write of
     * the int, with no increment logic here, so the count only changes when setClick is called.
     */
    public int getClick() {
        return Click;
    }

    public void setClick(int click) {
        Click = click;
    }

    public String getAddTime() {
        return AddTime;
    }

    public int getArticleType() {
        return ArticleType;
    }

    /**
     * The flags are stored independently of each other and of ArticleType, so nothing stops IsTop
     * and IsLock from both being true.
     */
    public boolean getIsHot() {
        return IsHot;
    }

    public boolean getIsMsg() {
        return IsMsg;
    }

    public String getKeyword() {
        return Keyword;
    }

    public String getForm() {
        return Form;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getZhaiyao() {
        return Zhaiyao;
    }

    public String getDaodu() {
        return Daodu;
    }

    public UserInfoSmall getUserInfo() {
        return UserInfo;
    }

    public boolean getIsTop() {
        return IsTop;
    }

    public boolean getIsRed() {
        return IsRed;
    }

    public boolean getIsLock() {
        return IsLock;
    }

    public String getTitle() {
        return Title;
    }

    public int getConsultClassfyId() {
        return ConsultClassfyId;
    }

    public int getUserArticleId() {
        return UserArticleId;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setArticleType(int articleType) {
        ArticleType = articleType;
    }

    public void setIsHot(boolean isHot) {
        IsHot = isHot;
    }

    public void setIsMsg(boolean isMsg) {
        IsMsg = isMsg;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setForm(String form) {
        Form = form;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public void setZhaiyao(String zhaiyao) {
        Zhaiyao = zhaiyao;
    }

    public void setDaodu(String daodu) {
        Daodu = daodu;
    }

    public void setUserInfo(UserInfoSmall userInfo) {
        UserInfo = userInfo;
    }

    public void setIsTop(boolean isTop) {
        IsTop = isTop;
    }

    public void setIsRed(boolean isRed) {
        IsRed = isRed;
    }

    public void setIsLock(boolean isLock) {
        IsLock = isLock;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setConsultClassfyId(int consultClassfyId) {
        ConsultClassfyId = consultClassfyId;
    }

    public void setUserArticleId(int userArticleId) {
        UserArticleId = userArticleId;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation. String fields are wrapped in single quotes, while
        // numbers and flags are printed bare. UserInfo is appended through its own toString, or as
        // null when it is unset. For example, a fresh object prints UserArticle{AddTime='null',
        // ArticleType=0, IsHot=false, and so on through Click=0}, because a null string
        // concatenates as null inside the quotes.
        return "UserArticle{" +
                "AddTime='" + AddTime + '\'' +
                ", ArticleType=" + ArticleType +
                ", IsHot=" + IsHot +
                ", IsMsg=" + IsMsg +
                ", Keyword='" + Keyword + '\'' +
                ", Form='" + Form + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Zhaiyao='" + Zhaiyao + '\'' +
                ", Daodu='" + Daodu + '\'' +
                ", UserInfo=" + UserInfo +
                ", IsTop=" + IsTop +
                ", IsRed=" + IsRed +
                ", IsLock=" + IsLock +
                ", Title='" + Title + '\'' +
                ", ConsultClassfyId=" + ConsultClassfyId +
                ", UserArticleId=" + UserArticleId +
                ", Click=" + Click +
                '}';
    }
}
