/*
 * Shows system conversations with the same update rules as the recent-contact list, and gives
 * conversation type 15 a fixed display name and a bundled portrait image. bindItem fills the
 * binding with the bean, the application context and the shared SystemRecentMessageViewModel. It
 * also tags the status text with the row position for clickListener.
 */
package com.calvafen.atlas.tv.im.adapter;

import android.text.TextUtils;
import android.view.View;

import app.image.ImageLoader;

import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.SystemRecentMessageItemBinding;
import com.calvafen.atlas.tv.im.viewModel.SystemRecentMessageViewModel;

import java.util.List;

public class SystemRecentMessageAdapter extends com.calvafen.atlas.tv.im.common.BaseDataBindingRecyclerViewAdapter<RecentContactBeen, SystemRecentMessageItemBinding> {

    public SystemRecentMessageViewModel viewModel;
    public View.OnClickListener clickListener;

    public SystemRecentMessageAdapter(List<RecentContactBeen> data) {
        super(data);
    }

    public void setViewModel(SystemRecentMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(SystemRecentMessageItemBinding binding, int position) {
        RecentContactBeen been = getItem(position);
        // Name and avatar are written into the bean itself on every bind, so anything else reading
        // this list sees the replaced values too.
        if(been.getConversationType() == 15){
            been.setTargetName(TitanApplication.getInstance().getString(R.string.system_notice_name));
            // The drawable resource is turned into a URI string because the bean stores its avatar
            // as a string.
            been.setTargetAvatar(ImageLoader.getInstance().getResourceUri(R.drawable.portrait).toString());
        }
        binding.setRecentContact(been);
        binding.statusText.setOnClickListener(clickListener);
        binding.statusText.setTag(position);
        binding.setContext(TitanApplication.getInstance());
        binding.setViewModel(viewModel);
    }

    /**
     * Type 0 is matched by target id, gets its unread count incremented and moves to the top.
     * Other types are matched by type and swapped in at the same index.
     */
    public void updateConversation(RecentContactBeen recentContact) {
        List<RecentContactBeen> data = getItems();
        int i = 0;
        for (RecentContactBeen more : data) {
            if (recentContact.getConversationType() == 0) {
                if (TextUtils.equals(recentContact.getTargetId(), more.getTargetId())) {
                    recentContact.setUnreadCount(more.getUnreadCount() + 1);
                    data.remove(i);
                    addItemFirst(recentContact);
                    return;
                }
            } else {
                // A newer type-15 notice, for example, replaces the existing type-15 row at its
                // index instead of adding a second row.
                if (recentContact.getConversationType() == more.getConversationType()) {
                    setItemAt(i, recentContact);
                    return;
                }
            }
            i = i + 1;
        }
        // Reached only when no row matched, including when the list is empty.
        addItemFirst(recentContact);
    }

    @Override
    public int getLayoutId() {
        return R.layout.system_recent_message_item;
    }
}
