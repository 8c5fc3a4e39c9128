/*
 * Hosts the bottom accept-call panel. It inflates the view_bottom_accept data-binding layout into
 * itself, creates its own AcceptViewModel and links view and model both ways, then forwards
 * incoming call requests to that model. The diamond and time setters write straight into the bound
 * layout. release clears the model and unbinds the layout once the panel is done.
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
import com.calvafen.atlas.tv.databinding.ViewBottomAcceptBinding;

public class AcceptBottomView extends FrameLayout {

    public ViewBottomAcceptBinding binding;
    public AcceptViewModel viewModel;


    public AcceptBottomView(@NonNull Context context) {
        this(context, null);
    }

    public AcceptBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AcceptBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor. Because it is final it cannot be overridden, so no subclass
     * code runs during construction. Inflating with attachToRoot true adds the layout as this
     * frame's child.
     */
    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bottom_accept, this, true);
        viewModel = new AcceptViewModel(TitanApplication.getInstance());
        viewModel.setBottomView(this);
        binding.setViewModel(viewModel);
    }

    public void showApply(ApplyCallMessageBeen message, PopupWindow.OnDismissListener listener){
        // Passes false as the third argument, where the top panel passes true.
        viewModel.startCall(getContext(),message,false,listener);
    }

    public void release(){
        if (viewModel != null){
            viewModel.onCleared();
        }
        if (binding != null){
            binding.unbind();
        }
    }


    public void setDiamond(SpannableString spannableString) {
        binding.tvDiamond.setText(spannableString);
    }

    public void setTime(String s) {
        binding.tvTime.setText(s);
    }
}
