/*
 * Wraps one scrolling child so that pulling it down from its top reveals a 50dp header with a
 * spinner and a hint. Touch handling turns the finger's drag into offset, and onLayout places the
 * header (and, by default, the child) from that offset. Releasing at or beyond the header's height
 * sets refreshing, which blocks all touch until setRefreshResult animates offset back to zero.
 * animateOffsetTo is the only path that moves offset without a finger, and it replaces any
 * animation still running.
 */
package com.calvafen.atlas.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvafen.atlas.common.R;
import com.calvafen.atlas.common.utils.UIUtils;

/**
 * Pull-down refresh around one scrolling child: pulling the child down while it is scrolled to its
 * top reveals a header with a progress bar; releasing beyond the header's height starts a refresh
 * ({@link OnPullRefreshListener#onRefresh()}) that lasts until {@link #setRefreshResult(boolean)}.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {
    /**
     * The header follows half of the finger's travel: a 150 px drag gives an offset of 75 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final LinearLayout headerView;
    private final ProgressBar progressBar;
    private final TextView hintText;
    /**
     * 50dp in pixels; it is the header's fixed height, the offset that must be reached to refresh,
     * the offset held while refreshing, and half the furthest a drag can pull.
     */
    private final int headerHeight;
    private final int touchSlop;

    private View target;
    private OnPullRefreshListener listener;
    private boolean targetScrollWithLayout = true;
    private boolean refreshing;
    private boolean dragging;
    private float initialDownY;
    /**
     * How far the header is pulled down, in pixels: 0 hides it, headerHeight shows it whole.
     * onLayout reads it, so every change goes through setOffset to trigger a layout.
     */
    private int offset;
    private ValueAnimator animator;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * The header is built in code and added in the constructor, so it comes before any child added
     * from XML; getTarget skips it by identity.
     */
    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = UIUtils.dip2px(context, 50);
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.HORIZONTAL);
        headerView.setGravity(Gravity.CENTER);
        int size = UIUtils.dip2px(context, 24);
        progressBar = new ProgressBar(context);
        headerView.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        hintText = new TextView(context);
        hintText.setText(R.string.super_swipe_pull_hint);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.leftMargin = UIUtils.dip2px(context, 8);
        headerView.addView(hintText, hintParams);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    /**
     * With true the header shows the progress bar alone, without the pull hint.
     */
    public void setOnlyShowRefreshProgressBar(boolean onlyProgressBar) {
        hintText.setVisibility(onlyProgressBar ? GONE : VISIBLE);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * With true the child moves down with the header; with false the header slides over it.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        // The child's top depends on this flag in onLayout, so a new layout pass is needed.
        this.targetScrollWithLayout = targetScrollWithLayout;
        requestLayout();
    }

    /**
     * Ends the running refresh and hides the header; a failed refresh says so in the hint.
     */
    public void setRefreshResult(boolean success) {
        // Clearing refreshing re-enables touch handling; the hint text is set now so the next pull
        // shows it.
        refreshing = false;
        hintText.setText(success ? R.string.super_swipe_pull_hint : R.string.super_swipe_refresh_failed);
        animateOffsetTo(0);
    }

    /**
     * Caches the first child that is not the header; the cache is rebuilt when that child has been
     * removed from this layout. Returns null when the header is the only child.
     */
    private View getTarget() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the sizes from the specs as given, whatever their mode, so this layout fills what
        // its parent offers; the child then gets exactly the padded area.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        View child = getTarget();
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        }
        headerView.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View child = getTarget();
        if (child != null) {
            int childTop = top + (targetScrollWithLayout ? offset : 0);
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        // The header's bottom edge sits at offset below the top: offset 0 puts it fully above the
        // visible area, offset equal to headerHeight shows it whole.
        int headerTop = top + offset - headerHeight;
        headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerHeight);
        // Keeps the header drawn above the child when targetScrollWithLayout is false and the
        // header slides over it.
        headerView.bringToFront();
    }

    private boolean canChildScrollUp() {
        View child = getTarget();
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the child can still scroll up the gesture is left to the child, so a pull only
        // starts once its content is at the top.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - initialDownY > touchSlop) {
                    dragging = true;
                    // Moves the start point by the slop so the offset grows from zero: with a slop
                    // of 16 and the finger 20 px below the down point, the drag counts 4 px and
                    // the offset becomes 2.
                    initialDownY += touchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                // Accepting the down event keeps the following moves coming here when nothing
                // underneath took the gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - initialDownY;
                if (!dragging && dy > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped to 0..2×headerHeight: with a 150 px header, a 400 px drag gives 200
                    // and a 700 px drag stops at 300.
                    setOffset((int) Math.max(0, Math.min(dy * DRAG_RATE, headerHeight * 2)));
                    hintText.setText(offset >= headerHeight ? R.string.super_swipe_release_hint : R.string.super_swipe_pull_hint);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Only a finger lifted at or past the header's height refreshes; a cancelled
                    // gesture or a short pull springs back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= headerHeight) {
                        startRefresh();
                    } else {
                        animateOffsetTo(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        // Set before the listener runs so that touches are ignored for the whole refresh, until
        // setRefreshResult clears it.
        refreshing = true;
        hintText.setText(R.string.super_swipe_refreshing);
        animateOffsetTo(headerHeight);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void setOffset(int newOffset) {
        // Skips the layout pass when a move or animation frame leaves the offset unchanged.
        if (newOffset != offset) {
            offset = newOffset;
            requestLayout();
        }
    }

    private void animateOffsetTo(int to) {
        // A running animation is cancelled first so two animators never write offset at once; the
        // new one starts from the current offset.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its update listener no longer changes the offset or requests
        // layouts after the view leaves the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Called once per refresh started by a release; the receiver must later call setRefreshResult
     * to hide the header and accept touches again.
     */
    public interface OnPullRefreshListener {
        void onRefresh();
    }
}
