// Stand-in for MVCHelper (com.shizhefei.mvc.MVCNormalHelper): MVCHelper over a plain content view,
// without pull-to-refresh.
package com.shizhefei.mvc;

import android.view.View;

public class MVCNormalHelper<DATA> extends MVCHelper<DATA> {

    public MVCNormalHelper(View contentView) {
        super(contentView);
    }
}
