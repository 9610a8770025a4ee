/*
 * Holds a single self-introduction string; the field shares the class name, which Java allows.
 */
package cn.jalmerel.hexinli.bean.home;

public class SelfIntroduction {
    private String SelfIntroduction;

    public String getSelfIntroduction() {
        return SelfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        SelfIntroduction = selfIntroduction;
    }
}
