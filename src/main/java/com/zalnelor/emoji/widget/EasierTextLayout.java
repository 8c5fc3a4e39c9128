/*
 * Shows a scrollable panel of tappable text tags: a padded vertical container inside the
 * ScrollView holds a TagFlowLayout whose adapter renders textList. setTextList adds strings and
 * notifies the adapter. A tapped tag's text is checked against maxLength with TextWidth and is
 * then either handed to clickListener or replaced by an error toast built from minLength and
 * maxLength. layoutBackground and quickWordCount choose each tag's style when the adapter next
 * renders it.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.emoji.TextWidth;
import app.emoji.flow.FlowAdapter;
import app.emoji.listener.TextFilter;

import com.zalnelor.emoji.R;
import com.zalnelor.emoji.flowlayout.FlowLayout;
import com.zalnelor.emoji.flowlayout.TagFlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class EasierTextLayout extends ScrollView implements TagFlowLayout.OnTagClickListener {

    public LinearLayout container;
    public TagFlowLayout tagFlowLayout;
    public TextFilter clickListener;
    public List<String> textList;

    /**
     * Compared with android.R.color.transparent in getView; its default of 0 selects the
     * non-transparent styles.
     */
    public int layoutBackground;
    /**
     * The first quickWordCount tags use the quick-word style; zero or less turns it off. No method
     * here sets it.
     */
    public int quickWordCount;
    public FlowAdapter<String> tagAdapter;
    public int minLength;
    public int maxLength;

    public void showInputError(){
        if (getContext() == null) {
            return;
        }
        String content = getContext().getString(R.string.tips_live_input_error);
        // MessageFormat fills argument index 0 with minLength and index 1 with maxLength.
        content = MessageFormat.format(content, minLength, maxLength);
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public void setEasierTextClickListener(TextFilter listener){
        clickListener = listener;
    }

    public void setLayoutBackGround(@DrawableRes int background){
        layoutBackground = background;
        container.setBackgroundResource(background);
    }

    /**
     * Appends instead of replacing: calls with [a] and then [b] leave [a, b]. A null list is
     * ignored.
     */
    public void setTextList(List<String> textList){
        if (textList == null) {
            return;
        }
        this.textList.addAll(textList);
        refreshTags();
    }


    public EasierTextLayout(Context context) {
        this(context, null);
    }

    public EasierTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public final void initLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int layoutHorizontal = getResources().getDimensionPixelSize(R.dimen.easier_text_layout_horizontal);
        int layoutVertical = getResources().getDimensionPixelSize(R.dimen.easier_text_layout_vertical);

        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundResource(R.color.bg_common_theme_color);
        container.setPadding(layoutHorizontal, layoutVertical, layoutHorizontal, layoutVertical);

        textList = new ArrayList<>();

        tagFlowLayout = new TagFlowLayout(getContext());
        tagAdapter = new FlowAdapter<String>(textList) {
            @Override
            public View getView(FlowLayout parent, final int position, String entity) {
                TagTextView textView = new TagTextView(getContext());
                // With a transparent background every tag uses the expand selector. Otherwise,
                // with quickWordCount 3, positions 0 to 2 get the quick-word shape and position 3
                // onward the plain shape.
                if (layoutBackground == android.R.color.transparent) {
                    textView.setBackgroundResource(R.drawable.tag_text_in_expand_bg_selector);
                    textView.setTextColor(getResources().getColor(R.color.btn_send_text));
                } else {
                    if (quickWordCount > 0 && position < quickWordCount) {
                        textView.setBackgroundResource(R.drawable.tag_text_in_quick_word_bg_shape);
                        textView.setTextColor(getResources().getColor(R.color.btn_send_text));
                    } else {
                        textView.setBackgroundResource(R.drawable.tag_text_bg_shape);
                        textView.setTextColor(getResources().getColor(R.color.chat_input_text));
                    }
                }
                textView.setText(entity);
                return textView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(this);
        container.addView(tagFlowLayout);
        addView(container);
    }




    /**
     * 刷新标签
     */
    public final void refreshTags() {
        // Only a non-empty list leads to notifyDataChanged on the adapter.
        if (textList == null || textList.isEmpty()) {
            clearTags();
        } else {
            if (tagAdapter != null) {
                tagAdapter.notifyDataChanged();
            }
        }
    }

    public final void clearTags() {

    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (clickListener != null) {
            // position indexes textList directly, in the same order the adapter renders it.
            String text = textList.get(position);
            // When TextWidth.exceedsWidth(text, maxLength) is true, the error toast shows and the
            // text is not passed on. The tap is always consumed.
            if (TextWidth.exceedsWidth(text, maxLength)) {
                showInputError();
                return true;
            }
            clickListener.accepts(text);
        }
        return true;
    }

}
