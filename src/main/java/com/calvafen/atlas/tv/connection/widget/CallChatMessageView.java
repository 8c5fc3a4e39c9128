/*
 * Renders one chat line as styled text. The sender name uses the color_text_1 color, the rest uses
 * the message's own content color, and any bracketed code that matches an emoji of the first
 * default emoji group is drawn as that emoji's image. Gift messages take two passes: text without
 * an image is set at once, the gift bitmap is loaded through ImageLoader, and when the load ends
 * the text is rebuilt and the animation listener is told. boundMessage holds the last message set,
 * so a load that finishes after the view was given another message is ignored.
 */
package com.calvafen.atlas.tv.connection.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.emoji.EmojiData;
import app.emoji.model.EmojiPage;
import app.image.ImageLoader;

import com.zalnelor.emoji.Emoji;
import com.zalnelor.im.been.CallChatAnimationMessage;
import com.zalnelor.im.been.CallChatMessageBeen;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.R;

import java.text.MessageFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CallChatMessageView extends AppCompatTextView {

    /**
     * Appended to gift text and later covered by the gift bitmap. Because it is bracketed, it is
     * also scanned as an emoji code first.
     */
    public String giftPlaceholder = "[liwu]";
    public AnimationListener listener;
    public List<Emoji> emojis;
    /**
     * Compared by reference in the image callbacks to drop results for a message this view no
     * longer shows.
     */
    private CallChatMessageBeen boundMessage;

    public void setFollowed(boolean followed) {

    }

    public interface ChatMessageClickListener {

    }

    public void setChatMessageClickListener(ChatMessageClickListener listener) {

    }

    public interface AnimationListener {
        void onAnimationFinished();
    }


    public CallChatMessageView(Context context) {
        this(context, null);
    }

    public CallChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the first default group is cached, so codes from other groups stay plain text.
        emojis = ((EmojiPage) EmojiData.getInstance().getDefaultGroups().get(0)).getEmojis();
    }

    public static void setGiftImage(CallChatMessageView view, CallChatAnimationMessage animation, Bitmap bitmap) {
        view.showGiftImage(animation, bitmap);
    }

    public void setCallChatMessageViewListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void setMessage(CallChatMessageBeen message) {
        int uc = resolveColor(R.color.color_text_1);//用户名颜色
        int con = message.getContentColor();//内容颜色
        boundMessage = message;

        // The leading space separates name from content; for example, sender "Ann" and content
        // "hi" join as "Ann" plus " hi". Null content becomes an empty string before the LTR
        // wrapping.
        String contentW = message.getContent() == null ? null : " " + message.getContent();

        if (contentW == null) {
            contentW = "";
        }
        contentW = StringUtils.unicodeWrapLTR(contentW);

        // A true isGiftMessage is taken to mean the message is a CallChatAnimationMessage, and the
        // cast below relies on it.
        if (message.isGiftMessage()) {
            /* 处理礼物消息，由于礼物需要网络加载图片，因此需要首先发起网络请求，等图片加载好之后
            再最终设置到文本之上 */
            final CallChatAnimationMessage animation = (CallChatAnimationMessage) message;
            // The gift text is shown without its image until a callback for this message arrives.
            setText(buildGiftText(animation, ""));
            ImageLoader.getInstance().loadBitmap(animation.getImage(),
                    new ImageLoader.ImageLoadCallback() {

                        @Override
                        public void onLoadSuccess(Bitmap bitmap) {
                            if (boundMessage != animation) {
                                return;
                            }
                            // A recycled bitmap is treated like a failed load, so the line falls
                            // back to text without the image.
                            if (bitmap != null && !bitmap.isRecycled()) {
                                setGiftImage(CallChatMessageView.this, animation, bitmap);
                            } else {
                                setGiftImage(CallChatMessageView.this, animation, null);
                            }
                        }

                        @Override
                        public void onLoadFailed() {
                            if (boundMessage != animation) {
                                return;
                            }
                            setGiftImage(CallChatMessageView.this, animation, null);
                        }
                    });
        } else {
            setText(buildMessageText(message.getSenderName(), contentW, uc, con));
        }
    }

    /**
     * Both branches notify the listener, so the list scrolls whether or not an image was shown. An
     * exception thrown before the notify call is caught and skips it.
     */
    public final void showGiftImage(final CallChatAnimationMessage animation, Bitmap bitmap) {
        try {
            if (bitmap == null || bitmap.isRecycled()) {
                // An empty placeholder leaves no bare tag in the text when there is no image.
                setText(buildGiftText(animation, ""));
                if (listener != null) {
                    listener.onAnimationFinished();
                }
                return;
            }
            SpannableStringBuilder builder = buildGiftText(animation, giftPlaceholder);
            insertPlaceholderImage(builder, bitmap);
            setText(builder);
            if (listener != null) {
                listener.onAnimationFinished();
            }
        } catch (Exception ex) {

        }
    }

    public final SpannableStringBuilder buildGiftText(CallChatAnimationMessage animation, String placeHolder) {
        int num = animation.getNum();
        // A count of 0 is shown as 1. MessageFormat formats the count as a number, so 1500 appears
        // with a grouping separator in locales that use one.
        if (num == 0) {
            num = 1;
        }
        int uc = resolveColor(R.color.color_text_1);//用户名颜色
        int con = animation.getContentColor();//内容颜色
        String messagePart = MessageFormat.format(getContext().
                getString(R.string.live_gift_message), num, animation.getName()).concat(placeHolder);
        String message = animation.getSenderName().concat(messagePart);
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        ForegroundColorSpan spanUser = new ForegroundColorSpan(
                uc);

        ForegroundColorSpan spanContent = new ForegroundColorSpan(
                con);
        // The name color spans the sender name's length (for example 0 to 3 for "Ann"), and the
        // content color covers the rest, placeholder included.
        builder.setSpan(spanUser, 0, animation.getSenderName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(spanContent,
                animation.getSenderName().length(), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyEmojiSpans(message, builder);
        return builder;
    }

    public final SpannableStringBuilder buildMessageText(String user, String content, int uc, int con) {
        String tContent;
        // A missing name would otherwise leave the space added in setMessage at the start of the
        // line; the name span is then empty.
        if (TextUtils.isEmpty(user) && !TextUtils.isEmpty(content)) {
            //用户名为空，但是内容不为空，去掉内容前面的空格
            tContent = content.trim();
        } else {
            tContent = content;
        }
        String message = new StringBuffer().append(user).append(tContent).toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        ForegroundColorSpan spanUser = new ForegroundColorSpan(
                uc);
        ForegroundColorSpan spanContent = new ForegroundColorSpan(
                con);
        builder.setSpan(spanUser, 0, user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(spanContent,
                user.length(), message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyEmojiSpans(message, builder);

        return builder;

    }

    public final SpannableStringBuilder insertPlaceholderImage(SpannableStringBuilder builder, Bitmap image) {
        replaceTagWithImage(builder, image, giftPlaceholder);
        return builder;
    }

    public final SpannableStringBuilder replaceTagWithImage(SpannableStringBuilder builder,
                                                       Bitmap image,
                                                       String tag) {
        Drawable drawable = new BitmapDrawable(getResources(), image);
        // The image is a square the size of the text, for example 42 by 42 for a 42 px text size.
        drawable.setBounds(0, 0, (int) (1.0f * getTextSize()), (int) (1.0f * getTextSize()));
        CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
        String str = builder.toString();
        // lastIndexOf picks the tag appended at the end, even if the name or gift name contains
        // the same tag. Without any tag, the last character is covered instead, which needs a
        // non-empty builder.
        int tagIndex = str.lastIndexOf(tag);
        if (tagIndex > -1) {
            builder.setSpan(imageSpan, tagIndex, tagIndex + tag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(imageSpan, builder.length() - 1, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Drawable b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start,
                         int end, float x, int top, int y, int bottom,
                         Paint paint) {
            try {
                Drawable b = getDrawable();
                canvas.save();
                // Centers the drawable between the top and bottom of the line; for example, top 0,
                // bottom 60 and a 42 px drawable give an offset of 9.
                int transy = (bottom - top - b.getBounds().bottom) / 2
                        + top;
                canvas.translate(x, transy);
                b.draw(canvas);
                canvas.restore();
            } catch (Exception ex) {

            }

        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,
                           Paint.FontMetricsInt fm) {
            // 方法体里面做的是被替换的文本占多少空间
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            // 以文字高度为基准，让图片垂直居中
            if (fm != null) {
                // The ascent and descent together equal the image height, with the image shifted
                // up by a quarter of the font height. For example, a 42 px image and a 56 px font
                // give ascent -35 and descent 7.
                Paint.FontMetricsInt paintFm = paint.getFontMetricsInt();
                int fontHeight = paintFm.bottom - paintFm.top;
                int halfImage = (rect.bottom - rect.top) / 2;
                int quarterFont = fontHeight / 4;
                int descent = halfImage - quarterFont;
                fm.ascent = -(halfImage + quarterFont);
                fm.top = fm.ascent;
                fm.descent = descent;
                fm.bottom = descent;
            }
            // 返回图片的宽度
            return rect.right;
        }
    }



    public final int resolveColor(int colorRes) {
        return getContext().getResources().getColor(colorRes);
    }

    public final void applyEmojiSpans(String content, SpannableStringBuilder builder) {
        try {
            // Matches from a '[' to the nearest ']', so "a[x]b" yields "[x]". Each match is looked
            // up as an exact emoji code.
            String regex = "\\[[^\\]]*\\]";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            while (matcher.find()) {
                String key = content.substring(matcher.start(), matcher.end());
                int resId = findEmojiResId(key);
                if (resId > -1) {
                    android.graphics.drawable.Drawable drawable = getContext().getResources().getDrawable(resId);
                    drawable.setBounds(0, 0, (int) (1.0 * getTextSize()), (int) (1.0 * getTextSize()));
                    // Match offsets from content index the builder directly because the builder
                    // was made from the same string.
                    builder.setSpan(new ImageSpan(drawable, content.substring(matcher.start(),
                            matcher.end())), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception ex) {
            // Spans set before an exception stay in place, and the rest of the text gets no emoji
            // images.
            ex.printStackTrace();
        }


    }

    /**
     * Linear scan of the cached group. The first equal code wins, and -1 means no emoji, which
     * applyEmojiSpans checks with resId > -1.
     */
    public final int findEmojiResId(String code) {
        int resId = -1;
        for (Emoji emoji : emojis) {
            if (emoji.getCode().equals(code)) {
                resId = emoji.getResId();
                break;
            }
        }
        return resId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Any exception from the text view's own drawing is caught and ignored.
        try {
            super.onDraw(canvas);
        } catch (Exception ex) {

        }
    }

}
