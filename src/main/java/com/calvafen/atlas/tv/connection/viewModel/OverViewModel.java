/*
 * Lets the user pick up to maxSelect tags from the cached tag list, then either follow or tag the
 * other call participant. loadTags reads the cached list and pushes it to tagsEvent and the
 * adapter. The grid click handler in bindGridView toggles tags and keeps selectedCount in step
 * with each entity's isSelect, and updateTitle shows how many picks remain. confirmCommand and
 * saveCommand both treat whichever of targetUserId and secondaryUserId is not the signed-in uid as
 * the other user, so both setters must run before either command fires.
 */
package com.calvafen.atlas.tv.connection.viewModel;

import com.calvafen.atlas.tv.R;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;
import app.client.core.tv.connection.adapter.UserTagAdapter;
import app.tv.connection.api.UserTagApi;
import app.util.AppConfigCache;
import app.util.UserSession;

import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.connection.entity.UserTagEntity;
import com.calvafen.atlas.tv.personal.service.FocusUtileViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OverViewModel extends FocusUtileViewModel<UserTagApi> {


    /**
     * Selection state lives on these entities, and the grid, the adapter and saveCommand all read
     * it from them.
     */
    public List<UserTagEntity> tags;
    /**
     * Upper bound on selected tags, enforced by the grid click handler.
     */
    public int maxSelect = 4;
    /**
     * Changed only by grid clicks, one step per toggle. updateTitle subtracts it from the limit.
     */
    public int selectedCount;
    public UserTagAdapter adapter;

    /**
     * Starts at "0" and becomes an empty string when the cache has no tags.
     */
    public MutableLiveData<String> tipText = new MutableLiveData<>("0");

    public MutableLiveData<Boolean> emptyVisible = new MutableLiveData<>(true);

    public ImageSource<View> closeCommand = new ImageSource<>(v -> {
        finish();
    });

    public ImageSource confirmCommand = new ImageSource(new CommandConsumer() {
        @Override
        public void call(Object o) {
            // Follows the participant who is not the signed-in user, comparing ids
            // case-insensitively.
            String tagId = targetUserId.equalsIgnoreCase(UserSession.getInstance().getUid2()) ? secondaryUserId : targetUserId;
            followUser(tagId);
        }
    });

    public ImageSource<View> saveCommand = new ImageSource<View>(new CommandConsumer<View>() {
        @Override
        public void call(View v) {
            // Joins the ids of selected tags in list order, with a comma before every id after the
            // first. For example, selected ids 3 and 7 give "3,7".
            StringBuilder ids = new StringBuilder();
            if (tags != null) {
                for (UserTagEntity it : tags) {
                    if (it.isSelect()) {
                        if (!TextUtils.isEmpty(ids.toString())) {
                            ids.append(",");
                        }
                        ids.append(it.getId());
                    }
                }
            }

            String tags = ids.toString();
            // With nothing selected the screen closes without a request.
            if (TextUtils.isEmpty(tags)) {
                finish();
                return;
            }

            // The signed-in user gives the tags (sender) to the other side of the call (receiver),
            // whichever of the two started it.
            String selfId = UserSession.getInstance().getUid2();
            String targetId = targetUserId.equalsIgnoreCase(selfId) ? secondaryUserId : targetUserId;
            // The screen closes whether the request succeeds or fails, and a failure first shows
            // the error text in a long toast.
            Disposable disposable = model.setUserTag(selfId, targetId, tags).compose(RxUtils.applySchedulers())
                    .subscribe(ret -> {
                        finish();
                    }, error -> {
                        ToastUtils.showLongToast(error.toString());
                        finish();
                    });
            addSubscribe(disposable);
        }
    });

    public GridView gridView;

    public SingleLiveEvent<List<UserTagEntity>> tagsEvent = new SingleLiveEvent<>();

    public String targetUserId;

    public String secondaryUserId;

    public OverViewModel(@NonNull Application application) {
        super(application);
        this.model = new UserTagApi();
    }

    /**
     * An empty or missing cache clears tipText and returns before the adapter or title are
     * touched. The adapter is refreshed only if setAdapter ran first.
     */
    public void loadTags() {
        tags = AppConfigCache.getInstance().getUserTagList();
        if (tags == null || tags.isEmpty()) {
            tipText.setValue("");
            return;
        }
        tagsEvent.setValue(tags);
        if (adapter != null) {
            adapter.setTags(tags);
            adapter.notifyDataSetChanged();
        }
        updateTitle();
    }

    public void updateTitle() {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        // The limit is the smaller of the tag count and maxSelect. For example, 10 tags with 1
        // selected shows 3 left, and 2 tags with none selected shows 2.
        int count = Math.min(tags.size(), maxSelect);
        tipText.setValue(getApplication().getString(R.string.call_tags_left, count - selectedCount));
    }

    public void setSecondaryUserId(String secondaryUserId) {
        this.secondaryUserId = secondaryUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setAdapter(UserTagAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindGridView(GridView gridView) {
        this.gridView = gridView;

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes tags directly, so the adapter must show the tags in the same
                // order.
                UserTagEntity tag = tags.get(position);
                if (tag.isSelect()) {
                    selectedCount--;
                    tag.setSelect(false);
                } else {
                    // At the limit, a new pick is refused with a toast and nothing changes.
                    // Deselecting is always allowed.
                    if (selectedCount >= maxSelect) {
                        ToastUtils.showToast(R.string.call_tag_limit);
                        return;
                    }
                    tag.setSelect(true);
                    selectedCount++;
                }
                adapter.notifyDataSetChanged();
                updateTitle();
            }

        });
    }

    @Override
    public void onFollowResult(boolean isSuccess) {
        if (isSuccess) {
            emptyVisible.setValue(false);
        }
    }
}
