/*
 * Scans plain text for bracketed emoji codes and, for each code the emoji data maps to a drawable,
 * lays an image span over it, sized to the view's text size. Text that is already Spannable skips
 * the scan, so spans are added only to plain text passed in.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.emoji.EmojiData;

import com.zalnelor.emoji.Emoji;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that draws the emoji codes of its text ("[x]") that have a drawable as images of the
 * text size. Codes without a drawable, such as unicode emoji, stay text.
 */
public class EmotionTextView extends AppCompatTextView {

    /**
     * Matches a bracket pair with no closing bracket inside, so in "a[x]b]" only "[x]" matches.
     */
    private static final Pattern CODE = Pattern.compile("\\[[^\\]]*\\]");

    public EmotionTextView(Context context) {
        super(context);
    }

    public EmotionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmotionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0 || text instanceof Spannable) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = CODE.matcher(text);
        // The image side equals the text size in pixels, so an image takes about one character's
        // height.
        int size = (int) getTextSize();
        while (matcher.find()) {
            Emoji emoji = EmojiData.getInstance().findByCode(matcher.group());
            if (emoji == null || emoji.getResId() == 0) {
                continue;
            }
            Drawable drawable = getResources().getDrawable(emoji.getResId());
            drawable.setBounds(0, 0, size, size);
            // The matched code is passed as the span's source text.
            builder.setSpan(new ImageSpan(drawable, matcher.group()), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(builder, type);
    }
}
