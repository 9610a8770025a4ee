/*
 * Runnable that moves the fragment's list back to its first row.
 */
package cn.jalmerel.hexinli.zixun;

/**
 * 重新加载后回到列表顶部
 */
class ListRefreshTask implements Runnable {

    private final ZiXunFragment fragment;

    ListRefreshTask(ZiXunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setSelection(0);
    }
}
