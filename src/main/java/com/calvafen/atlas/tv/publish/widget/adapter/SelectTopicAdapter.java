/*
 * Shows topics as a grid of "#"-prefixed names. A tap on a cell's content area sends the topic and
 * its position to OnTopicSelectListener. The list is kept by reference from the constructor, and
 * nothing in this class sends change notifications, so code that edits the list must notify the
 * adapter itself.
 */
package com.calvafen.atlas.tv.publish.widget.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.media.kit.publish.picker.helper.util.LayoutUtils;

import com.torlavex.tv.data.TopicEntity;
import com.calvafen.atlas.common.utils.DeviceUtils;
import com.calvafen.atlas.tv.R;

import java.util.ArrayList;

public class SelectTopicAdapter extends RecyclerView.Adapter<SelectTopicAdapter.TopicViewHolder> {

    public OnTopicSelectListener listener;

    public ArrayList<TopicEntity> topics;

    public SelectTopicAdapter(ArrayList<TopicEntity> topics) {
        this.topics = topics;
    }

    public interface OnTopicSelectListener {
        void onTopicSelect(TopicEntity topic, int position);
    }

    @Override
    public int getItemCount() {
        // A null topics list gives zero cells.
        return topics != null ? topics.size() : 0;
    }

    public void setListener(OnTopicSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TopicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_topic, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TopicViewHolder holder, final int position) {
        // The click handler below reads topics again at tap time with this bound position. Without
        // a listener, taps are ignored.
        holder.bind(topics.get(position));

        holder.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onTopicSelect(topics.get(position), position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public RelativeLayout contentView;
        public Context context;

        public TopicViewHolder(View view) {
            super(view);
            context = view.getContext();

            nameView = view.findViewById(R.id.tv_name);
            contentView = view.findViewById(R.id.rl_topic_content);

            // The root is looked up by the fl_cover_picker id inside the item_topic layout. It is
            // sized to a quarter of the screen width less 2dp; for example, (720 - 2) / 4 = 179px
            // at density 1.
            FrameLayout flRoot = itemView.findViewById(R.id.fl_cover_picker);
            LayoutUtils.setLayoutParams(flRoot, (DeviceUtils.getScreenWidth(context) - dpToPx(2)) / 4, 1.0f);
        }

        public void bind(TopicEntity topic) {
            // The text is "#" followed by whatever getName returns.
            nameView.setText("#" + topic.getName());
        }

        public View getContentView() {
            return contentView;
        }


        /**
         * The cast truncates: 2dp at density 1.5 is exactly 3px, while 1dp at density 1.5 gives 1.
         */
        public int dpToPx(int dp) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
