/*
 * A login input made of an EditText and a message TextView. The message slides up and fades in
 * once the field holds text, and slides back and disappears when the field is emptied. The view
 * watches its own EditText: each change stores inputText, tells the two-way binding listener, and
 * calls updateHint, which starts animateHint when the message must change. The static binding
 * adapters expose inputText as a two-way attribute with inputTextChanged as its event. They also
 * bind textHint, editHint, inputType and maxLength one way.
 */
package com.calvafen.atlas.tv.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewLoginEditBinding;

public class LoginEditView extends FrameLayout implements TextWatcher {

    public ViewLoginEditBinding binding;
    public String inputText;
    public InverseBindingListener listener;
    /**
     * Pixel distance the message travels, and also the end of the animated range, so alpha is the
     * animated value divided by hintOffset.
     */
    public int hintOffset;
    /**
     * The most recently started hint animation; end callbacks compare against it to ignore
     * animators that were replaced.
     */
    private ValueAnimator hintAnimator;
    /**
     * True while the latest animation hides the message, so updateHint(true) can restart a show
     * even though the message is still VISIBLE.
     */
    private boolean hintHiding;

    public LoginEditView(@NonNull Context context) {
        this(context, null);
    }

    public LoginEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EditText getEditext() {
        return binding.editText;
    }

    public String getInputText() {
        return inputText;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) binding.unbind();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        inputText = s.toString();
        // onChange makes data binding read the new value back through readInputText.
        if (listener != null) listener.onChange();
        updateHint(!TextUtils.isEmpty(inputText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setEditHint(String hint) {
        binding.editText.setHint(hint);
    }

    public void setEditTextMaXLength(int length) {
        // Replaces every existing filter with this single length filter.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Shows a value set from outside (such as the remembered account). The field's own edits come
     * back here unchanged, so they do not reset the text or the cursor.
     */
    public void setInputText(String inputText) {
        this.inputText = inputText;
        // A null value shows as an empty field, while inputText itself stays null.
        String shown = inputText == null ? "" : inputText;
        if (!TextUtils.equals(shown, binding.editText.getText().toString())) {
            binding.editText.setText(shown);
        }
    }

    public void setInputType(int inputType) {
        binding.editText.setInputType(inputType);
        // Puts the cursor after the stored text, or at 0 when it is empty.
        binding.editText.setSelection(TextUtils.isEmpty(inputText) ? 0 : inputText.length());
    }

    public void setListener(InverseBindingListener listener) {
        this.listener = listener;
    }

    public void setTextHint(String message) {
        binding.messageText.setText(message);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_login_edit, this, true);
        hintOffset = context.getResources().getDimensionPixelOffset(R.dimen.login_text_hint_margin_bottom);
        binding.editText.addTextChangedListener(this);
        binding.messageText.post(new Runnable() {
            @Override
            public void run() {
                // hintOffset is read again when this posted task runs.
                hintOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.login_text_hint_margin_bottom);
            }
        });
    }

    public final void updateHint(boolean isVisible) {
        if (isVisible) {
            // Example: the user clears the field, then types again while the hide is running. The
            // message is still VISIBLE but hintHiding is true, so the show animation restarts
            // instead of returning.
            if (binding.messageText.getVisibility() == VISIBLE && !hintHiding) return;
        } else {
            if (binding.messageText.getVisibility() == GONE) return;
        }
        animateHint(isVisible);
        if (isVisible) {
            LayoutParams layoutParams = (LayoutParams) binding.editText.getLayoutParams();
            // Bottom gravity leaves room above the text for the message; onAnimationEnd of a
            // finished hide restores CENTER_VERTICAL.
            layoutParams.gravity = Gravity.BOTTOM;
            binding.editText.setLayoutParams(layoutParams);
        }
    }

    public final void animateHint(boolean isVisible) {

        final TextView targetView = binding.messageText;
        // A show runs from 0 to hintOffset and a hide runs the reverse. With hintOffset 20, a
        // value of 10 gives alpha 0.5 and a 10 px upward shift.
        ValueAnimator animator = ValueAnimator.ofFloat(isVisible ? 0 : hintOffset, isVisible ? hintOffset : 0);
        ValueAnimator previous = hintAnimator;
        // The new animator is stored before the previous one is cancelled. cancel runs the old end
        // listener at once, and that listener's hintAnimator check must already fail.
        hintAnimator = animator;
        hintHiding = !isVisible;
        if (previous != null) previous.cancel();
        animator.addUpdateListener((ValueAnimator valueAnimator) -> {
            float value = (float) valueAnimator.getAnimatedValue();
            targetView.setAlpha(value / hintOffset);
            targetView.setTranslationY(-value);
        });
        animator.setDuration(250);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // A show makes the message visible as it starts; a hide keeps it visible until the
                // end so the fade can be seen.
                if (isVisible) targetView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a hide that is still the latest animator collapses the message and
                // recenters the EditText.
                if (!isVisible && hintAnimator == animation) {
                    hintHiding = false;
                    targetView.setVisibility(GONE);
                    LayoutParams layoutParams = (LayoutParams) binding.editText.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    binding.editText.setLayoutParams(layoutParams);
                }
            }
        });
        animator.start();
    }

    @InverseBindingAdapter(attribute = "inputText", event = "inputTextChanged")
    public static String readInputText(LoginEditView target) {
        return target.getInputText();
    }

    @BindingAdapter(requireAll = false, value = {"textHint", "editHint", "inputType", "maxLength"})
    public static void bindTextHints(LoginEditView target, String textHint, String editHint, int inputType, int maxLength) {
        target.setTextHint(textHint);
        target.setEditHint(editHint);
        // Unbound int attributes arrive as 0 under requireAll false, so 0 leaves the input type
        // and the length limit untouched.
        if (inputType != 0) target.setInputType(inputType);
        if (maxLength != 0) target.setEditTextMaXLength(maxLength);
    }

    @BindingAdapter(requireAll = false, value = "inputText")
    public static void bindInputText(LoginEditView target, String inputText) {
        target.setInputText(inputText);
    }

    @BindingAdapter(requireAll = false, value = "inputTextChanged")
    public static void bindInputTextListener(LoginEditView target, InverseBindingListener listener) {
        target.setListener(listener);
    }

}
