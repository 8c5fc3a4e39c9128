/*
 * Hosts the top accept-call panel. It inflates view_top_accept into itself, builds a dedicated
 * AcceptViewModel registered through setTopView, and hands incoming call requests to it with true
 * as the third startCall argument. release clears the model and unbinds the layout.
 */
package com.calvafen.atlas.tv.connection.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalnelor.im.been.ApplyCallMessageBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.connection.viewModel.AcceptViewModel;
import com.calvafen.atlas.tv.databinding.ViewTopAcceptBinding;

public class AcceptTopView extends FrameLayout {

    public ViewTopAcceptBinding binding;
    public AcceptViewModel viewModel;


    public AcceptTopView(@NonNull Context context) {
        this(context, null);
    }

    public AcceptTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AcceptTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from each constructor and final, so it cannot be overridden. The model gets a
     * reference to this view before the binding receives the model.
     */
    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_top_accept, this, true);
        viewModel = new AcceptViewModel(TitanApplication.getInstance());
        viewModel.setTopView(this);
        binding.setViewModel(viewModel);
    }

    public void showApply(ApplyCallMessageBeen message, PopupWindow.OnDismissListener listener){
        viewModel.startCall(getContext(),message,true,listener);
    }

    public void release(){
        if (viewModel != null){
            viewModel.onCleared();
        }
        if (binding != null){
            binding.unbind();
        }
    }

    /**
     * Only the diamond text is exposed here, and it goes to the binding's statusView rather than
     * to a tvDiamond field.
     */
    public void setDiamond(SpannableString spannableString) {
        binding.statusView.setText(spannableString);
    }

}
