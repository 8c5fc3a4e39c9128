/*
 * Lists users with a reminder toggle. Each row binds the user, loads the avatar and shows an open
 * or closed reminder icon from the user's notice flag. Taps on the avatar and on the icon both go
 * to RemindActionListener with the view id, the user and the position, so the listener tells the
 * two actions apart by id. The adapter changes neither isNotice nor the icon on a tap. A new icon
 * appears only after the data changes and the row is bound again.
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
import com.calvafen.atlas.tv.databinding.ItemStartedRemindListBinding;
import com.calvafen.atlas.tv.widget.adapter.BaseRecycleAdapter;

import java.util.List;

public class StartedRemindAdapter extends BaseRecycleAdapter<UserInfoBeen, ItemStartedRemindListBinding> {
    public ItemStartedRemindListBinding lastBinding;
    public RemindActionListener listener;

    public StartedRemindAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemStartedRemindListBinding createBinding(ViewGroup parent) {
        lastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_started_remind_list, parent, false);
        return lastBinding;
    }

    @Override
    public void bindItem(List<UserInfoBeen> items, int position, ItemStartedRemindListBinding binding) {
        binding.setUserInfo(items.get(position));
        ImageLoader.getInstance().loadAvatar(items.get(position).getAvatar(), binding.imgAvatar);
        // When isNotice is true the row shows remind_opend, and when it is false it shows
        // remind_closed.
        binding.ivStartVideo.setImageResource(items.get(position).isNotice() ? R.mipmap.remind_opend : R.mipmap.remind_closed);
        binding.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has to be set before rows can be tapped, and position is the one
                // captured when the row was bound.
                listener.onItemAction(v.getId(), items.get(position), position);
            }
        });
        binding.ivStartVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same callback as the avatar tap; only v.getId() differs.
                listener.onItemAction(v.getId(), items.get(position), position);
            }
        });
    }

    public interface RemindActionListener {
        public void onItemAction(int actionId, UserInfoBeen userInfo, int position);
    }

    public void setListener(RemindActionListener listener) {
        this.listener = listener;
    }
}
