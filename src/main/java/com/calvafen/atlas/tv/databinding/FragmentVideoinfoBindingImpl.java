/*
 * Drives the video-info screen from one VideoInfoViewModel, watching four of its LiveData values
 * in slots 0 to 3: liveStatus, followedState, countText and feedsData. Each LiveData callback sets
 * its own dirty bit (0x1, 0x2, 0x4, 0x8), a new view model sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears the bits under the lock, recomputes only the values whose masks
 * match, and then writes them to the views. The bits 0x40 to 0x800 are added to the local copy
 * only and never reach mDirtyFlags.
 */
package com.calvafen.atlas.tv.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.adapter.image.GlideBindingAdapters;
import com.calvafen.atlas.common.binding.viewadapter.button.ImageBindingAdapter;
import app.util.NumberFormatUtils;

import com.torlavex.tv.data.FeedEntity;
import com.torlavex.tv.data.FeedsEntity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.home.viewModel.VideoInfoViewModel;
import com.calvafen.atlas.tv.widget.LikeLayout;
import com.calvafen.atlas.tv.widget.like.LikeButton;

public class FragmentVideoinfoBindingImpl extends FragmentVideoinfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids mapped here fill slots 12 to 24, after the twelve tagged views in slots 0 to 11. The
        // 25 passed to mapBindings is the length of that array.
        sViewsWithIds.put(R.id.input_comment_layout, 12);
        sViewsWithIds.put(R.id.content_layout, 13);
        sViewsWithIds.put(R.id.img_pause_big, 14);
        sViewsWithIds.put(R.id.like_layout, 15);
        sViewsWithIds.put(R.id.video_info_layout, 16);
        sViewsWithIds.put(R.id.video_anchor_avater, 17);
        sViewsWithIds.put(R.id.video_info_like_btn, 18);
        sViewsWithIds.put(R.id.video_info_comment_btn, 19);
        sViewsWithIds.put(R.id.video_info_share_btn, 20);
        sViewsWithIds.put(R.id.txt_video_anchor_name, 21);
        sViewsWithIds.put(R.id.txt_video_desc, 22);
        sViewsWithIds.put(R.id.network_error_layout, 23);
        sViewsWithIds.put(R.id.retry_play, 24);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * backgroundView comes from slot 4, is declared only in this class, and takes the liked or
     * unliked background.
     */
    @NonNull
    public final BaseImageView backgroundView;
    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentVideoinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public FragmentVideoinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four observed slots, matching the four cases in onFieldChange. The casts are
        // positional, so each slot index must line up with the superclass parameter for the same
        // view.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[13], (ImageView) bindings[14], (RelativeLayout) bindings[12], (BaseImageView) bindings[5], (ImageView) bindings[2], (LikeLayout) bindings[15], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (RelativeLayout) bindings[23], (Button) bindings[24], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[21], (TextView) bindings[22], (BaseImageView) bindings[17], (TextView) bindings[11], (BaseImageView) bindings[3], (BaseImageView) bindings[19], (LinearLayout) bindings[16], (LikeButton) bindings[18], (BaseImageView) bindings[20]);
        // setTag(null) runs for exactly the twelve views found through binding tags, slots 0 to
        // 11. The views found by id need no clearing.
        this.coverImage.setTag(null);
        this.favoriteIcon.setTag(null);
        this.bottomLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (BaseImageView) bindings[4];
        this.backgroundView.setTag(null);
        this.replyView.setTag(null);
        this.nameView.setTag(null);
        this.praiseView.setTag(null);
        this.playCountView.setTag(null);
        this.extraView.setTag(null);
        this.videoCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings (0x31, 0x32, 0x30, 0x34, 0x38), so
            // the next pass rebinds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 69 is accepted, which is also the id setVideoInfoViewModel notifies with.
        if (69 == variableId) {
            setVideoInfoViewModel((VideoInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoInfoViewModel(@Nullable VideoInfoViewModel videoInfoViewModel) {
        // Sets 0x10, which is in every mask. All four LiveData slots are therefore re-registered
        // on the new model, and clickCommand is reread.
        this.videoInfoViewModel = videoInfoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is liveStatus, 1 is followedState, 2
        // is countText and 3 is feedsData.
        switch (localFieldId) {
            case 0:
                return onChangeLikedLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeFollowedLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCountLiveData((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeFeedLiveData((MutableLiveData<FeedsEntity>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLikedLiveData(MutableLiveData<Boolean> LikedLiveData, int fieldId) {
        // Only field id 0 marks the value dirty. A false result means the change schedules no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFollowedLiveData(MutableLiveData<Boolean> FollowedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCountLiveData(MutableLiveData<String> CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFeedLiveData(MutableLiveData<FeedsEntity> FeedLiveData, int fieldId) {
        // feedsData sets 0x8, which recomputes replies, praises, cover and scale type together,
        // because all of them come from the same entity.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are read and cleared in one locked step, so a change that lands during binding
        // starts a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoInfoViewModel videoInfoViewModel = this.videoInfoViewModel;
        int videoInfoViewModelFeedWidth = 0;
        Drawable videoInfoViewModelLikedBackground = null;
        int videoInfoViewModelFollowedVisible = 0;
        ImageSource<View> videoInfoViewModelFeedOnItemClickCommand = null;
        String videoInfoViewModelFeedPraise = null;
        String videoInfoViewModelCountGetVideoReplies = null;
        ImageView.ScaleType videoInfoViewModelFeedScaleTypeFitCenterScaleTypeCenterCrop = null;
        String videoInfoViewModelCountFormat = null;
        String videoInfoViewModelFeedCover = null;

        // 0x3f is the union of every input bit. The inner checks then pick the values that depend
        // on what changed.
        if ((dirtyFlags & 0x3f) != 0) {
            if ((dirtyFlags & 0x31) != 0) {
                LiveData videoInfoViewModelLiked = null;
                if (videoInfoViewModel != null) {
                    // read videoInfoViewModel.liveStatus
                    videoInfoViewModelLiked = videoInfoViewModel.liveStatus;
                }
                // Re-registering slot 0 each time moves the observer to the current model's
                // liveStatus, or drops it when the model is null.
                updateLiveDataRegistration(0, videoInfoViewModelLiked);

                // A null model, LiveData or value unboxes to false, so the unliked background is
                // used until liveStatus holds true.
                boolean videoInfoViewModelLikedGet = ViewDataBinding.safeUnbox(videoInfoViewModelLiked != null ? (Boolean) videoInfoViewModelLiked.getValue() : null);
                if ((dirtyFlags & 0x31) != 0) {
                    if (videoInfoViewModelLikedGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                videoInfoViewModelLikedBackground = (videoInfoViewModelLikedGet) ? ViewDataBinding.getDrawableFromResource(backgroundView, R.drawable.feed_liked_bg) : ViewDataBinding.getDrawableFromResource(backgroundView, R.drawable.feed_unliked_bg);
            }
            if ((dirtyFlags & 0x32) != 0) {
                LiveData videoInfoViewModelFollowed = null;
                if (videoInfoViewModel != null) {
                    // read videoInfoViewModel.followedState
                    videoInfoViewModelFollowed = videoInfoViewModel.followedState;
                }
                updateLiveDataRegistration(1, videoInfoViewModelFollowed);

                boolean videoInfoViewModelFollowedGet = ViewDataBinding.safeUnbox(videoInfoViewModelFollowed != null ? (Boolean) videoInfoViewModelFollowed.getValue() : null);
                if ((dirtyFlags & 0x32) != 0) {
                    if (videoInfoViewModelFollowedGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The mapping is inverted: true hides coverImage with GONE, while false or null
                // shows it.
                videoInfoViewModelFollowedVisible = videoInfoViewModelFollowedGet ? View.GONE : View.VISIBLE;
            }
            // clickCommand is a plain field, reread only on 0x10 or 0x20. The one command is
            // bound to all six click targets below.
            if ((dirtyFlags & 0x30) != 0 && videoInfoViewModel != null) {
                // read videoInfoViewModel.clickCommand
                videoInfoViewModelFeedOnItemClickCommand = videoInfoViewModel.clickCommand;
            }
            if ((dirtyFlags & 0x34) != 0) {
                LiveData videoInfoViewModelCount = null;
                if (videoInfoViewModel != null) {
                    // read videoInfoViewModel.countText
                    videoInfoViewModelCount = videoInfoViewModel.countText;
                }
                updateLiveDataRegistration(2, videoInfoViewModelCount);

                // read Integer.parseInt(videoInfoViewModel.count.getValue())
                int videoInfoViewModelCountInt = 0;
                try {
                    // Out-of-range input such as 2147483648 also throws here and falls back to 0,
                    // like a null or non-numeric value.
                    videoInfoViewModelCountInt = Integer.parseInt(videoInfoViewModelCount != null ? (String) videoInfoViewModelCount.getValue() : null);
                } catch (NumberFormatException e) {
                    // A null or non-numeric count is shown as 0.
                }
                videoInfoViewModelCountFormat = NumberFormatUtils.formatTenThousand(videoInfoViewModelCountInt);
            }
            if ((dirtyFlags & 0x38) != 0) {
                LiveData videoInfoViewModelFeed = null;
                if (videoInfoViewModel != null) {
                    // read videoInfoViewModel.feedsData
                    videoInfoViewModelFeed = videoInfoViewModel.feedsData;
                }
                updateLiveDataRegistration(3, videoInfoViewModelFeed);

                // Each step of the chain can be null. When the model, LiveData, value or its feed
                // is missing, height, width and both counts stay 0 and the cover stays null.
                FeedsEntity videoInfoViewModelFeedValue = null;
                if (videoInfoViewModelFeed != null) {
                    // read videoInfoViewModel.feed.getValue()
                    videoInfoViewModelFeedValue = (FeedsEntity) videoInfoViewModelFeed.getValue();
                }

                FeedEntity videoInfoViewModelFeedValueFeed = null;
                if (videoInfoViewModelFeedValue != null) {
                    // read videoInfoViewModel.feed.getValue().feed
                    videoInfoViewModelFeedValueFeed = videoInfoViewModelFeedValue.getFeed();
                }

                int videoInfoViewModelFeedHeight = 0;
                int videoInfoViewModelCountGetPraisesInt = 0;
                int videoInfoViewModelCountGetVideoRepliesInt = 0;
                if (videoInfoViewModelFeedValueFeed != null) {
                    // read videoInfoViewModel.feed.getValue().feed.height
                    videoInfoViewModelFeedHeight = videoInfoViewModelFeedValueFeed.getHeight();
                    // read videoInfoViewModel.feed.getValue().feed.praises
                    videoInfoViewModelCountGetPraisesInt = videoInfoViewModelFeedValueFeed.getPraises();
                    // read videoInfoViewModel.feed.getValue().feed.cover
                    videoInfoViewModelFeedCover = videoInfoViewModelFeedValueFeed.getCover();
                    // read videoInfoViewModel.feed.getValue().feed.width
                    videoInfoViewModelFeedWidth = videoInfoViewModelFeedValueFeed.getWidth();
                    // read videoInfoViewModel.feed.getValue().feed.video_replys
                    videoInfoViewModelCountGetVideoRepliesInt = videoInfoViewModelFeedValueFeed.getVideo_replys();
                }

                videoInfoViewModelFeedPraise = NumberFormatUtils.formatTenThousand(videoInfoViewModelCountGetPraisesInt);
                // landscape videos are fitted, portrait ones cropped
                boolean isScaleFitCenter = videoInfoViewModelFeedWidth > videoInfoViewModelFeedHeight;
                videoInfoViewModelCountGetVideoReplies = NumberFormatUtils.formatTenThousand(videoInfoViewModelCountGetVideoRepliesInt);
                if ((dirtyFlags & 0x38) != 0) {
                    if (isScaleFitCenter) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                videoInfoViewModelFeedScaleTypeFitCenterScaleTypeCenterCrop = (isScaleFitCenter) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
            }
        }

        // Each write is guarded by the same mask that computed its value, so a view is touched
        // only when one of its inputs changed or everything was invalidated.
        if ((dirtyFlags & 0x32) != 0) {
            this.coverImage.setVisibility(videoInfoViewModelFollowedVisible);
        }
        // Runs only on a new model or invalidate-all. A null model passes a null command to each
        // view.
        if ((dirtyFlags & 0x30) != 0) {
            ImageBindingAdapter.onClickCommand(this.coverImage, videoInfoViewModelFeedOnItemClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.favoriteIcon, videoInfoViewModelFeedOnItemClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.bottomLayout, videoInfoViewModelFeedOnItemClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.shareLayout, videoInfoViewModelFeedOnItemClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
            ImageBindingAdapter.onClickCommand(this.nameView, videoInfoViewModelFeedOnItemClickCommand, false);
            ImageBindingAdapter.onClickCommand(this.extraView, videoInfoViewModelFeedOnItemClickCommand, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0x31) != 0) {
            // Set only when liveStatus, the model or everything changed. A feed or count change
            // leaves the background alone.
            ViewBindingAdapter.setBackground(this.backgroundView, videoInfoViewModelLikedBackground);
        }
        if ((dirtyFlags & 0x38) != 0) {
            // replyView gets the feed's reply count and praiseView its praise count. Both fall
            // back to formatTenThousand(0) when there is no feed.
            TextViewBindingAdapter.setText(this.replyView, videoInfoViewModelCountGetVideoReplies);
            TextViewBindingAdapter.setText(this.praiseView, videoInfoViewModelFeedPraise);
            // With no feed, the scale type is CENTER_CROP and loadImage receives a null cover.
            this.videoCover.setScaleType(videoInfoViewModelFeedScaleTypeFitCenterScaleTypeCenterCrop);
            GlideBindingAdapters.loadImage(this.videoCover, videoInfoViewModelFeedCover, 0, 0.0f);
        }
        if ((dirtyFlags & 0x34) != 0) {
            // playCountView follows countText, not the feed entity, so it changes only on 0x4,
            // 0x10 or 0x20.
            TextViewBindingAdapter.setText(this.playCountView, videoInfoViewModelCountFormat);
        }
    }
}
