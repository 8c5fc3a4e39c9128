/*
 * Shows a bottom sheet of gender choices and reports the one picked as a two-element array: a
 * one-letter code followed by a localized label from string resources. init inflates the layout,
 * styles the window and wires four text views: fourthTextView gives M, thirdTextView F,
 * secondTextView X, and firstTextView only closes. Each choosing handler calls the listener only
 * when one is set, then dismisses. dismiss unbinds the binding before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DialogGenderBinding;

public class GenderDialog extends Dialog {

    public OnGenderListener listener;
    public DialogGenderBinding binding;

    public GenderDialog(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gender,null,false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Bottom gravity together with the full-width, wrap-height params set below pins the
        // window to the screen's bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        Rect rect = new Rect();
        // 获取Window的decorView
        View dv = window.getDecorView();
        dv.getWindowVisibleDisplayFrame(rect);//获取额定值,除去状态栏高度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.GiftDialogAnim);
        window.setAttributes(wlp);
        binding.fourthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Element 0 is the fixed code and element 1 the display text in the current
                    // locale; a new array is built on each click.
                    String[] gender = {"M", context.getString(R.string.gender_male)};
                    listener.onGenderSelected(gender);
                }
                dismiss();
            }
        });
        binding.thirdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    String[] gender = {"F", context.getString(R.string.gender_female)};
                    listener.onGenderSelected(gender);
                }
                dismiss();
            }
        });
        binding.secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // X pairs with the gender_secret label, the third choice beside M and F.
                    String[] gender = {"X", context.getString(R.string.gender_secret)};
                    listener.onGenderSelected(gender);
                }
                dismiss();
            }
        });
        binding.firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only option that never calls the listener, so closing here reports no
                // choice.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        if(binding != null) binding.unbind();
        super.dismiss();
    }

    public void setListener(OnGenderListener listener) {
        this.listener = listener;
    }

    public interface OnGenderListener {
        void onGenderSelected(String[] gender);
    }
}
