/*
 * Bottom sheet with four share targets. bindView routes each row's click to onClick, which passes
 * a fixed position code to the registered ShareItemListener and then dismisses the sheet.
 */
package cn.jalmerel.hexinli.user.share;

import android.view.View;

import cn.jalmerel.hexinli.R;
import cn.jalmerel.hexinli.user.share.shareutil.bottomdialog.BaseBottomDialog;

public class ShareBottomDialog extends BaseBottomDialog implements View.OnClickListener {

    /**
     * Positions sent are 0 and 1 for the two WeChat rows and 3 and 4 for the two QQ rows; 2 is
     * never sent.
     */
    public interface ShareItemListener {
        void onShareTypeSelected(int position);
    }

    /**
     * listener
     */
    private ShareItemListener listener;

    public void setListener(ShareItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.mRlQQ).setOnClickListener(this);
        v.findViewById(R.id.mRlQzone).setOnClickListener(this);
        v.findViewById(R.id.mRlWechat).setOnClickListener(this);
        v.findViewById(R.id.mRlWeixinCircle).setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_bottom_share;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap neither reports a position nor dismisses the dialog.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.mRlWechat://微信好友
                    listener.onShareTypeSelected(0);
                    break;
                case R.id.mRlWeixinCircle://微信朋友圈
                    listener.onShareTypeSelected(1);
                    break;
                case R.id.mRlQQ://QQ好友
                    listener.onShareTypeSelected(3);
                    break;
                case R.id.mRlQzone://QQ空间
                    listener.onShareTypeSelected(4);
                    break;
            }
            // Runs after any click that reaches here, even for an id that matches no case.
            dismiss();
        }
    }
}
