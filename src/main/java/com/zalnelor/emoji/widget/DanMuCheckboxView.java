/*
 * Draws a checkbox as a full-size ImageView that switches between two drawables. Each click on the
 * view flips checked and redraws it. A click and setChecked both go through updateState, which
 * also notifies the listener.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zalnelor.emoji.R;

public class DanMuCheckboxView extends RelativeLayout {

    public ImageView checkboxImage;
    public boolean checked = false;
    public OnCheckedChangeListener checkedChangeListener = null;

    public DanMuCheckboxView(Context context) {
        super(context);
        initView();
    }

    public DanMuCheckboxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DanMuCheckboxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public boolean isChecked(){
        return checked;
    }

    /**
     * The listener fires even without a change: setChecked(false) on an unchecked box still calls
     * onCheckedChanged(false).
     */
    public void setChecked(boolean checked){
        this.checked = checked;
        updateState();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.checkedChangeListener = listener;
    }

    public final void initView() {
        checkboxImage = new ImageView(getContext());
        checkboxImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The unchecked image matches the initial false value of checked.
        checkboxImage.setImageResource(R.drawable.danmu_unchecked);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        addView(checkboxImage,layoutParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checked = !checked;
                updateState();
            }
        });
    }

    public final void updateState(){
        if (checked){
            checkboxImage.setImageResource(R.drawable.danmu_checked);
        }else{
            checkboxImage.setImageResource(R.drawable.danmu_unchecked);
        }
        // The listener gets the new state after the image has been updated.
        if (checkedChangeListener != null){
            checkedChangeListener.onCheckedChanged(checked);
        }
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(boolean newState);
    }
}
