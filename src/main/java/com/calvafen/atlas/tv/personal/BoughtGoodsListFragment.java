/*
 * Shows the signed-in user's purchased goods in a list view backed by a nested adapter. initView
 * creates an empty adapter, starts a load through the view model and observes the view model's
 * boughtGoods event. Each non-empty result replaces the adapter data and shows the list, while a
 * null or empty result hides it. The adapter binds each item's image, name and date range, and
 * picks one of three action states from the expiry and used flags. reloadData repeats the same
 * load, and its result arrives through the observer already registered.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.ui.adapter.BaseListAdapter;
import app.util.AppConfigCache;
import app.util.TimeUtils;
import app.image.ImageLoader;

import com.torlavex.tv.data.BoughtGoodsEntity;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.BoughtGoodsListLayoutBinding;

import java.text.MessageFormat;
import java.util.List;

public class BoughtGoodsListFragment extends BaseFragment<BoughtGoodsListLayoutBinding,BoughtGoodsListViewModel> {

    /**
     * Created in initView; setupListeners and the observer both use it, so it must exist before
     * either of them runs.
     */
    public GoodsAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.bought_goods_list_layout;
    }

    @Override
    public int initVariableId() {
        return BR.bought;
    }

    /**
     * Only starts a new request; the result is delivered to the boughtGoods observer that initView
     * registered, so no extra wiring is needed here.
     */
    public void reloadData() {
        viewModel.loadBoughtGoods();
    }

    /**
     * Must run after the adapter is created, since it calls adapter.setItemClickListener. Because
     * that listener is non-null, getView tags every action button with its item and attaches this
     * one listener to it.
     */
    public final void setupListeners() {
        adapter.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BoughtGoodsEntity.BoughtGoods goods = (BoughtGoodsEntity.BoughtGoods)parent.getItemAtPosition(position);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Starts with no data; rows appear only when the observer below calls updateData.
        adapter = new GoodsAdapter(null);
        binding.listView.setAdapter(adapter);

        viewModel.loadBoughtGoods();

        setupListeners();

        viewModel.boughtGoods.observe(this, new Observer<BoughtGoodsEntity>() {
            @Override
            public void onChanged(@Nullable BoughtGoodsEntity boughtGoodsEntity) {
                // A null entity, a null list or an empty list all hide the list view; updateData
                // is not called then, so the adapter keeps whatever rows it had before.
                if (boughtGoodsEntity != null && boughtGoodsEntity.getList() != null && !boughtGoodsEntity.getList().isEmpty()) {
                    binding.listView.setVisibility(View.VISIBLE);

                    adapter.updateData(boughtGoodsEntity.getList());
                } else {
                    binding.listView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Inner, not static, so getView can call the fragment's getString for labels.
     */
    public class GoodsAdapter extends BaseListAdapter<BoughtGoodsEntity.BoughtGoods> {

        /**
         * One listener is shared by every row; each action button's tag holds its row's item, so
         * the listener can tell which item was pressed.
         */
        public View.OnClickListener itemClickListener;
        public GoodsAdapter(List<BoughtGoodsEntity.BoughtGoods> data) {
            super(data);
        }

        public void setItemClickListener(View.OnClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public DataChangedListener getDataChangedListener() {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsViewHolder holder = null;
            View itemView = null;
            // A new row inflates the item layout and caches its child views in a holder stored as
            // the view's tag. A recycled row reuses that holder, so findViewById runs once per row
            // view rather than once per bind.
            if (convertView == null) {
                holder = new GoodsViewHolder();

                itemView = View.inflate(parent.getContext(), R.layout.bought_goods_item_layout, null);
                holder.image = (BaseImageView)itemView.findViewById(R.id.item_image);
                holder.title = (TextView)itemView.findViewById(R.id.item_title);
                holder.date = (TextView)itemView.findViewById(R.id.item_date);
                holder.actionButton = (TextView)itemView.findViewById(R.id.tv_buy);
                // 过期
                holder.statusText = (TextView)itemView.findViewById(R.id.item_status);

                itemView.setTag(holder);
            } else {
                holder = (GoodsViewHolder) convertView.getTag();
                itemView = convertView;
            }

            BoughtGoodsEntity.BoughtGoods item = (BoughtGoodsEntity.BoughtGoods) getItem(position);
            // load image
            ImageLoader.getInstance().loadUrl(item.getImage(), holder.image);
            holder.title.setText(item.getName());
            // Both timestamps are parsed with the "yy-MM-dd" pattern, reformatted with
            // "yyyy-MM-dd", and passed as the first and second arguments of the format_date_range
            // string.
            holder.date.setText(MessageFormat.format(getString(R.string.format_date_range),
                    TimeUtils.formatDate(TimeUtils.parseDate(item.getAddtime(), "yy-MM-dd"),"yyyy-MM-dd"),
                    TimeUtils.formatDate(TimeUtils.parseDate(item.getExpiretime(), "yy-MM-dd"),"yyyy-MM-dd")));
            // Expiry is checked first against the app's cached current time, so an expired item
            // shows only the status text even if it is also marked used. Otherwise, a used item
            // shows the button unselected with the use label, and any other item shows it selected
            // with the buy label. Each branch sets both visibilities because recycled views keep
            // the previous row's state.
            if (item.isExpire(AppConfigCache.getInstance().getCurrentTimeMillis())) {
                holder.actionButton.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
            } else if (item.isUsed()) {
                // 使用
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.actionButton.setText(getString(R.string.goods_use));
                holder.actionButton.setSelected(false);
            } else {
                // 选中
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.actionButton.setSelected(true);
                holder.actionButton.setText(getString(R.string.goods_buy));
            }
            // When no listener is set, a recycled button keeps the tag and listener it had before.
            if (itemClickListener != null) {
                holder.actionButton.setTag(item);
                holder.actionButton.setOnClickListener(itemClickListener);
            }
            return itemView;
        }


        public class GoodsViewHolder {
            public BaseImageView image;
            public TextView title;
            public TextView date;
            public TextView actionButton;
            public TextView statusText;
        }
    }
}
