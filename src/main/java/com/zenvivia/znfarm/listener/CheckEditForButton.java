/*
 * Keeps a button enabled only while every registered EditText has non-empty text, and reports each
 * re-check to an optional listener. The same instance is attached as the TextWatcher of every
 * field, so an edit in any one of them reaches afterTextChanged, which re-scans the whole list.
 * addEditText sets the button state at once, so it is right before any typing. The listener is
 * called only from text changes, never from addEditText.
 */
package com.zenvivia.znfarm.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听一组输入框：全部有内容时按钮可点，否则置灰；每次内容变化都回调 listener。
 */
public class CheckEditForButton implements TextWatcher {

    private final Button button;
    private final List<EditText> editTexts = new ArrayList<>();
    private EditTextChangeListener listener;

    public CheckEditForButton(Button button) {
        this.button = button;
    }

    /**
     * 添加要监听的输入框，并按当前内容立即设置按钮状态。
     */
    public void addEditText(EditText... edits) {
        for (EditText edit : edits) {
            editTexts.add(edit);
            edit.addTextChangedListener(this);
        }
        button.setEnabled(allHasContent());
    }

    public void setListener(EditTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With no fields added the loop never runs and this returns true, so an empty list leaves the
     * button enabled.
     */
    private boolean allHasContent() {
        for (EditText edit : editTexts) {
            if (TextUtils.isEmpty(edit.getText())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasContent = allHasContent();
        button.setEnabled(hasContent);
        if (listener != null) {
            listener.allHasContent(hasContent);
        }
    }

    public interface EditTextChangeListener {
        /**
         * @param hasContent 所有输入框是否都有内容
         */
        void allHasContent(boolean hasContent);
    }
}
