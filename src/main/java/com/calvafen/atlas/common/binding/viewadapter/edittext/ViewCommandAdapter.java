package com.calvafen.atlas.common.binding.viewadapter.edittext;

import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import com.calvafen.atlas.common.binding.command.ImageSource;

public class ViewCommandAdapter {

    /**
     * Runs the command with the new focus state each time the EditText gains or loses focus.
     */
    @BindingAdapter(value = {"requestFocusCommand"}, requireAll = false)
    public static void bindTextCommand(EditText editText, final ImageSource<Boolean> onFocusChangeCommand) {
        if (onFocusChangeCommand == null) {
            editText.setOnFocusChangeListener(null);
            return;
        }
        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChangeCommand.execute(hasFocus));
    }
}
