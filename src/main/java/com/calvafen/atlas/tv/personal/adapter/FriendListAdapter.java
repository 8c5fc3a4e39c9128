/*
 * Binds user entries to item_friend_list rows. Each bind sets the user on the layout binding,
 * loads the avatar and reuses the nickname view as an action button. listType decides that
 * button's mode. In follow mode (1), the button's text and background show whether the user is
 * already followed. Avatar taps, and button taps in follow mode, go to FriendActionListener with
 * the tapped view's id, the user and the position, so the listener tells the actions apart by view
 * id.
 */
package com.calvafen.atlas.tv.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.image.ImageLoader;

import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemFriendListBinding;
import com.calvafen.atlas.tv.widget.adapter.BaseRecycleAdapter;

import java.util.List;

/**
 * listType 1 shows a follow toggle on each item; any other value shows a send-message label.
 */
public class FriendListAdapter extends BaseRecycleAdapter<UserInfoBeen, ItemFriendListBinding> {

    public ItemFriendListBinding lastBinding;
    /**
     * The default 0 selects send-message mode, and a change affects only rows bound after it.
     */
    public int listType = 0;
    public FriendActionListener listener;

    public FriendListAdapter(Context context) {
        super(context);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public ItemFriendListBinding createBinding(ViewGroup parent) {
        lastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_friend_list, parent, false);
        return lastBinding;
    }

    @Override
    public void bindItem(List<UserInfoBeen> items, int position, ItemFriendListBinding binding) {
        binding.setUserInfo(items.get(position));
        ImageLoader.getInstance().loadAvatar(items.get(position).getAvatar(), binding.avatarView);
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has to be set before any row can be tapped. items and position are
                // the ones captured when this row was bound.
                listener.onItemAction(v.getId(), items.get(position), position);
            }
        });
        if (listType == 1) {
            // A followed user shows the remove label, and an unfollowed user shows the add label.
            binding.nicknameView.setText(items.get(position).isFollowed() ? context.getString(R.string.str_removed_friend) : context.getString(R.string.str_add_friend));
            // This test is the reverse of the one above: unfollowed users get the done background
            // and followed users the normal one.
            binding.nicknameView.setBackgroundResource(!items.get(position).isFollowed() ? R.drawable.shape_done_2_radius_20 : R.drawable.shape_normal_2_radius_20);
            binding.nicknameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(v.getId(), items.get(position), position);
                }
            });
        } else {//默认
            binding.nicknameView.setText(context.getString(R.string.str_sendmessage));
            binding.nicknameView.setBackgroundResource(R.drawable.shape_normal_2_radius_20);
        }
    }

    public interface FriendActionListener {
        public void onItemAction(int actionId, UserInfoBeen user, int position);
    }

    public void setListener(FriendActionListener listener) {
        this.listener = listener;
    }
}
