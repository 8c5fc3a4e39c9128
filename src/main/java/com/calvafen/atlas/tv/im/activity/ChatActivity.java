/*
 * Runs one chat conversation screen: a message list with pull-to-refresh, an input view whose send
 * events go to the view model, and a title bar. Intent extras, read at start and again on every
 * new intent, set the target and the conversationType. Type 0 shows the input with plugins and a
 * report button. Type 7 shows the input without plugins and falls back to a fixed customer-service
 * identity when no target is given. Any other type hides the input. View-model events drive the
 * list, replace the target with customer-service profile data, open the picture browser or a
 * sender profile, and show a priced call-application dialog that leads to the connection page.
 */
package com.calvafen.atlas.tv.im.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.emoji.listener.EmotionActionListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalnelor.emoji.widget.EmotionLayoutView;
import com.zalnelor.emoji.widget.MorePluginView;
import com.zalnelor.im.been.PrivateMessageBeen;
import com.torlavex.tv.data.CallUserFeesResp;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.widget.ActionSheetDialog;
import com.calvafen.atlas.common.widget.SuperSwipeRefreshLayout;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityChatBinding;
import com.calvafen.atlas.tv.im.adapter.ChatAdapter;
import com.calvafen.atlas.tv.im.viewModel.ChatViewModel;
import com.calvafen.atlas.tv.personal.OtherActivity;

import java.text.MessageFormat;

public class ChatActivity extends BaseActivity<ActivityChatBinding, ChatViewModel>
        implements SuperSwipeRefreshLayout.OnPullRefreshListener, EmotionActionListener {

    /**
     * These fields describe the current peer; they come from the intent and can be replaced by the
     * customer-service profile event.
     */
    public String targetId;
    public String nickname;
    public String avatar;
    public ChatAdapter chatAdapter;
    public int level;


    /**
     * Sends the report type chosen in the sheet, together with the current targetId, to
     * viewModel.requestFriend.
     */
    public class ReportListener implements ActionSheetDialog.OnReportListener {

        @Override
        public void onReport(String type) {
            viewModel.requestFriend(targetId, type);
        }
    }

    /**
     * 0 and 7 are the only values treated specially; any other value hides the chat input.
     */
    public int conversationType = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chat;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        // Hands over the adapter that initView builds, so initView must run before this for the
        // view model to receive a non-null adapter.
        viewModel.setChatAdapter(chatAdapter);
        loadIntentExtras(getIntent());
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        chatAdapter = new ChatAdapter(null);
        binding.messageList.setLayoutManager(layoutManager);
        binding.messageList.setAdapter(chatAdapter);
        binding.refreshLayout.setOnlyShowRefreshProgressBar(true);
        binding.refreshLayout.setOnPullRefreshListener(this);
        binding.refreshLayout.setTargetScrollWithLayout(true);
        // The view model itself receives the content the user sends.
        binding.chatView.setSendContentListener(viewModel);
        binding.chatView.setChatViewChangedListener(this);
        /*
         * 标题栏左上角返回按钮
         */
        binding.titleView.setLeftImage2(R.drawable.ac_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat view closes its open panels first, then the view model handles the back
                // action.
                binding.chatView.onBackPressed();
                viewModel.onBackPressed();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to the chat input view.
        binding.chatView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallApplyClicked(View view) {
        // The dialog is not shown here; it appears when the fee request answers through
        // callFeesEvent.
        viewModel.loadCallFees();
    }

    @Override
    public void onDestroy() {
        // The return value of the first call decides whether it is called a second time before
        // teardown.
        if (binding.chatView.onBackPressed())
            binding.chatView.onBackPressed();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloading the extras lets an already open screen switch to the target carried by the new
        // intent.
        loadIntentExtras(intent);
    }

    @Override
    public void onRefresh() {
        viewModel.refreshMessages();
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        Observer<Boolean> loadFinish = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The boolean emitted by the view model goes straight to the refresh layout as its
                // result.
                binding.refreshLayout.setRefreshResult(aBoolean);
            }
        };
        viewModel.getLoadFinishEvent().observe(this, loadFinish);
        Observer<Boolean> scrollToBottomEvent = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Jumps to the last item by index, which is the adapter count minus one.
                binding.messageList.scrollToPosition(binding.messageList.getAdapter().getItemCount() - 1);
            }
        };
        viewModel.getScrollToBottomEvent().observe(this, scrollToBottomEvent);
        viewModel.getCustomerServiceEvent().observe(this, new Observer<UserInfoBeen>() {
            @Override
            public void onChanged(UserInfoBeen userInfoBeen) {
                // A null profile is ignored; otherwise the target fields are overwritten and the
                // title is updated.
                if (userInfoBeen != null) {
                    targetId = userInfoBeen.getUid();
                    level = userInfoBeen.getLevel();
                    ChatActivity.this.nickname = userInfoBeen.getNickname();
                    avatar = userInfoBeen.getAvatar();
                    binding.titleView.setTitle(nickname);
                }
            }
        });
        viewModel.selectMessageEvent.observe(this, new Observer<PrivateMessageBeen>() {
            @Override
            public void onChanged(PrivateMessageBeen messageContentBeen) {
                Intent intent = new Intent(ChatActivity.this, BrowseImageActivity.class);
                // The tapped message's content becomes the path that BrowseImageActivity saves
                // when its list has no matching page.
                intent.putExtra("path", messageContentBeen.getContent());
                intent.putExtra("targetId", targetId);
                startActivity(intent);
            }
        });
        // Opens the profile of the quoted message's sender.
        viewModel.quoteEvent.observe(this, messageContentBeen -> startActivity(OtherActivity.newIntent(this, messageContentBeen.getSenderId())));
        viewModel.callFeesEvent.observe(this, new Observer<CallUserFeesResp>() {
            @Override
            public void onChanged(CallUserFeesResp callUserFeesResp) {
                showSilenceDialog(callUserFeesResp.getDiamond());
            }
        });
    }

    @Override
    public void onEmotionLayoutShow(EmotionLayoutView emotionLayoutView) {

    }

    @Override
    public void onMorePluginShow(MorePluginView morePluginView) {

    }

    @Override
    public void onGiftPluginShow(View pluginView) {

    }

    @Override
    public void onEmotionLayoutHide(EmotionLayoutView emotionLayoutView) {

    }

    @Override
    public void onMorePluginHide(MorePluginView morePluginView) {

    }

    @Override
    public void onGiftPluginHide(View pluginView) {

    }

    @Override
    public void onSoftKeyboardShow() {

    }

    @Override
    public void onSoftKeyboardHide() {

    }

    public void loadIntentExtras(Intent intent) {
        targetId = intent.getStringExtra("targetId");
        nickname = intent.getStringExtra("targetNickname");
        avatar = intent.getStringExtra("targetAvatar");
        // The level defaults to 1 when the extra is absent.
        level = intent.getIntExtra("targetLevel", 1);
        conversationType = intent.getIntExtra("conversationType", 0);
        if (conversationType == 0 ||
                conversationType == 7) {
            binding.chatView.setVisibility(View.VISIBLE);
        } else {
            binding.chatView.setVisibility(View.GONE);
        }
        if (conversationType == 7) {
            // 未指定目标时使用默认账号
            if (targetId == null) {
                // Applies only when no targetId was passed; the fixed id, name, bundled avatar and
                // level 1 stand in for the customer-service account.
                this.targetId = "30000000";
                ChatActivity.this.nickname = getString(R.string.customer_service);
                this.avatar = app.image.ImageLoader.getInstance().getResourceUri(R.drawable.customer_service_avatar).toString();
                level = 1;
            }
            // Type 7 disables the more-plugin panel, type 0 enables it, and other types leave it
            // as it was, since their input is hidden.
            binding.chatView.setMorePluginEnabled(false);
        }
        if (conversationType == 0) {
            binding.chatView.setMorePluginEnabled(true);
            binding.titleView.setRightImage(R.mipmap.chat_title_report, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionSheetDialog.createReport(ChatActivity.this, new ReportListener()).show();
                }
            });
        } else {
            // Only type 0 offers the report button.
            binding.titleView.hideRightImage();
        }
        // Runs after the type-7 defaults so the view model gets the final identity.
        viewModel.initConversation(targetId, avatar, nickname, level, conversationType);
        binding.titleView.setTitle(nickname);
    }

    /**
     * Builds the call-application confirmation showing the diamond price; confirming opens the
     * connection page for the current target.
     */
    public final void showSilenceDialog(int diamond) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(R.layout.dialog_call_apply, true);
        final MaterialDialog dialog = builder.build();
        TextView cancel = dialog.getCustomView().findViewById(R.id.cancel);
        TextView ok = dialog.getCustomView().findViewById(R.id.sure);
        TextView content = dialog.getCustomView().findViewById(R.id.content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current targetId, avatar and nickname are read when the user confirms, not
                // when the dialog is built.
                viewModel.openConnectionPage(targetId, avatar, nickname);
                dialog.dismiss();
            }
        });
        // MessageFormat puts the amount into the price template, for example 50 in place of {0}.
        String answer = MessageFormat.format(getString(R.string.call_apply_price),
                diamond);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(answer);
        String keyword = getString(R.string.call_apply_price_keyword);
        // The keyword must appear in the formatted text, because its index marks where the icon
        // span starts.
        int start = answer.indexOf(keyword);
        Drawable drawable = getResources().getDrawable(R.drawable.diamond_icon);
        // The icon is sized to 1.2 times the text size, so a 40px text gives a 48x48 bounds box.
        drawable.setBounds(0, 0, (int) (content.getTextSize() * 1.2), (int) (content.getTextSize() * 1.2));
        spannableStringBuilder.setSpan(new ImageSpan(drawable, keyword),
                start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableStringBuilder);
        dialog.show();
    }
}
