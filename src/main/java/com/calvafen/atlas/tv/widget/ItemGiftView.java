/*
 * A LinearLayout that inflates item_gift_top to show a title, with a divider that can be removed.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemGiftTopBinding;

public class ItemGiftView extends LinearLayout {

    public ItemGiftTopBinding binding;

    public ItemGiftView(Context context) {
        super(context);
        init(context);
    }

    public ItemGiftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {

        // Inflating with attach set to true adds the layout as a child, so the binding's views
        // exist for setData and hide right after construction.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_gift_top, this, true);

    }

    public void setData(String title) {
        binding.titleView.setText(title);
    }

    public void hide() {
        // GONE rather than INVISIBLE, so the divider also gives up its space; nothing here shows
        // it again.
        binding.dividerView.setVisibility(GONE);
    }

}
