// Stand-in for MVCHelper (com.shizhefei.mvc.RequestHandle): a running IAsyncDataSource request.
package com.shizhefei.mvc;

public interface RequestHandle {

    void cancel();
}
