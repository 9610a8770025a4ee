/*
 * Runnable that resets the search list to its first row with setSelection(0) each time it runs.
 */
package cn.jalmerel.hexinli.question;

/**
 * 新的搜索结果从顶部显示
 */
class SearchScrollRunnable implements Runnable {

    private final QuestionSearchActivity activity;

    SearchScrollRunnable(QuestionSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(0);
    }
}
