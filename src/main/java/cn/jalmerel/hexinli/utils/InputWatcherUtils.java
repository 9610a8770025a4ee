/*
 * Keeps a button enabled only while every watched text field is non-empty. ButtonEnabler registers
 * itself as the text watcher of each field and re-checks all the fields after any edit.
 */
package cn.jalmerel.hexinli.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 输入监听
 */
public class InputWatcherUtils {

    /**
     * 所有输入框都有内容时按钮才可用
     */
    public static class ButtonEnabler implements TextWatcher {
        private final Button button;
        /**
         * Starts empty, so a check run before watch finds no fields and enables the button.
         */
        private EditText[] inputs = new EditText[0];

        public ButtonEnabler(Button button) {
            this.button = button;
        }

        public void watch(EditText... inputs) {
            this.inputs = inputs;
            for (EditText input : inputs) {
                input.addTextChangedListener(this);
            }
            // Runs the check once at registration so the button matches the fields' current
            // contents before anyone types; the Editable argument is unused, so passing null is
            // fine.
            afterTextChanged(null);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Starts true and ANDs in each field, so with no fields the button ends up enabled;
            // fields with lengths 3 and 0 give false.
            boolean filled = true;
            for (EditText input : inputs) {
                filled &= input.getText().length() > 0;
            }
            button.setEnabled(filled);
        }
    }
}
