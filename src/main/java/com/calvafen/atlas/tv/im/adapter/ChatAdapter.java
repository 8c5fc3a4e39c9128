/*
 * Renders a chat thread in three row layouts: the other party's messages, the user's own messages,
 * and system tips. getItemViewType picks the type for each message. The inherited
 * onCreateViewHolder inflates the layout registered for that type in layoutIdMap, and bindItem
 * casts the holder's binding to match. The other party's id, name and avatar must be set through
 * the setters before binding, because bindItem copies them into every incoming message.
 */
package com.calvafen.atlas.tv.im.adapter;

import app.util.UserSession;

import com.zalnelor.im.been.PrivateMessageBeen;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.ChatFriendItemBinding;
import com.calvafen.atlas.tv.databinding.ChatMeItemBinding;
import com.calvafen.atlas.tv.databinding.ChatSystemTipsBinding;
import com.calvafen.atlas.tv.im.common.BaseRecycleViewHolder;
import com.calvafen.atlas.tv.im.viewModel.ChatViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatAdapter extends BaseMultiTypeRecyclerViewAdapter<PrivateMessageBeen> {


    /**
     * Read once when the adapter is built, so a later change of the session user does not reach
     * own-message rows.
     */
    public UserInfoBeen userInfo = UserSession.getInstance().getUser();

    public String senderId;
    public String senderName;
    public String senderAvatar;
    public ChatViewModel viewModel;

    public ChatAdapter(List<PrivateMessageBeen> data) {
        super(data);
        TitanApplication.getInstance().getScreenWidth();
        TitanApplication.getInstance().getScreenHeight();
        layoutIdMap.put(0, R.layout.chat_friend_item);
        layoutIdMap.put(1, R.layout.chat_me_item);
        layoutIdMap.put(2, R.layout.chat_system_tips);
    }

    /**
     * Static and refilled by every constructor with the same three entries: 0 other party, 1 own
     * message, 2 system tip.
     */
    public static final Map<Integer, Integer> layoutIdMap = new HashMap<>();

    /**
     * Shows the time on the first message, and on any message sent more than 5 * 60 * 1000 =
     * 300000 getSendTime units after the one before it. For example, send times 1000 and 400000
     * give a gap of 399000, so the time shows; 1000 and 200000 give 199000, so it does not.
     */
    public final boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        }
        PrivateMessageBeen last = getItem(position - 1);
        PrivateMessageBeen current = getItem(position);
        long timeGap = current.getSendTime() - last.getSendTime();
        if (timeGap > 5 * 60 * 1000) {
            return true;
        }
        return false;
    }

    @Override
    public void bindItem(BaseRecycleViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        PrivateMessageBeen message = getItem(position);
        // The cast holds because this position's view type chose the inflated layout in
        // onCreateViewHolder.
        if (itemType == 2) {
            ChatSystemTipsBinding systemTipsBinding = (ChatSystemTipsBinding) holder.binding;
            systemTipsBinding.setMessage(message);
        } else if (itemType == 1) {

            /* me message */
            message.setSenderName(userInfo.getNickname());
            // The bean itself is overwritten with the session user's nickname, uid and avatar, so
            // the layout can read sender details straight from the message.
            message.setSenderId(userInfo.getUid());
            message.setSenderAvatar(userInfo.getAvatar());

            ChatMeItemBinding itemBinding = (ChatMeItemBinding) holder.binding;
            itemBinding.setMessage(message);
            itemBinding.setSelf(shouldShowTime(position));
            itemBinding.setViewModel(viewModel);
        } else {
            /* others message */
            message.setSenderId(senderId);
            // Incoming messages take the sender fields stored on the adapter; if the setters were
            // never called, these become null.
            message.setSenderAvatar(senderAvatar);
            message.setSenderName(senderName);

            ChatFriendItemBinding itemBinding = (ChatFriendItemBinding) holder.binding;
            itemBinding.setOwnMessage(shouldShowTime(position));
            itemBinding.setMessage(message);
            itemBinding.setViewModel(viewModel);
        }
    }



    @Override
    public Map<Integer, Integer> getLayoutMap() {
        return layoutIdMap;
    }

    @Override
    public int getItemViewType(int position) {
        PrivateMessageBeen message = getItem(position);
        // content type 7 is shown as a system tip
        if (message.getContentType() == 7) {
            return 2;
        }

        // Checked after the content type, so a type-7 message is always a tip even if the user
        // sent it. A null sender id falls through to type 0.
        if(message.getSenderId() != null && message.getSenderId().equals(UserSession.getInstance().getUid2())){
            return 1;
        }

        return 0;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }


    public void setViewModel(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }


}
