/*
 * Shows the recent-contact list and sends a tapped contact either to OtherActivity or to
 * ChatActivity. initView builds the title bar and the RecentContactAdapter. initData hands that
 * adapter to the view model. initViewObservable listens for the view model's contact event and
 * starts the next screen. setContactAdapter receives whatever the field holds at that moment, so
 * the view model gets a live adapter only if initView has already run.
 */
package com.calvafen.atlas.tv.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.UserSession;

import com.zalnelor.im.been.RecentContactBeen;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.FragmentRecentBinding;
import com.calvafen.atlas.tv.im.adapter.RecentContactAdapter;
import com.calvafen.atlas.tv.im.viewModel.RecentViewModel;
import com.calvafen.atlas.tv.personal.FriendAndFocusActivity;
import com.calvafen.atlas.tv.personal.OtherActivity;

public class RecentContactsFragment extends BaseFragment<FragmentRecentBinding, RecentViewModel> {
    /**
     * Created in initView and shared with the view model, which fills it; it stays null until
     * initView runs.
     */
    public RecentContactAdapter adapter;

    @Override
    public void initData() {
        super.initData();
        viewModel.setContactAdapter(adapter);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(R.string.recent_contact);
        binding.titleView.setLeftImageVisi(View.INVISIBLE);
        binding.titleView.setRightImage(R.mipmap.recent_title_friends, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session user's nickname is read when the click happens, not when the
                // listener is built, so it follows the current session.
                startActivity(FriendAndFocusActivity.createIntent(getActivity(), 0,
                        UserSession.getInstance().getUser().getNickname()));
            }
        });
        // Starts with null data; rows reach it through the view model that receives this adapter
        // in initData.
        adapter = new RecentContactAdapter(null);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycleView.setAdapter(adapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observing with the fragment as lifecycle owner means events are delivered only while the
        // fragment is active and stop once it is destroyed.
        viewModel.contactEvents.contactEvent.observe(this, new Observer<RecentContactBeen>() {
            @Override
            public void onChanged(RecentContactBeen contactBeen) {
                // Follow flag 0 opens OtherActivity with only the target id. Any other value opens
                // ChatActivity with five extras. Their keys are plain strings, so renaming one
                // here must be matched wherever they are read.
                if (contactBeen.getFollowFlag() == 0) {
                    Intent intent = OtherActivity.newIntent(getContext(), contactBeen.getTargetId());
                    startActivity(intent);
                } else {
                    /* already follow can do chat Activity*/
                    Intent intent = new Intent(getContext(), ChatActivity.class);
                    intent.putExtra("targetId", contactBeen.getTargetId());
                    intent.putExtra("targetNickname", contactBeen.getTargetName());
                    intent.putExtra("targetAvatar", contactBeen.getTargetAvatar());
                    intent.putExtra("targetLevel", contactBeen.getTargetLevel());
                    intent.putExtra("conversationType", contactBeen.getConversationType());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_recent;
    }

    @Override
    public int initVariableId() {
        return 48;
    }
}
