/*
 * Shows recent conversations bound to a shared RecentViewModel, and keeps the list current as new
 * messages arrive through updateConversation.
 */
package com.calvafen.atlas.tv.im.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.RecentItemBinding;
import com.calvafen.atlas.tv.im.viewModel.RecentViewModel;

import java.util.List;

public class RecentContactAdapter extends com.calvafen.atlas.tv.im.common.BaseDataBindingRecyclerViewAdapter<RecentContactBeen, RecentItemBinding> {

    public RecentViewModel viewModel;
    public View.OnClickListener clickListener;

    public RecentContactAdapter(List<RecentContactBeen> data) {
        super(data);
    }

    public void setViewModel(RecentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(RecentItemBinding binding, int position) {
        RecentContactBeen been = getItem(position);
        binding.setContact(been);
        binding.badge.setOnClickListener(clickListener);
        // The position tag lets the one shared click listener tell which row's badge was tapped.
        binding.badge.setTag(position);
        binding.setContext(TitanApplication.getInstance());
        binding.setViewModel(viewModel);
    }

    /**
     * Conversation type 0 is matched by target id: the unread count becomes the old count plus one
     * and the entry moves to the top. For example, an entry with 2 unread at index 3 comes back at
     * index 0 with 3. Other types match on type alone and are replaced in place, keeping the new
     * bean's own unread count. With no match, the contact is inserted first.
     */
    public void updateConversation(RecentContactBeen recentContact) {
        List<RecentContactBeen> data = getItems();
        int i = 0;
        for (RecentContactBeen more : data) {
            if (recentContact.getConversationType() == 0) {
                if (TextUtils.equals(recentContact.getTargetId(), more.getTargetId())) {
                    recentContact.setUnreadCount(more.getUnreadCount() + 1);
                    // Returning right after the removal keeps the for-each from advancing over the
                    // changed list.
                    data.remove(i);
                    addItemFirst(recentContact);
                    return;
                }
            } else {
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
        return R.layout.recent_item;
    }
}
