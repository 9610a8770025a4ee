// Stand-in for MVCHelper (com.shizhefei.mvc.ResponseSender): how an IAsyncDataSource answers.
package com.shizhefei.mvc;

public interface ResponseSender<DATA> {

    void sendData(DATA data);

    void sendError(Exception exception);
}
