/*
 * Backs a grid of media picker cells, each showing a thumbnail, a video duration, a selection
 * order badge and a disabled mask, and forwards taps to an OnPickerItemClickListener.
 * onBindViewHolder finds the item's index in selectedItems and a code from PickValidator, passes
 * them into the holder, and may then lay the mask over the cell. Video taps on the content area
 * must pass a format and size check before reaching the listener, while taps on the select area go
 * straight through. selectedItems is held by reference, and setSelectedItems swaps it and rebinds
 * all cells.
 */
package com.calvafen.atlas.tv.publish.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.publish.picker.PickValidator;
import lib.media.kit.publish.picker.helper.util.LayoutUtils;
import app.media.ShapeUtils;

import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.publish.widget.po.ImageItem;
import com.calvafen.atlas.tv.publish.widget.po.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for picker item
 */
public class PickerItemAdapter extends RecyclerView.Adapter<PickerItemAdapter.PickerViewHolder> {

    public List<ImageItem> items;
    public OnPickerItemClickListener listener;

    public ArrayList<ImageItem> selectedItems;

    /**
     * Set to false right before each listener call that comes from a cell tap.
     */
    public boolean clickLocked;

    public PickerItemAdapter() {
        selectedItems = new ArrayList<>();
        items = new ArrayList<>();
    }

    /**
     * Keeps both lists by reference. A null items list becomes an empty one, but selectedItems is
     * stored exactly as given.
     */
    public PickerItemAdapter(ArrayList<ImageItem> selectedItems, ArrayList<ImageItem> items) {
        this.selectedItems = selectedItems;

        if (items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = items;
        }
    }

    @NonNull
    @Override
    public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picker, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PickerViewHolder viewHolder, final int i) {
        int viewType = getItemViewType(i);
        final ImageItem item = getItem(i);

        // getItemViewType always returns 1, so this branch runs only for a null entry. A tap on it
        // reports a null item through dispatchClick.
        if (viewType == 0 || item == null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dispatchClick(null, -1);
                }
            });
            return;
        }

        viewHolder.bindImage(item);

        // indexOf matches by equals, and the index doubles as the badge number: index 0 shows 1,
        // and -1 means unselected.
        int selectedPosition = selectedItems.indexOf(item);
        boolean selected = selectedPosition >= 0;
        // The PickValidator result goes unchanged to the listener. When it is non-zero, it also
        // turns on the mask at the end of binding.
        final int order = PickValidator.validate(item, selectedItems, selected);

        if (viewHolder.getSelectArea() != null) {
            viewHolder.getSelectArea().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This path skips the video checks and calls the two-argument callback with
                    // order as its second argument.
                    if (listener != null) {
                        clickLocked = false;
                        listener.onItemClick(item, order);
                    }
                }
            });
        }

        viewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    clickLocked = false;
                    if (item.isVideo()) {
                        // Only the exact string of MimeType.MP4 passes. Any other video type shows
                        // a toast and stops here.
                        if (!item.getMimeType().equals(MimeType.MP4.toString())) {
                            ToastUtils.showToast(R.string.video_format_unsuppported);
                            return;
                        }

                        File videoFile = new File(item.path);
                        long fileLength = 0;
                        // A missing path or a directory leaves the length at 0, which the size
                        // check below rejects.
                        if (videoFile.exists() && videoFile.isFile()) {
                            fileLength = videoFile.length();
                        }

                        // 40 * 1024 * 1024 is 41,943,040 bytes. A file of exactly that size
                        // passes, one byte more is refused, and so is an empty file.
                        if (fileLength <= 0 || fileLength > 40 * 1024 * 1024) {
                            ToastUtils.showToast(R.string.video_limit_size_desc);
                            return;
                        }

                        listener.onItemClick(item, i, order);
                    } else {
                        listener.onItemClick(item, i, order);
                    }
                }
            }
        });

        // bind must run before the mask step, because it makes the order label and select area
        // visible again and showDisabledMask then hides them.
        viewHolder.bind(item, selected == false ? false : true, selectedPosition);

        // The mask goes on whenever order is non-zero, and for every item that is not a video
        // whatever its order.
        if (order != 0 || item.isVideo() == false) {
            viewHolder.showDisabledMask(item);
        }
    }

    /**
     * Calls the three-argument callback with item, order and 0, in that parameter order. With a
     * null listener nothing happens.
     */
    public void dispatchClick(ImageItem item, int order) {
        if (listener != null) {
            listener.onItemClick(item, order, 0);
        }
    }

    public final ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Stored by reference, so later outside edits change the badges at the next bind.
     * notifyDataSetChanged rebinds all cells at once.
     */
    public void setSelectedItems(ArrayList<ImageItem> selectedItems) {
        this.selectedItems = selectedItems;
        notifyDataSetChanged();
    }

    public void setListener(OnPickerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnPickerItemClickListener {
        void onItemClick(ImageItem item, int position, int order);

        void onItemClick(ImageItem item, int position);
    }

    public static class PickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public View borderView;

        public TextView durationLabel;

        public View disabledMask;

        public View selectArea;
        public TextView orderLabel;

        public RelativeLayout contentContainer;

        public Context context;

        public PickerViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            FrameLayout flRoot = itemView.findViewById(R.id.fl_picker_root);
            // The cell width is a quarter of the screen width after 2dp is taken off. At 1080px
            // wide and density 2, (1080 - 4) / 4 gives 269px.
            LayoutUtils.setLayoutParams(flRoot, (getScreenWidth() - dpToPx(2)) / 4, 1.0f);

            contentContainer = itemView.findViewById(R.id.rl_picker_content);
            thumbnail = itemView.findViewById(R.id.iv_image_picker_thumb);
            borderView = itemView.findViewById(R.id.view_item_border);
            durationLabel = itemView.findViewById(R.id.tv_picker_duration);

            disabledMask = itemView.findViewById(R.id.view_item_mask);
            selectArea = itemView.findViewById(R.id.tv_picker_select_area);
            orderLabel = itemView.findViewById(R.id.tv_picker_order);

            borderView.setBackground(ShapeUtils.createShape(Color.TRANSPARENT, 0, dpToPx(1.5f), Color.WHITE));
        }

        public View getSelectArea() {
            return selectArea;
        }

        public View getContentView() {
            return contentContainer;
        }

        /**
         * Reads the default display's full width in pixels from WindowManager, recomputed on every
         * call.
         */
        public int getScreenWidth() {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;
        }

        /**
         * Hides the order label and select area, so a masked cell shows no badge and offers no
         * select-area tap target.
         */
        public void showDisabledMask(ImageItem item) {
            disabledMask.setVisibility(View.VISIBLE);
            disabledMask.setBackgroundColor(Color.parseColor("#b3ffffff"));

            orderLabel.setVisibility(View.GONE);
            selectArea.setVisibility(View.GONE);
        }

        /**
         * The border view's sizes follow getWidthHeightType: 1 passes 12dp then 8dp, -1 passes 8dp
         * then 12dp, and any other value passes 10dp for both.
         */
        public void bindImage(ImageItem item) {
            ImageLoader.getInstance().loadLocalFile(item.path, thumbnail);

            int ratio = item.getWidthHeightType();
            if (ratio == 1) {
                LayoutUtils.setLayoutParams(borderView, dpToPx(12), dpToPx(8));
            } else if (ratio == -1) {
                LayoutUtils.setLayoutParams(borderView, dpToPx(8), dpToPx(12));
            } else {
                LayoutUtils.setLayoutParams(borderView, dpToPx(10), dpToPx(10));
            }
        }

        /**
         * Every view state is set in both branches because holders are recycled between items.
         * position is the index in selectedItems, not the adapter position.
         */
        public void bind(ImageItem item, boolean selected, int position) {
            if (item.isVideo()) {
                durationLabel.setVisibility(View.VISIBLE);
                durationLabel.setText(item.getDurationFormat());
            } else {
                durationLabel.setVisibility(View.GONE);
            }

            orderLabel.setVisibility(View.VISIBLE);
            selectArea.setVisibility(View.VISIBLE);
            // A selected item at index 2 shows "3" on a drawn shape. An unselected one shows an
            // empty round_order badge.
            if (position >= 0) {
                orderLabel.setText(String.format("%d", position + 1));

                orderLabel.setBackground(ShapeUtils.createShape(0xFF888888, dpToPx(12),
                        dpToPx(1), Color.WHITE));
            } else {
                orderLabel.setBackground(context.getResources().getDrawable(R.mipmap.round_order));
                orderLabel.setText("");
            }

            if (item.isDisabled()) {
                disabledMask.setVisibility(View.VISIBLE);

                // Each channel of Color.WHITE is 255, so this fill is white with alpha 100 out of
                // 255.
                Drawable maskBackground = ShapeUtils.createShape(Color.argb(100, Color.red(Color.WHITE),
                        Color.green(Color.WHITE), Color.blue(Color.WHITE)), 0, dpToPx(2), Color.WHITE);
                disabledMask.setBackground(maskBackground);
            } else {
                disabledMask.setVisibility(View.GONE);
            }
        }


        public int dpToPx(int dp) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        /**
         * The cast truncates. For example, 1.5dp at density 2.75 is 4.125 and becomes 4.
         */
        public int dpToPx(float dp) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
