/*
 * A LinearLayout that inflates view_empty into itself and stretches its emptyLayout to fill this
 * view in both directions.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewEmptyBinding;

public class EmptyView extends LinearLayout {

    public ViewEmptyBinding binding;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_empty, this, true);
        // The params from inflation are edited and reapplied with setLayoutParams so the
        // match-parent size takes effect on the next layout.
        LayoutParams lp = (LayoutParams)binding.emptyLayout.getLayoutParams();

        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;

        binding.emptyLayout.setLayoutParams(lp);
    }


    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



}
