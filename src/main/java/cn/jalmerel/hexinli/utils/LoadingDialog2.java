/*
 * Plain dialog that shows the flipping loading layout with one line of caller-supplied text.
 */
package cn.jalmerel.hexinli.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

/**
 * 带一行文字的加载框
 */
public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context) {
        super(context);
        setContentView(R.layout.common_flipping_loading_diloag);
    }

    public void show(String msg) {
        ((TextView) findViewById(R.id.loadingdialog_htv_text)).setText(msg);
        show();
    }
}
