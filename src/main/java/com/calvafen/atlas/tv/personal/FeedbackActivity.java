/*
 * Feedback screen with a text box and a live character counter. The counter starts at "0/100" and
 * is rewritten with the current length on every text change. The hint text view is enabled only
 * while the box holds at least one character, and clicking it shows a toast.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.FeedbackActivityBinding;

public class FeedbackActivity extends BaseActivity<FeedbackActivityBinding, FeedbackViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.feedback_activity;
    }

    @Override
    public int initVariableId() {
        return BR.feedbackViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        binding.titleView.setTitle(getString(R.string.title_feedback));
        binding.titleView.setLeftImage(R.drawable.bg_personal_left);
        // Matches an empty box, since the watcher does not fire until the text first changes.
        binding.labelText.setText("0/100");
        binding.feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "hello" gives length 5, shows "5/100" and enables hintText; deleting all
                // the text shows "0/100" and disables it. The 100 is only displayed and is not
                // enforced here.
                int length = s.length();
                binding.labelText.setText(length+"/100");
                if (length>0){
                    binding.hintText.setEnabled(true);
                }else{
                    binding.hintText.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(""+"asdjhasdaosjdhasd");
            }
        });
    }
}
