/*
 * Runnable that moves the fragment's list back to its first row with setSelection(0) each time it
 * runs.
 */
package cn.jalmerel.hexinli.question;

/**
 * 重新加载后回到列表顶部
 */
class ItemPostRunnable implements Runnable {

    private final QuestionItemFragment fragment;

    ItemPostRunnable(QuestionItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setSelection(0);
    }
}
