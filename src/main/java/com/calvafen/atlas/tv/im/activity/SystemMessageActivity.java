/*
 * Lists system recent messages and opens a chat for whichever one the view model reports as
 * tapped. initView creates the SystemRecentMessageAdapter and attaches it to the recycler.
 * initData passes the adapter to the view model and then asks it to load messages.
 * initViewObservable turns each message event into a ChatActivity launch.
 */
package com.calvafen.atlas.tv.im.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivitySystemRecentMessageBinding;
import com.calvafen.atlas.tv.im.adapter.SystemRecentMessageAdapter;
import com.calvafen.atlas.tv.im.viewModel.SystemRecentMessageViewModel;

public class SystemMessageActivity extends BaseActivity<ActivitySystemRecentMessageBinding,SystemRecentMessageViewModel> {

    public SystemRecentMessageAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        // Set before loadMessages, so the view model already holds the adapter when loading
        // starts.
        viewModel.setMessageAdapter(adapter);
        viewModel.loadMessages();
    }

    @Override
    public void initView() {
        super.initView();
        adapter=new SystemRecentMessageAdapter(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setTitle(R.string.system_message_title);
    }

    @Override
    public void initViewObservable(){
        super.initViewObservable();
        viewModel.messageEvents.messageEvent.observe(this, new Observer<RecentContactBeen>() {
            @Override
            public void onChanged(RecentContactBeen contactBeen) {
                // There is no follow check here, unlike the recent-contact screen. Every event
                // opens ChatActivity with the same five extras under the same keys.
                Intent intent = new Intent(SystemMessageActivity.this, ChatActivity.class);
                intent.putExtra("targetId",contactBeen.getTargetId());
                intent.putExtra("targetNickname",contactBeen.getTargetName());
                intent.putExtra("targetAvatar",contactBeen.getTargetAvatar());
                intent.putExtra("targetLevel",contactBeen.getTargetLevel());
                intent.putExtra("conversationType",contactBeen.getConversationType());
                startActivity(intent);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_system_recent_message;
    }

    @Override
    public int initVariableId() {
        return 60;
    }
}
