// Stand-in for MVCHelper (com.shizhefei.mvc.IDataSource): a source that loads pages synchronously;
// MVCHelper calls it off the main thread.
package com.shizhefei.mvc;

public interface IDataSource<DATA> {

    /** Loads the first page. */
    DATA refresh() throws Exception;

    /** Loads the page after the last one loaded. */
    DATA loadMore() throws Exception;

    /** Whether a page follows the last one loaded. */
    boolean hasMore();
}
