// Stand-in for MVCHelper (com.shizhefei.mvc.MVCUltraHelper): MVCHelper over the content of an
// ultra-ptr PtrClassicFrameLayout; pulling it down refreshes.
package com.shizhefei.mvc;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MVCUltraHelper<DATA> extends MVCHelper<DATA> {

    private final PtrClassicFrameLayout ptrLayout;

    public MVCUltraHelper(PtrClassicFrameLayout ptrLayout) {
        super(ptrLayout.getContentView());
        this.ptrLayout = ptrLayout;
        ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        if (!refreshing && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }
}
