/*
 * DialogFragment with four text items: report, blacklist, send message and cancel. Any tap
 * dismisses it, and the first three report their item to a listener as an int constant, while
 * cancel reports nothing. A ListenerText can supply the blacklist label, which is read when the
 * view is created.
 */
package cn.jalmerel.hexinli.views;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.R;

/**
 * 咨询师主页的“更多”：举报、加入/移除黑名单、发消息
 */
public class ShowMoreDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Item codes passed to onItemClick; internally, -1 marks cancel and unknown ids.
     */
    public static final int REPORT = 0;
    public static final int BLACKLIST = 1;
    public static final int SEND_MESSAGE = 2;

    /** 黑名单一项的文字 */
    public interface ListenerText {
        /**
         * Its result replaces the layout's default blacklist label each time the view is built.
         */
        String getBlacklistText();
    }

    public interface ItemClickListener {
        void onItemClick(int item);
    }

    /**
     * Optional; while null, the label from the layout stays.
     */
    private ListenerText listenerText;

    private ItemClickListener itemClickListener;

    public void setListnerText(ListenerText listenerText) {
        this.listenerText = listenerText;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show(FragmentManager manager) {
        // Uses a fixed fragment tag.
        show(manager, "ShowMoreDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_more, container, false);
        TextView blacklist = (TextView) view.findViewById(R.id.tv_blacklist);
        // The label is read only here, so a change while the dialog is showing appears the next
        // time its view is created.
        if (listenerText != null) {
            blacklist.setText(listenerText.getBlacklistText());
        }
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        blacklist.setOnClickListener(this);
        view.findViewById(R.id.tv_send_message).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so every tap, cancel included, closes the dialog before any callback
        // runs.
        dismiss();
        int id = v.getId();
        // Maps the view id to an item code: tv_blacklist gives 1, and cancel or any other id gives
        // -1.
        int item = id == R.id.tv_report ? REPORT : id == R.id.tv_blacklist ? BLACKLIST : id == R.id.tv_send_message ? SEND_MESSAGE : -1;
        // No callback runs without a listener.
        if (item != -1 && itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }
}
