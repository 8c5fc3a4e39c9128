/*
 * Shows the store's goods as a two-level list that stays expanded: each GoodsEntity is a group
 * header and its Goods are the rows. initView creates an empty adapter, asks GoodsListViewModel to
 * fetch the store and listens on its storeGoodsListEvent. Each delivered entity replaces the
 * adapter's groups and expands all of them; a null entity or a null list hides the list view
 * instead. Group clicks are consumed, so the groups stay open.
 */
package com.calvafen.atlas.tv.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torlavex.tv.data.Goods;
import com.torlavex.tv.data.GoodsEntity;
import com.torlavex.tv.data.StoreGoodsListEntity;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.widget.BaseImageView;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.GoodsListLayoutBinding;

import app.ui.expandable.GroupedExpandableAdapter;
import app.image.ImageLoader;

import java.util.List;

public class GoodsListFragment extends BaseFragment<GoodsListLayoutBinding, GoodsListViewModel> {

    /**
     * Created with no items in initView; rows appear only after the view model publishes a result.
     */
    public GoodsExpandableAdapter adapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.goods_list_layout;
    }

    @Override
    public int initVariableId() {
        return 30;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new GoodsExpandableAdapter(null);
        binding.expandableList.setAdapter(adapter);
        viewModel.loadGoods(adapter);
        setupListeners();
        viewModel.storeGoodsListEvent.observe(this, new Observer<StoreGoodsListEntity>() {
            @Override
            public void onChanged(StoreGoodsListEntity event) {
                // A null entity or a null group list hides the whole list rather than showing an
                // empty one.
                if (event == null || event.getList() == null) {
                    binding.expandableList.setVisibility(View.GONE);
                } else {
                    binding.expandableList.setVisibility(View.VISIBLE);
                    adapter.setItems(event.getList());

                    // Every group is expanded after each update, so three groups, for example,
                    // show all their goods at once with no header taps.
                    int groupCount = event.getList().size();
                    for (int i = 0; i < groupCount; i++) {
                        binding.expandableList.expandGroup(i);
                    }
                }
            }
        });
    }

    public final void setupListeners() {
        // Returning false leaves child clicks unhandled, so a tap on a goods row triggers nothing
        // here.
        binding.expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
        binding.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true marks the click as handled, so the list view neither collapses nor
            // expands the group. Together with the expandGroup calls above, this keeps every group
            // open.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Requests the store again; the result arrives through the observer set up in initView and
     * replaces the groups.
     */
    public void loadGoods() {
        viewModel.loadGoods(adapter);
    }

    /**
     * Binds GoodsEntity groups and their Goods children to inflated rows, keeping each row's
     * holder in the view tag.
     */
    public class GoodsExpandableAdapter extends GroupedExpandableAdapter<GoodsEntity, Goods> {

        public GoodsExpandableAdapter(List<GoodsEntity> items) {
            super(items);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final ChildViewHolder holder;
            // A recycled row already carries its holder in its tag, so the findViewById lookups
            // run once per inflated row.
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = View.inflate(getActivity(), R.layout.goods_child_item, null);
                holder.imageView = convertView.findViewById(R.id.image_logo);
                holder.nameView = convertView.findViewById(R.id.text_goods_name);
                holder.remarkView = convertView.findViewById(R.id.text_goods_remark);
                holder.priceView = convertView.findViewById(R.id.text_goods_price);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            Goods goods = (Goods) getChild(groupPosition, childPosition);
            ImageLoader.getInstance().loadUrl(goods.getImage(), holder.imageView);
            holder.nameView.setText(goods.getName());
            // Price and unit are joined with a slash: price 12 and unit "kg" show as "12 / kg".
            holder.priceView.setText(goods.getPrice() + " / " + goods.getUnit_str());
            holder.remarkView.setText(goods.getRemark());
            return convertView;
        }

        @Override
        public List<Goods> getChildren(int groupPosition) {
            // A group's children are that GoodsEntity's own list, so the child count follows that
            // list.
            return ((GoodsEntity) getGroup(groupPosition)).getList();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final GroupViewHolder holder;
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = View.inflate(getActivity(), R.layout.goods_group_item, null);
                holder.titleView = convertView.findViewById(R.id.text_group_title);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            GoodsEntity group = (GoodsEntity) getGroup(groupPosition);
            holder.titleView.setText(group.getName());
            return convertView;
        }

        @Override
        public DataChangeListener getChangeListener() {
            // No change listener is supplied to the base adapter.
            return null;
        }

        public class ChildViewHolder {
            public BaseImageView imageView;
            public TextView nameView;
            public TextView remarkView;
            public TextView priceView;
        }

        public class GroupViewHolder {
            public TextView titleView;
        }
    }
}
