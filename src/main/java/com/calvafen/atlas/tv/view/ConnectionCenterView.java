/*
 * Shows two avatars in the bound layout. The signed-in user's avatar comes from UserSession and
 * goes on the left, and the URL passed to setData goes on the right; ImageLoader loads both. The
 * view sets itself on the binding so the layout can use imageTarget, which hands clicks to call.
 */
package com.calvafen.atlas.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.util.UserSession;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;
import app.image.ImageLoader;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ConnectionCenterViewBinding;

public class ConnectionCenterView extends RelativeLayout implements CommandConsumer<View> {

    /**
     * The layout routes clicks through this handler to call(View).
     */
    public ImageSource<View> imageTarget = new ImageSource<View>(this);

    public ConnectionCenterViewBinding binding;

    public ConnectionCenterView(Context context) {
        super(context);
        initView(context);
    }

    public ConnectionCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) binding.unbind();
    }

    public void setData(String remoteUrl){
        // Expects UserSession to hold a user when called, since the left avatar URL is read from
        // it on every call.
        ImageLoader.getInstance().loadAvatar(UserSession.getInstance().getUser().getAvatar(),binding.leftImage);
        ImageLoader.getInstance().loadAvatar(remoteUrl,binding.rightImage);
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent and attach set to true puts the layout inside this
        // RelativeLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.connection_center_view, this, true);
        binding.setCenterView(this);
    }

    @Override
    public void call(View target) {
        switch (target.getId()) {

        }
    }
}
