/*
 * Feeds a list of diamond options to an AdapterView and binds each one to a domm_item view through
 * data binding. Rows are recycled through a holder stored as the view's tag. Every bind first
 * restores the default text color, icon and background, then overrides them according to the
 * item's button state.
 */
package app.client.core.tv.connection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.DommItemBinding;
import com.calvafen.atlas.tv.po.PODiamond;

import java.util.List;

public class DiamondAdapter extends BaseAdapter {
    public Context context;
    public List<PODiamond.DiamondBean> diamonds;

    /**
     * Stores the given list reference as is, so later edits to that list show up on the next
     * getView.
     */
    public void setDiamonds(List<PODiamond.DiamondBean> diamonds) {
        this.diamonds = diamonds;
    }

    public DiamondAdapter(Context context) {
        this.context = context;
    }


    @Override
      public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setDiamonds is
        // called.
        return diamonds == null ? 0 : diamonds.size();
    }

    @Override
    public Object getItem(int position) {
        return diamonds.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiamondViewHolder holder;
        DommItemBinding binding;
        // A new row inflates the binding and stores it in a holder set as the view's tag; a
        // recycled row reads the binding back from that tag.
        if(convertView == null){
            holder = new DiamondViewHolder();
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.domm_item, parent, false);
            convertView = binding.getRoot();
            holder.binding = binding;
            convertView.setTag(holder);
        } else {
            holder = (DiamondViewHolder)convertView.getTag();
            binding = (DommItemBinding)holder.binding;
        }
        PODiamond.DiamondBean item = diamonds.get(position);

        LinearLayout layout = binding.itemLayout;
        TextView textView = binding.titleText;
        ImageView textIcon = binding.iconView;

        // Defaults are reset on every bind because a recycled row may still show the selected or
        // disabled look of the item it held before.
        textView.setText(String.valueOf(item.getNum()));
        textView.setTextColor(getColor(R.color.tab_text_selected));
        textIcon.setImageResource(R.drawable.call_option_diamond);
        layout.setBackgroundResource(R.drawable.call_option_bg);

        // State 163 changes only the background to the selected one. State 560 switches text
        // color, icon and background to their disabled forms. Any other value keeps the defaults.
        // For example, an item with num 50 and state 560 shows "50" in the disabled color with the
        // disabled icon.
        switch (item.getButtonState()) {
            case 163:
                layout.setBackgroundResource(R.drawable.call_option_bg_selected);
                break;
            case 560:
                textView.setTextColor(getColor(R.color.call_option_text_disabled));
                textIcon.setImageResource(R.drawable.call_option_diamond_disabled);
                layout.setBackgroundResource(R.drawable.call_option_bg_disabled);
                break;
        }

        return convertView;
    }

    public final int getColor(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static class DiamondViewHolder {
        public ViewDataBinding binding;
    }
}
