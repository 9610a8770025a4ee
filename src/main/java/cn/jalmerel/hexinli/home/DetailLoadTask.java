/*
 * Runnable that, when run, calls the detail activity's initPager to load the page's sections.
 */
package cn.jalmerel.hexinli.home;

/**
 * 加载各栏内容
 */
public class DetailLoadTask implements Runnable {

    private final CounselorDetailActivity activity;

    public DetailLoadTask(CounselorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.initPager();
    }
}
