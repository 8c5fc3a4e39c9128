/*
 * A FrameLayout wrapping a radio group of preset gift counts; checking a button sends that
 * button's count to the OnSelNumListener. Each of the three constructors runs init once to inflate
 * pop_gift_num and attach the group's listener.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.PopGiftNumBinding;

public class GiftNumPopView extends FrameLayout {

    public PopGiftNumBinding binding;
    /**
     * May be null; selections made while it is unset are dropped and are not replayed when a
     * listener is set later.
     */
    public OnSelNumListener listener;

    public void setOnSelNumListener(OnSelNumListener listener){
        this.listener = listener;
    }

    public interface OnSelNumListener{
        void onNumSelected(int num);
    }

    public GiftNumPopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GiftNumPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftNumPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_gift_num, this, true);

        binding.groupNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (listener != null) {
                    switch (i) {
                        // Fixed mapping from button to count: giftNum1 sends 11, giftNum2 1314,
                        // giftNum3 188, giftNum4 520 and giftNum5 66, so button order does not
                        // follow count order.
                        case R.id.giftNum1:
                            listener.onNumSelected(11);
                            break;
                        case R.id.giftNum2:
                            listener.onNumSelected(1314);
                            break;
                        case R.id.giftNum3:
                            listener.onNumSelected(188);
                            break;
                        case R.id.giftNum4:
                            listener.onNumSelected(520);
                            break;
                        case R.id.giftNum5:
                            listener.onNumSelected(66);
                            break;
                    }
                }
            }
        });
    }


}
