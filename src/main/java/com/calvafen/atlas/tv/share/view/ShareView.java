/*
 * Share panel view that inflates view_share and fills a horizontal list with one entry per
 * platform, built from three parallel arrays. A tap on an entry sends that platform's name,
 * together with the parameters stored by share(), to ShareViewModel.requestShare, and the cancel
 * view posts a bus event. share() should be called before any tap; otherwise type stays "video"
 * and the other parameters stay null. Activity results are forwarded to the view model, and
 * detaching unbinds the layout and clears the view model.
 */
package com.calvafen.atlas.tv.share.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.share.grid.GridItemModel;

import com.calvafen.atlas.common.utils.UIUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.ViewShareBinding;
import com.calvafen.atlas.tv.share.adapter.ShareViewAdapter;
import com.calvafen.atlas.tv.share.viewmodel.ShareViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends FrameLayout {

    public ViewShareBinding binding;
    /**
     * getContext() is usable in these initializers because field initializers run after the
     * FrameLayout super constructor. The 18 dp spacing is converted to pixels here.
     */
    public LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    public ShareViewAdapter adapter = new ShareViewAdapter(null, UIUtils.dip2px(getContext(), 18));

    public String type = "video";
    public String author, relateid, target, title;

    /**
     * The label, icon and platform-name arrays are read at the same index, so they must keep the
     * same order. The loop is bounded by labelResIds.length, so a shorter icon or name array would
     * throw ArrayIndexOutOfBoundsException.
     */
    public final int[] labelResIds = new int[]{
            R.string.share_label_wechat,
            R.string.share_label_circle,
            R.string.share_label_qq,
            R.string.share_label_qzone,
            R.string.share_label_weibo
    }, iconResIds = new int[]{
            R.drawable.share_wechat,
            R.drawable.share_circle,
            R.drawable.share_qq,
            R.drawable.share_qzone,
            R.drawable.share_weibo
    };
    public final String[] platformNames = new String[]{"wx", "circle", "qq", "qzone", "weibo"};

    public ShareView(@NonNull Context context) {
        this(context, null);
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaches the inflated layout to this view and exposes this view to the layout as its
        // shareView variable.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_share, this, true);
        binding.setShareView(this);

        loadShareItems();
    }

    public ShareViewModel viewModel;

    public final void loadShareItems() {
        List<GridItemModel> items = new ArrayList<>();
        for (int index = 0, length = labelResIds.length; index < length; index++) {
            GridItemModel item = new GridItemModel();
            // spanSize carries the icon resource ID and position the label resource ID. title
            // carries the platform name that shareTo later sends as the platform.
            item.spanSize = iconResIds[index];
            item.position = labelResIds[index];
            item.title = platformNames[index];
            item.clickCommand = clickListener;
            items.add(item);
        }
        adapter.refreshItems(items);
        // The view model is created with the application instance during construction, so it
        // exists before share() supplies the activity.
        viewModel = new ShareViewModel(TitanApplication.getInstance());
    }

    /**
     * 设置分享参数
     *
     * @param activity     分享需要用到分享的上下文
     * @param type         分享的类型
     * @param author       分享的作者
     * @param relateid     分享的关联ID
     * @param target       分享的目标
     * @param title        分享的标题
     */
    public void share(Activity activity, String type, String author, String relateid, String target, String title) {
        this.type = type;
        this.author = author;
        this.relateid = relateid;
        this.target = target;
        this.title = title;
        viewModel.setActivity(activity);
    }

    /**
     * 分享面板的点击事件
     */
    public ImageSource<View> clickListener = new ImageSource<>(view -> {
        // Container items find their GridItemModel in the tag set by the adapter. Clicks on any
        // other view id do nothing.
        switch (view.getId()) {
            case R.id.container:
                GridItemModel shareData = (GridItemModel) view.getTag();
                shareTo(shareData.title);
                break;
            case R.id.shareCancelView:
                EventBus.getDefault().post(new CallMessageEvent(787, null));
                break;
        }
    });

    /**
     * 分享到指定平台
     */
    public void shareTo(String platformName) {
        // The platform name is passed between relateid and target, matching the parameter order of
        // requestShare.
        viewModel.requestShare(type, author, relateid, platformName, target, title);
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check keeps result forwarding from failing if this is called before the view
        // model is created.
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the layout binding and then the view model's resources when the panel leaves
        // the window.
        if (binding != null) {
            binding.unbind();
        }
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }
}
