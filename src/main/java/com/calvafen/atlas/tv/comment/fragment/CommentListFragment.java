/*
 * Shows the comments of one feed item in a bottom sheet 485 dp tall, where only pull-up loading is
 * enabled and two buttons open a separate chat dialog for writing. The fragment hands its list
 * adapter and the feed taken from its arguments to CommentViewModel, which fetches pages and posts
 * comments. Each outcome comes back as a Boolean on the view model's refresh event, which updates
 * the title count and the load-more state. Lifecycle callbacks are also pushed into a
 * BehaviorSubject so RxLifecycle can end streams at a chosen fragment event.
 */
package com.calvafen.atlas.tv.comment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.listener.EmojiCallback;
import app.client.core.tv.comment.dialog.ChatDialog;

import com.zalnelor.emoji.Emoji;
import com.torlavex.tv.data.FeedsEntity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.common.utils.UIUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.comment.adapter.CommentListAdapter;
import com.calvafen.atlas.tv.comment.viewmodel.CommentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 评论列表页面
 */
public class CommentListFragment extends BottomSheetDialogFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Receives every lifecycle event pushed by the callbacks below; as a BehaviorSubject it
     * replays the latest event to late subscribers, which RxLifecycle needs to know the fragment's
     * current state.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private TextView titleText;
    private ImageView closeButton;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView commentButton;
    private ImageView inputButton;
    private CommentListAdapter adapter;


    private View.OnClickListener clickListener;
    private FeedsEntity feedEntity;
    private EmojiCallback inputListener;

    private CommentViewModel viewModel;

    private ChatDialog inputDialog;


    /**
     * The fragment must be created with an arguments bundle holding a serialized FeedsEntity under
     * "feedItemVideo"; without a bundle, getArguments() returns null and the next line throws.
     */
    private void loadFeedArgs(){
        Bundle bundle = getArguments();
        feedEntity = (FeedsEntity) bundle.getSerializable("feedItemVideo");
    }


    /**
     * One listener serves all three buttons and branches on view id: close dismisses with state
     * loss allowed, so it also works after onSaveInstanceState; the comment text opens the input
     * dialog without the emoji board, and the input icon opens it with the board.
     */
    private void createClickListener(){
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vid = v.getId();
                if(vid == R.id.icon_close){
                   dismissAllowingStateLoss();
                }else if(vid == R.id.comment){
                    showInputDialog(false);
                }else if(vid == R.id.input_comment){
                    showInputDialog(true);
                }
            }
        };
    }

    /**
     * Needs adapter and feedEntity to be set already, so it runs after initViews and loadFeedArgs;
     * setFeedAndRefresh starts the first page request at once.
     */
    private void initData() {
        viewModel.setAdapter(adapter);
        viewModel.setFeedAndRefresh(feedEntity);

        inputListener = new EmojiCallback() {
            @Override
            public void onEmojiSelected(int serial, Emoji emoji) {

            }

            @Override
            public void onTextInserted(String text) {
                // Blank text sends nothing and leaves the dialog open; otherwise the post starts
                // and the dialog closes right away, before the server answers, so a failed post
                // shows only through the refresh event.
                if(StringUtils.isNotEmpty(text)){
                    viewModel.postComment(text);
                    if(inputDialog != null){
                        inputDialog.dismiss();
                    }
                }
            }

            @Override
            public void onTextDeleted(String text) {

            }
        };

    }


    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers push new ones into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment ends a stream at the event paired with the one current at subscription,
        // e.g. a stream subscribed after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * The view model is scoped to this fragment, so ViewModelProvider returns the same instance
     * for the fragment's lifetime; it is also registered as an observer of the fragment's
     * lifecycle and given this fragment as its Rx lifecycle provider.
     */
    private void initViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CommentViewModel.class);
        }
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Creation-side events are pushed after super and teardown-side events before it, so bound
        // streams stop before the fragment tears down its state.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Set here, before onCreateDialog runs, so the dialog is built with this style and theme.
        setStyle(STYLE_NO_FRAME, R.style.Base_Theme_MaterialComponents_BottomSheetDialog);

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 点击对话框外部时关闭对话框
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        window.getAttributes();
        // ADJUST_NOTHING keeps the sheet from resizing or panning when a keyboard opens; text
        // entry happens in the separate ChatDialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        window.setWindowAnimations(R.style.BottomInAnim);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_comments, container, false);
        // Fixes the sheet's height at 485 dp, converted to pixels for the current screen density,
        // whatever the content's height.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(TitanApplication.getInstance(),485)));
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        return view;
    }

    @Override
    public void onDestroy() {
        // The input dialog is a separate window built on the activity, so it is dismissed here to
        // keep it from staying on screen after the sheet is gone.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if(inputDialog != null){
            inputDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the view model must exist before its event is observed, the click
        // listener before initViews attaches it to the buttons, and the adapter from initViews and
        // the feed from loadFeedArgs before initData passes them on and starts loading.
        initViewModel();
        registerUIChangeLiveDataCallBack();
        createClickListener();
        loadFeedArgs();
        initViews(view);
        initData();
    }

    public void registerUIChangeLiveDataCallBack() {
        if (viewModel == null) {
            return;
        }
        Observer<Boolean> observer = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // False arrives after a failed request; the title and load-more state then stay as
                // they were, and only a pull-up in progress is ended.
                if(aBoolean) {
                    // A successful load or post: the title shows the total (the server's, or the
                    // locally raised one after a post), and pull-up stays enabled only while the
                    // server reports more pages.
                    int total = viewModel.getTotal();
                    showCommentCount(total);
                    setLoadMoreEnabled(viewModel.isHasMore());
                } else {
                    refreshLayout.finishLoadMore();
                }

            }
        };
        // Observed with the view's lifecycle owner, so the observer is removed in onDestroyView
        // and callbacks that touch views cannot arrive after the views are gone.
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), observer);
    }



    private void showInputDialog(boolean showEmojiBoard){
        // Created once on first use and reused; its dismiss listener clears the typed text and
        // calls toggleKeyboard each time it closes, whether after a send or a manual close.
        if(inputDialog == null) {
            inputDialog = new ChatDialog(getActivity());
            inputDialog.setSendListener(inputListener);
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    inputDialog.clearInput();
                    inputDialog.toggleKeyboard();
                }
            });
        }
        inputDialog.showDialog(showEmojiBoard);

    }

    private void initViews(View view) {
        titleText = view.findViewById(R.id.title);
        closeButton = view.findViewById(R.id.icon_close);
        refreshLayout = view.findViewById(R.id.id_smartrefresh);
        // Pull-down refresh is off; the list only grows by pull-up, which calls loadMoreComments
        // and is ended when the refresh event arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        recyclerView = view.findViewById(R.id.id_recyclerview);
        commentButton = view.findViewById(R.id.comment);
        inputButton = view.findViewById(R.id.input_comment);

        closeButton.setOnClickListener(clickListener);
        commentButton.setOnClickListener(clickListener);
        inputButton.setOnClickListener(clickListener);

        adapter = new CommentListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMoreComments();
            }
        });
    }

    private void showCommentCount(int commentCount){
        // Fills the comment_count format string with the count, e.g. a total of 12 is placed into
        // that string as 12.
        titleText.setText(getString(R.string.comment_count,commentCount));
    }


    private void setLoadMoreEnabled(boolean enabled) {
        // A page has arrived, so a pull-up in progress ends before the next one may start.
        refreshLayout.finishLoadMore();
        // With false the footer stops offering more after the last page, e.g. once the server
        // sends more = false.
        refreshLayout.setEnableLoadMore(enabled);
    }
}
