/*
 * Feeds a RecyclerView with comment rows from an in-memory list that three mutators fill:
 * setComments replaces it, addComments appends a page and addComment puts one entry in front.
 * onCreateViewHolder inflates a row and caches its four views in CommentViewHolder.
 * onBindViewHolder reads the entry at the position and writes user, content and a relative time
 * into those views.
 */
package com.calvafen.atlas.tv.comment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.calvafen.atlas.common.utils.TimeUtil;
import com.calvafen.atlas.tv.R;
import com.torlavex.tv.data.CommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the comment sheet: avatar, nickname, text and how long ago. The adapter keeps its own
 * copy of the list; callers call notifyDataSetChanged after each change.
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> {
    private final Context context;
    /**
     * Owned by the adapter: the mutators copy entries in with addAll, so a later add or remove on
     * a caller's list does not change the rows.
     */
    private final List<CommentEntity> comments = new ArrayList<>();

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces all rows (a refresh). */
    public void setComments(List<CommentEntity> list) {
        // Clearing first means a null list empties the sheet instead of leaving the old rows in
        // place.
        comments.clear();
        if (list != null) {
            comments.addAll(list);
        }
    }

    /** Appends a page (load more). */
    public void addComments(List<CommentEntity> list) {
        if (list != null) {
            comments.addAll(list);
        }
    }

    /** Puts a comment just sent at the top. */
    public void addComment(CommentEntity comment) {
        if (comment != null) {
            // Index 0 shifts every existing entry down by one, so a list of 3 becomes 4 with the
            // new comment at position 0.
            comments.add(0, comment);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row's layout params are read against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentEntity comment = comments.get(position);
        // Both branches write the nickname and avatar because holders are reused: without the
        // else, a comment with no user would show the name and picture of the row the holder
        // showed before.
        if (comment.user != null) {
            holder.nicknameView.setText(comment.user.nickname);
            ImageLoader.getInstance().loadAvatar(comment.user.avatar, holder.avatarView);
        } else {
            holder.nicknameView.setText("");
            holder.avatarView.setImageDrawable(null);
        }
        holder.contentView.setText(comment.content);
        holder.timeView.setText(formatTime(comment.addtime));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /** addtime is in seconds; an unreadable value shows nothing. */
    private String formatTime(String addtime) {
        if (TextUtils.isEmpty(addtime)) {
            return "";
        }
        try {
            // Long.parseLong accepts only a plain integer, so "1.5" or "abc" throws and lands in
            // the catch, giving an empty time instead of a crash.
            return TimeUtil.getHowAgo(Long.parseLong(addtime));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatarView;
        final TextView nicknameView;
        final TextView contentView;
        final TextView timeView;

        CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The four lookups run once per inflated row, not on every bind.
            avatarView = itemView.findViewById(R.id.comment_item_avatar);
            nicknameView = itemView.findViewById(R.id.comment_item_nickname);
            contentView = itemView.findViewById(R.id.comment_item_content);
            timeView = itemView.findViewById(R.id.comment_item_time);
        }
    }
}
