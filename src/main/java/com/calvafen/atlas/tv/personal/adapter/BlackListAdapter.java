/*
 * Shows POBlackList entries in a RecyclerView with one item_black_list binding per view holder.
 * onCreateViewHolder inflates the layout and wraps it in a BlackListViewHolder. onBindViewHolder
 * then puts the entry on the binding, writes a works and fans label, and loads the avatar. The
 * constructor keeps the given list reference, and both binding and counting read from it.
 */
package com.calvafen.atlas.tv.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemBlackListBinding;
import com.calvafen.atlas.tv.po.POBlackList;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder> {
    public Context context;
    /**
     * Holds the binding from the latest onCreateViewHolder call, and each new holder replaces it.
     */
    public ItemBlackListBinding lastBinding;
    public List<POBlackList> blackList;

    public BlackListAdapter(Context context, List<POBlackList> blackList) {
        this.context = context;
        this.blackList = blackList;
    }

    @Override
    public void onBindViewHolder(@NonNull BlackListViewHolder holder, int position) {
        holder.binding.setItem(blackList.get(position));
        // Formats R.string.label_work_fan with the entry's works count as the first argument and
        // its fans count as the second.
        holder.binding.nameText.setText(context.getString(R.string.label_work_fan, blackList.get(position).getWorks(), blackList.get(position).getFans()));
        ImageLoader.getInstance().loadAvatar(blackList.get(position).getHeaderImg(), holder.binding.userPortrait);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return blackList == null ? 0 : blackList.size();
    }

    @NonNull
    @Override
    public BlackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        lastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_black_list, parent, false);
        return new BlackListViewHolder(lastBinding);
    }

    public class BlackListViewHolder extends RecyclerView.ViewHolder {
        public ItemBlackListBinding binding;

        public BlackListViewHolder(ItemBlackListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
