/*
 * Builds its tags from a FlowAdapter. setAdapter registers this view for data-change callbacks.
 * rebuild then discards every child and asks the adapter for a fresh view per position, fixing up
 * its layout params, selection and click handling before adding it.
 */
package com.zalnelor.emoji.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.emoji.flow.FlowAdapter;

/**
 * A FlowLayout filled from a FlowAdapter: one tag view per item, rebuilt whenever the adapter
 * reports a data change. Taps on a tag go to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements FlowAdapter.DataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public FlowAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null here, because it is called before rebuild runs.
        adapter.setOnDataChangedListener(this);
        rebuild();
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public void onDataChanged() {
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // 4 dp in pixels, rounded: density 2.0 gives 8.5 and so 8 px, and density 1.5 gives 6.
        int margin = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            Object item = adapter.getItem(i);
            final View tag = adapter.getView(this, i, item);
            MarginLayoutParams lp = tag.getLayoutParams() instanceof MarginLayoutParams
                    ? (MarginLayoutParams) tag.getLayoutParams()
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The default margin is applied only when the tag came without params. A tag with
            // non-margin params gets wrap_content params with zero margins instead.
            if (tag.getLayoutParams() == null) {
                lp.setMargins(margin, margin, margin, margin);
            }
            tag.setLayoutParams(lp);
            if (adapter.shouldSelect(i, item)) {
                tag.setSelected(true);
                adapter.onSelected(i, tag);
            }
            // position and tag are captured per tag, and the listener field is read at click time,
            // so setting the listener after the adapter still works. The result of onTagClick is
            // not used.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }
}
