// Stand-in for MVCHelper (com.shizhefei.mvc.IAsyncDataSource): a source that loads pages on its own
// and answers through the sender, from any thread.
package com.shizhefei.mvc;

public interface IAsyncDataSource<DATA> {

    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    boolean hasMore();
}
