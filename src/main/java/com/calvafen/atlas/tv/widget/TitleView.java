/*
 * Builds a title bar by inflating the view_title layout into itself through data binding. The bar
 * has a left icon, a title text and one optional right-hand action. By default the left icon
 * finishes the hosting Activity, and setLeftImage2 puts any click handler in its place. The right
 * slot shows either an image or a text, and each setter hides the other. Setters return the view
 * they changed so callers can style it further.
 */
package com.calvafen.atlas.tv.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ViewTitleBinding;

public class TitleView extends LinearLayout implements CommandConsumer<View> {

    /**
     * Used for the back action and for resource lookups; the back action casts it to Activity.
     */
    public Context context;

    public ViewTitleBinding binding;

    public TitleView(Context context) {
        super(context);
        new ImageSource<>(this);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // attachToParent is true, so the inflated layout becomes this view's child, and
        // setTitleView hands this view to the layout's bindings.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_title, this, true);
        binding.setTitleView(this);
        // Every title starts with the back icon wired to finish the Activity.
        setLeftImage(R.mipmap.back_icon);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new ImageSource<>(this);
        init(context);
    }

    public TextView setTitle(String text)
    {
        binding.titleText.setText(text);
        return binding.titleText;
    }

    public TextView setTitle(@StringRes int title)
    {
        binding.titleText.setText(title);
        return binding.titleText;
    }

    public ImageView setRightImage(int rightImageRes, OnClickListener rightClick)
    {
        binding.rightImage.setVisibility(VISIBLE);
        binding.rightText.setVisibility(GONE);
        binding.rightImage.setImageResource(rightImageRes);
        binding.rightImage.setOnClickListener(rightClick);
        return binding.rightImage;
    }

    public TextView setRightText(String rightText, OnClickListener rightClick)
    {
        binding.rightImage.setVisibility(GONE);
        binding.rightText.setVisibility(VISIBLE);
        binding.rightText.setText(rightText);
        binding.rightText.setOnClickListener(rightClick);

        return binding.rightText;
    }

    public void setLeftImage(@DrawableRes int leftImageRes)
    {
        binding.leftImage.setImageResource(leftImageRes);
        binding.leftImage.setVisibility(View.VISIBLE);
        // Casts the stored context, so a bar built with a context that is not an Activity throws
        // ClassCastException when the icon is tapped.
        binding.leftImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((Activity)context).finish();

            }
        });
    }

    public void setLeftImage2(@DrawableRes int leftImageRes, View.OnClickListener clickListener)
    {
        binding.leftImage.setImageResource(leftImageRes);
        binding.leftImage.setVisibility(View.VISIBLE);
        binding.leftImage.setOnClickListener(clickListener);
    }

    public void hideRightImage()
    {
        // INVISIBLE keeps the image's space in the layout, unlike the GONE used by setRightText.
        binding.rightImage.setVisibility(INVISIBLE);
    }

    public void setLeftImageVisi(int visi)
    {
        binding.leftImage.setVisibility(visi);
    }

    @SuppressLint("ResourceType")
    public void setLayBG(@DrawableRes int bgId)
    {
        binding.titleLayout.setBackgroundResource(bgId);
    }

    @SuppressLint("ResourceType")
    public void setLayBac(@DrawableRes int bgId)
    {
        // bgId goes to ContextCompat.getColor, so it must name a colour resource despite the
        // drawable annotation, and the background becomes a flat colour.
        binding.titleLayout.setBackgroundColor(ContextCompat.getColor(context, bgId));
    }

    public void setTitleSize(int siz){
        // TextView.setTextSize(float) reads the value as sp.
        binding.titleText.setTextSize(siz);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (null != binding)
            binding.unbind();
    }

    public void setTitleViewHeight(@DimenRes int heightId){
        // The dimension resource is converted to whole pixels.
        int hei = context.getResources().getDimensionPixelSize(heightId);
        // The cast needs the title layout to sit in a LinearLayout; any other parent type makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        params.height = hei;
        binding.titleLayout.setLayoutParams(params);
    }

    @Override
    public void call(View view) {
    }

}
