// Stand-in for MVCHelper (com.shizhefei.mvc.IDataAdapter): the adapter that receives the loaded pages.
package com.shizhefei.mvc;

public interface IDataAdapter<DATA> {

    /** isRefresh: data is the first page and replaces what was shown; otherwise it follows it. */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
