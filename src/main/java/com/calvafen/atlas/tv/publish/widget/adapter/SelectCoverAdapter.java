/*
 * Shows a grid of cover image paths, where selectedCover names the chosen path, and reports taps
 * through OnCoverSelectListener. Each bind loads the image for the path. setOrder then gives a
 * matching cell a "1" badge and every other cell an empty badge. When a choice exists, every
 * non-matching cell is then masked. setSelectedCover changes the choice and rebinds all cells.
 */
package com.calvafen.atlas.tv.publish.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import lib.media.kit.publish.picker.helper.util.LayoutUtils;
import app.media.ShapeUtils;

import com.calvafen.atlas.common.utils.DeviceUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.R;

import java.util.ArrayList;

public class SelectCoverAdapter extends RecyclerView.Adapter<SelectCoverAdapter.CoverViewHolder> {
    public OnCoverSelectListener listener;

    public ArrayList<String> covers;
    public String selectedCover;

    public SelectCoverAdapter(ArrayList<String> covers, String selectedCover) {
        this.covers = covers;
        this.selectedCover = selectedCover;
    }

    public interface OnCoverSelectListener {
        void onCoverSelect(String topic, int position);
    }

    @Override
    public int getItemCount() {
        // A null covers list shows zero cells instead of failing.
        return covers != null ? covers.size() : 0;
    }

    public void setListener(OnCoverSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CoverViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cover_picker, viewGroup, false));
    }

    public void setSelectedCover(String coverPath) {
        this.selectedCover = coverPath;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CoverViewHolder holder, final int position) {
        holder.loadImage(covers.get(position));
        // Passing 0 makes setOrder show "1", while -1 gives the empty badge. When selectedCover is
        // empty, every cell gets -1.
        holder.setOrder(StringUtils.isNotEmpty(selectedCover) && selectedCover.equals(covers.get(position)) ? 0 : -1);

        // Must follow setOrder, which clears the mask. With no choice made, no cell is masked.
        if (!StringUtils.isEmpty(selectedCover) && !selectedCover.equals(covers.get(position))) {
            holder.showDisabledMask();
        }

        holder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads covers at tap time using the position bound here, so the listener gets
                    // the path now at that index.
                    listener.onCoverSelect(covers.get(position), position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class CoverViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public RelativeLayout contentView;
        public TextView orderLabel;
        public View disabledMask;

        public Context context;

        public CoverViewHolder(View view) {
            super(view);
            context = view.getContext();
            cover = view.findViewById(R.id.iv_image_picker_thumb);
            disabledMask = view.findViewById(R.id.view_item_mask);
            orderLabel = view.findViewById(R.id.tv_picker_order);

            contentView = view.findViewById(R.id.rl_picker_content);

            // itemView is the same view passed to the constructor, set by super(view). The width
            // is a quarter of the screen width less 2dp, the same rule as the picker grid.
            FrameLayout flRoot = itemView.findViewById(R.id.fl_cover_picker);
            LayoutUtils.setLayoutParams(flRoot, (DeviceUtils.getScreenWidth(context) - dpToPx(2)) / 4, 1.0f);
        }

        public void loadImage(String path) {
            ImageLoader.getInstance().loadLocalFile(path, cover);
        }

        public View getContentView() {
            return contentView;
        }

        public void showDisabledMask() {
            disabledMask.setVisibility(View.VISIBLE);
            disabledMask.setBackgroundColor(Color.parseColor("#b3ffffff"));
            orderLabel.setVisibility(View.GONE);
        }

        /**
         * Clears the mask first, so a recycled cell that was masked before starts clean and
         * showDisabledMask can apply it again.
         */
        public void setOrder(int position) {
            disabledMask.setVisibility(View.GONE);

            orderLabel.setVisibility(View.VISIBLE);
            if (position >= 0) {
                orderLabel.setText(String.format("%d", position + 1));

                orderLabel.setBackground(ShapeUtils.createShape(0xFF888888, dpToPx(12),
                        dpToPx(1), Color.WHITE));
            } else {
                // With a negative position the badge reverts to the round_order drawable and empty
                // text, undoing any number from an earlier bind.
                orderLabel.setBackground(context.getResources().getDrawable(R.mipmap.round_order));
                orderLabel.setText("");
            }
        }


        public int dpToPx(int dp) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
