/*
 * Feeds a list of TopUpCenterViewModel.RechargeItemViewModel rows into an AdapterView, inflating
 * top_up_item through data binding and binding one item per row. Recycled rows keep their binding
 * in a ViewHolder stored as the view's tag, so inflation happens only when no convertView is
 * offered.
 */
package app.personal.topup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.TopUpItemBinding;
import com.calvafen.atlas.tv.personal.topupcenter.viewmodel.TopUpCenterViewModel;

import java.util.List;

public class TopUpAdapter extends BaseAdapter {

    public List<TopUpCenterViewModel.RechargeItemViewModel> items;
    public Context context;

    public TopUpAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged.
     */
    public void setItems(List<TopUpCenterViewModel.RechargeItemViewModel> list) {
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view never asks getView to index a null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        TopUpItemBinding binding = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.top_up_item, parent, false);
            convertView = binding.getRoot();
            viewHolder.binding = binding;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            binding = viewHolder.binding;
        }

        binding.setItem(items.get(position));
        return convertView;
    }

    public class ViewHolder {
        public TopUpItemBinding binding;
    }

}
