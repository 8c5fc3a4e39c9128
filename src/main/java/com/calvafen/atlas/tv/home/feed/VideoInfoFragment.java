/*
 * Shows the overlay for one page of a video feed pager: author avatar and name, title with topic
 * tags, like button, share popup, comment sheet and text input. initParam reads the feed item,
 * page position and category from the arguments and builds the like and pause listeners; initData
 * binds the item to the view model and sets the initial like state; initView fills and wires the
 * views. View model LiveData events open the share popup, comment sheet and input dialog and
 * report like results, while EventBus carries play/pause, praise, profile and replay requests out
 * and page-reset and follow-state events in. EventBus registration happens in initParam and is
 * undone in onDestroyView.
 */
package com.calvafen.atlas.tv.home.feed;

import com.calvafen.atlas.tv.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.emoji.listener.EmojiCallback;
import app.client.core.tv.comment.dialog.ChatDialog;
import app.util.UserSession;
import app.image.ImageLoader;
import com.calvafen.atlas.common.bus.CallMessageEvent;

import com.zalnelor.emoji.Emoji;
import com.torlavex.tv.data.FeedEntity;
import com.torlavex.tv.data.FeedsEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.NetWorkUtils;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.tv.comment.fragment.CommentListFragment;
import com.calvafen.atlas.tv.databinding.FragmentVideoinfoBinding;
import com.calvafen.atlas.tv.home.viewModel.VideoInfoViewModel;
import com.calvafen.atlas.tv.po.event.FocusOnEventBean;
import com.calvafen.atlas.tv.po.event.PORePlayVideo;
import com.calvafen.atlas.tv.po.event.POResetPageItem;
import com.calvafen.atlas.tv.po.event.POToUserInfoPage;
import com.calvafen.atlas.tv.po.event.POVideoControll;
import com.calvafen.atlas.tv.po.event.POVideoPraiseEvent;
import com.calvafen.atlas.tv.share.view.ShareView;
import com.calvafen.atlas.tv.widget.LikeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VideoInfoFragment extends BaseFragment<FragmentVideoinfoBinding, VideoInfoViewModel> {
    /**
     * Index of this page in the pager; compared with POResetPageItem.currentItemNum and sent with
     * praise events.
     */
    public int position;

    /**
     * Given to likeLayout in initView; it turns a like gesture into a like-button click.
     */
    public LikeLayout.OnLikeListener likeListener;
    /**
     * Given to likeLayout in initView; toggles play state and tells the player through EventBus.
     */
    public LikeLayout.OnPauseListener pauseListener;
    public FeedsEntity feedEntity;

    public ShareView shareView;
    public PopupWindow sharePopup;

    /**
     * Categories 16 and 17 hide the action layout; the value is also copied into each
     * POVideoControll.
     */
    public int categoryId;

    /**
     * Built on the first comment-sheet event and reused after that.
     */
    public CommentListFragment commentFragment;

    /**
     * Built lazily by showInputDialog, so it stays null until the first tab event arrives.
     */
    public ChatDialog inputDialog;

    public EmojiCallback inputListener;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_videoinfo;
    }

    @Override
    public int initVariableId() {
        return 69;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Paired with the unregister in onDestroyView; both subscriber methods below need this
        // registration.
        EventBus.getDefault().register(this);
        Logger.e("VideoInfoFragment" + position + ": " , "initParam");
        // The arguments must hold "feedItemVideo", "pagerItemPosition" and "categoryID"; the later
        // setup methods dereference feedEntity without null checks.
        Bundle bundle = this.getArguments();
        feedEntity = (FeedsEntity) bundle.getSerializable("feedItemVideo");
        position = bundle.getInt("pagerItemPosition");
        categoryId = bundle.getInt("categoryID");

        likeListener = new LikeLayout.OnLikeListener() {
            @Override
            public void onLike() {
                // Clicking only when not yet liked keeps repeated gestures from sending another
                // praise.
                if (!binding.likeButton.isLiked()) {
                    binding.likeButton.performClick();
                }
            }
        };

        pauseListener = new LikeLayout.OnPauseListener() {
            @Override
            public void onPause() {
                POVideoControll controll = new POVideoControll();
                controll.categoryId = categoryId;
                // A visible iconView means paused: tapping then posts playStatus 1 and hides the
                // icon; otherwise it posts playStatus 2 and shows the icon.
                if (binding.iconView.getVisibility() == View.VISIBLE) {
                    controll.playStatus = 1;
                    binding.iconView.setVisibility(View.GONE);
                } else {
                    controll.playStatus = 2;
                    binding.iconView.setVisibility(View.VISIBLE);
                }
                EventBus.getDefault().post(controll);
            }
        };
    }


    @Override
    public void initData() {

        super.initData();

        viewModel.bindFeeds(feedEntity);

        ImageLoader.getInstance().loadAvatar(feedEntity.getAuthor().getAvatar(), binding.avatarView);

        // Any nonzero praise status counts as liked, so the button starts filled.
        if (feedEntity.getFeed().getPraise_status() != 0) {
            binding.likeButton.setLiked(true);
        } else {
            binding.likeButton.setLiked(false);
        }

        // true opens the share popup, false dismisses it if it exists.
        viewModel.closeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                showSharePopup(aBoolean);

            }
        });

        inputListener = new EmojiCallback() {


            @Override
            public void onTextInserted(String text) {
                // Empty text is ignored and leaves the dialog open; non-empty text is posted and
                // the dialog closed.
                if (StringUtils.isNotEmpty(text)) {

                    viewModel.postComment(text);

                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }

                }
            }

            @Override
            public void onTextDeleted(String text) {

            }

            @Override
            public void onEmojiSelected(int code, Emoji emoji) {

            }
        };

    }


    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();

        //点赞的监听
        final Observer<Boolean> praiseObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A successful praise plays the animation and broadcasts a CallMessageEvent with
                // code 945 carrying this page's position, status 1 and the feed's relate id; a
                // failure reverts the button to unliked.
                if (result) {
                    binding.likeButton.playLikeAnimation();
                    POVideoPraiseEvent praiseEvent = new POVideoPraiseEvent();
                    praiseEvent.position = position;
                    praiseEvent.praiseStatus = 1;
                    praiseEvent.videoID = feedEntity.getFeed().getRelateid();
                    CallMessageEvent callMessageEvent = new CallMessageEvent(945, praiseEvent);
                    EventBus.getDefault().post(callMessageEvent);
                } else {
                    binding.likeButton.setLiked(false);
                }
            }
        };

        viewModel.getPraiseResultEvent().observe(this, praiseObserver);

        //关注的监听
        final Observer<Boolean> followObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                if (status) {
                } else {
                }

            }
        };
        viewModel.getFollowed().observe(this, followObserver);

        //评论列表弹框的监听
        final Observer<Boolean> commentObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {


                // The sheet is created once with the same feed item and shown again on each later
                // true; false does nothing.
                if (status) {
                    if (commentFragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("feedItemVideo", feedEntity);
                        commentFragment = new CommentListFragment();
                        commentFragment.setArguments(bundle);
                    }
                    commentFragment.show(getChildFragmentManager(), "comment_list_fragment");
                }
            }
        };
        // followClickEvent is the trigger for the comment sheet here.
        viewModel.followClickEvent.observe(this, commentObserver);

        //输入弹框的监听
        final Observer<Integer> tabObserver = new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Value 1 shows the input dialog; any other value hides it.
                if (status == 1) {
                    VideoInfoFragment.this.showInputDialog(true);
                } else {
                    VideoInfoFragment.this.showInputDialog(false);
                }
            }
        };
        viewModel.tabEvent.observe(this, tabObserver);

    }


    @Override
    public void initView() {
        super.initView();
        binding.descView.setText("@" + feedEntity.getAuthor().getNickname());
        // Categories 16 and 17 (the two pager tabs' ids) hide the action layout.
        if (categoryId == 16 || categoryId == 17) {
            binding.actionLayout.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.VISIBLE);
        }

        // Own posts never show extraView; for others it shows only with verified type 1 and a
        // non-empty real name, and a null verifiedinfo leaves the layout's default visibility.
        if (feedEntity.getAuthor().getUid().equals(UserSession.getInstance().getUid2())) {
            binding.extraView.setVisibility(View.GONE);
        } else {
            UserInfoBeen.VerifiedInfo verified = feedEntity.getAuthor().getVerifiedinfo();
            if (verified != null) {
                if (verified.getType() == 1 && StringUtils.isNotEmpty(verified.getRealname())) {
                    binding.extraView.setVisibility(View.VISIBLE);
                } else {
                    binding.extraView.setVisibility(View.GONE);
                }

            }
        }

        List<String> topics = feedEntity.getFeed().getTopic();

        // Topics are appended after the title as " #topic"; title "Sunset" with topics [a, b]
        // gives "Sunset #a #b".
        StringBuffer buffer = new StringBuffer(feedEntity.getFeed().getTitle());
        if (topics != null && topics.size() > 0) {
            for (String topic : topics) {
                buffer.append(" ").append("#").append(topic);
            }
        }
        binding.timeView.setText(buffer.toString());

        // moreLayout shows only when getAPNType returns 0; onResume repeats this check.
        if (NetWorkUtils.getAPNType(getActivity()) == 0) {
            binding.moreLayout.setVisibility(View.VISIBLE);
        } else {
            binding.moreLayout.setVisibility(View.GONE);
        }

        binding.videoCover.setVisibility(View.VISIBLE);

        binding.likeLayout.setOnLikeListener(likeListener);
        binding.likeLayout.setOnPauseListener(pauseListener);

        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feedEntity == null) {
                    return;
                }
                POToUserInfoPage toUser = new POToUserInfoPage();
                toUser.userInfoBeen = feedEntity.getAuthor();
                EventBus.getDefault().post(toUser);
            }
        });

        binding.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already liked button ignores clicks, so there is no unlike path.
                if (!binding.likeButton.isLiked()) {
                    viewModel.praise();
                }
            }
        });

        binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored in the same state that shows moreLayout; otherwise the layout
                // is hidden and a replay is requested.
                if (NetWorkUtils.getAPNType(getActivity()) == 0) {
                    return;
                }


                binding.moreLayout.setVisibility(View.GONE);
                PORePlayVideo reVideoEvent = new PORePlayVideo();
                EventBus.getDefault().post(reVideoEvent);
            }
        });

    }


    /**
     * The ShareView and popup are built once, from the author's uid, nickname and avatar and the
     * feed's relate id, then reused on each later show; hiding before the first show does nothing.
     */
    public final void showSharePopup(boolean show) {

        if (show) {
            if (sharePopup == null) {
                shareView = new ShareView(getContext());
                FeedEntity feed = feedEntity.getFeed();
                UserInfoBeen userinfo = feedEntity.getAuthor();
                shareView.share(getActivity(), "video",
                        userinfo.getUid(), feed.getRelateid(), userinfo.getNickname(), userinfo.getAvatar());
                sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                sharePopup.setTouchable(true);
                // The popup needs a background drawable to be dismissed by outside touches; a
                // transparent one keeps it invisible.
                sharePopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
                sharePopup.setAnimationStyle(R.style.AnimBottomPopup);

            }
            // Anchored at the bottom centre of the window, with shareLayout supplying the window
            // token.
            sharePopup.showAtLocation(binding.shareLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (sharePopup != null) {
                sharePopup.dismiss();
            }
        }

    }


    public final void showInputDialog(boolean show) {
        // The dialog and its listeners are set up once; the show flag is passed through on every
        // call.
        if (inputDialog == null) {
            inputDialog = new ChatDialog(getActivity());
            inputDialog.setSendListener(inputListener);
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Each dismissal clears typed text and toggles the keyboard, so the next open
                    // starts empty.
                    inputDialog.clearInput();
                    inputDialog.toggleKeyboard();
                }
            });
        }
        inputDialog.showDialog(show);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the share view only after the popup has been built once.
        if (shareView != null) {
            shareView.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.e("VideoInfoFragment" + position + ": ", "onDestroyView");
        releaseViews();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FocusOnEventBean eventBean)
    {
        // Events without a uid, or for authors other than this page's, are ignored.
        if(eventBean == null || TextUtils.isEmpty(eventBean.getUid()))
            return ;

        String uid = eventBean.getUid();
        if(!feedEntity.getAuthor().getUid().equals(uid))
            return;

        // The event can arrive after the view is gone, so a null binding stops here.
        if(binding == null) return;

        // Following the author hides coverImage; unfollowing shows it again.
        if(eventBean.isFocuson())
            binding.coverImage.setVisibility(View.GONE);
        else
            binding.coverImage.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResetPage(POResetPageItem pageItem) {
        if (pageItem == null) return;
        int currentItemNum = pageItem.currentItemNum;
        int status = pageItem.status;

        if(binding == null) return;
        // Every page other than the current one shows its cover again; the current page hides
        // cover and pause icon only on status 2.
        if (currentItemNum != position){
            binding.videoCover.setVisibility(View.VISIBLE);
        }
        else {
            // 2: page started playing
            if(status == 2){
                Logger.e("VideoListFragment" , "receive PAGE_START_PLAY"+ System.currentTimeMillis());
                binding.videoCover.setVisibility(View.GONE);
                binding.iconView.setVisibility(View.GONE);
            }
        }
    }


    public final void releaseViews() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any in-progress like gesture state when the page leaves the foreground.
        if (binding.likeLayout != null) {
            binding.likeLayout.resetState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes moreLayout when returning, since the network state may have changed while
        // paused.
        if (NetWorkUtils.getAPNType(getActivity()) == 0) {
            binding.moreLayout.setVisibility(View.VISIBLE);
        } else {
            binding.moreLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
