package app.lib.core.ui.dialog.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.image.ImageLoader;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.GiftPageItemBinding;
import com.calvafen.atlas.tv.po.POGift;

import java.util.List;

/**
 * Cells of one gift page: icon, name and price of each gift; the cell of the selected gift
 * (giftid given to setEnter) shows its selection mark.
 */
public class GiftAdapter extends BaseAdapter {

    public Context context;
    public List<POGift> gifts;
    /** giftid of the selected gift, -1 when none is selected. */
    public int enter = -1;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list; the caller notifies the adapter.
     */
    public void setGifts(List<POGift> gifts) {
        this.gifts = gifts;
    }

    public void setEnter(int enter) {
        this.enter = enter;
    }

    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftPageItemBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gift_page_item, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(R.layout.gift_page_item, binding);
        } else {
            binding = (GiftPageItemBinding) convertView.getTag(R.layout.gift_page_item);
        }
        POGift gift = gifts.get(position);

        binding.gitNameView.setText(gift.getName());
        binding.priceView.setText(String.valueOf(gift.getPrice()));
        ImageLoader.getInstance().loadUrl(gift.getImage(), binding.giftView);
        binding.selectView.setVisibility(gift.getGiftid() == enter ? View.VISIBLE : View.GONE);

        return convertView;
    }
}
