/*
 * A FrameLayout that inflates view_network_error and hands itself to that layout's binding, so
 * layout expressions can reach this view and its clickCommand. The one- and two-argument
 * constructors delegate to the three-argument one, so init runs once per instance. A data-binding
 * adapter sets clickCommand from a bindingCommand attribute.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewNetworkErrorBinding;

public class NetworkErrorView extends FrameLayout {

    public ViewNetworkErrorBinding binding;

    public ImageSource<View> clickCommand;

    public NetworkErrorView(@NonNull Context context) {
        this(context, null);
    }

    public NetworkErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_network_error, this, true);
        binding.setNetworkErrorView(this);
    }

    @BindingAdapter(value = "bindingCommand", requireAll = false)
    public static void bindClickCommand(NetworkErrorView errorView, ImageSource<View> command){
        // A null command is ignored, leaving any command set earlier in place.
        if (command != null){
            errorView.setClickCommand(command);
        }
    }

    public void setClickCommand(ImageSource<View> command){
        clickCommand = command;
    }

}
