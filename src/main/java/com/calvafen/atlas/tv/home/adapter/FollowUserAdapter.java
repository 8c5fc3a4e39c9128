/*
 * Shows a list of users in a RecyclerView, one row per UserInfoBeen inflated from
 * item_follow_user, with a nickname, an avatar and an avatar background that marks a live or
 * offline user. setUsers swaps the backing list and redraws everything. onBindViewHolder fills
 * each row through the holder's bind and wires the row container to the optional
 * OnItemClickListener. A null list is treated as empty by getItemCount.
 */
package com.calvafen.atlas.tv.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.R;

import java.util.ArrayList;
import java.util.List;

public class FollowUserAdapter extends RecyclerView.Adapter<FollowUserAdapter.FollowUserViewHolder> {

    /**
     * Starts empty so getItemCount works before setUsers is called; setUsers stores the caller's
     * list itself, so the adapter reads that exact list on every bind.
     */
    public List<UserInfoBeen> users = new ArrayList<>();

    @Override
    public int getItemCount() {
        if (users == null) {
            return 0;
        }
        return users.size();
    }
    /**
     * Accepts null, which getItemCount reports as zero rows; notifyDataSetChanged rebinds every
     * visible row instead of working out what changed.
     */
    public void setUsers(List<UserInfoBeen> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FollowUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_user, parent, false);
        FollowUserViewHolder holder = new FollowUserViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FollowUserViewHolder holder,   int position) {
        UserInfoBeen user = users.get(position);
        holder.bind(user);

        // A fresh listener is set on every bind, so a recycled container reports the user and
        // position of its latest binding. The listener field is read only at click time, so
        // setListener can be called after rows are bound.
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(user, position);
                }
            }
        });
    }

    public class FollowUserViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public LinearLayout getContainer() {
            return container;
        }

        public BaseImageView avatar;
        public TextView nickname;

        /**
         * The three child views are looked up once per holder, so bind does no view searches when
         * rows are recycled.
         */
        public FollowUserViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout_container);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);

        }

        public void bind(UserInfoBeen userInfoBeen) {
            nickname.setText(userInfoBeen.getNickname());
            ImageLoader.getInstance().loadAvatar(userInfoBeen.getAvatar(),avatar );
            // The avatar background marks whether the user is currently live
            if (userInfoBeen.isLive()) {
                avatar.setBackgroundResource(R.drawable.ic_live_online);
            } else {
                avatar.setBackgroundResource(R.drawable.ic_avatar_off);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfoBeen userInfoBeen, int  postion);
    }

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    public OnItemClickListener  listener;
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
