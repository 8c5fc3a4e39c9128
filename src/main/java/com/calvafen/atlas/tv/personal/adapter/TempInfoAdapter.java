/*
 * Shows feed entries as cover cards sized from the screen width. createBinding fixes each card's
 * width and height once, when the binding is inflated. bindItem fills in the feed, the cover image
 * and the praise count, then hooks up the click. A tap gives the listener both the position and
 * the whole item list, so the receiver gets the full list along with the index.
 */
package com.calvafen.atlas.tv.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.image.ImageLoader;

import com.torlavex.tv.data.FeedsEntity;
import com.calvafen.atlas.common.utils.DeviceUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemTempinfoBinding;
import com.calvafen.atlas.tv.widget.adapter.BaseRecycleAdapter;

import java.util.List;

public class TempInfoAdapter extends BaseRecycleAdapter<FeedsEntity, ItemTempinfoBinding> {
    public ItemTempinfoBinding lastBinding;
    public TempInfoClickListener listener;

    public TempInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemTempinfoBinding createBinding(ViewGroup parent) {
        lastBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_tempinfo, parent, false);
        // Each item is a third of the screen wide, with a 2:3 width-to-height ratio
        LinearLayout.LayoutParams containerParam = (LinearLayout.LayoutParams) lastBinding.playerContainer.getLayoutParams();
        // Integer division, so a 1080-pixel-wide screen gives a width of 360.
        containerParam.width = DeviceUtils.getScreenWidth(context) / 3;
        // Continuing the example, 360 * 3 / 2 = 540. Multiplying before dividing keeps more
        // precision, so a width of 361 gives 1083 / 2 = 541.
        containerParam.height = containerParam.width * 3 / 2;
        // The cast above requires playerContainer to sit inside a LinearLayout, otherwise it
        // throws ClassCastException.
        lastBinding.getRoot().setLayoutParams(containerParam);
        return lastBinding;
    }

    @Override
    public void bindItem(List<FeedsEntity> items, int position, ItemTempinfoBinding binding) {
        FeedsEntity entity = items.get(position);
        binding.setFeedEntity(entity.getFeed());
        ImageLoader.getInstance().loadUrl(entity.getFeed().getCover(), binding.pphoto);
        // Shows the praise count as plain decimal text.
        binding.tvSummary.setText(entity.getFeed().getPraises() + "");
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the same list reference used for binding, along with the
                // position captured at bind time.
                listener.onItemClick(position, items);
            }
        });
    }

    public interface TempInfoClickListener {
        public void onItemClick(int position, List<FeedsEntity> items);
    }

    public void setListener(TempInfoClickListener listener) {
        this.listener = listener;
    }
}
