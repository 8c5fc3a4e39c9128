/*
 * A RelativeLayout that shows gifts in a grid through a GiftAdapter and reports the tapped gift to
 * a listener. setGiftList stores the list, hands it to the adapter and attaches the adapter to the
 * grid, while setEnter passes a value to the adapter and redraws. A tap looks up the gift by its
 * grid position in the stored list, so setGiftList and setClick must both have been called before
 * the grid is tapped.
 */
package com.calvafen.atlas.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.lib.core.ui.dialog.gift.GiftAdapter;

import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ItemGiftPageBinding;
import com.calvafen.atlas.tv.po.POGift;

import java.util.List;

public class GiftImageView extends RelativeLayout {

    public ItemGiftPageBinding binding;

    public GiftAdapter adapter;

    public List<POGift> gifts;

    public OnGiftClickListener clickListener;

    public interface OnGiftClickListener{
        void onGiftClick(POGift gift);
    }

    public GiftImageView(Context context) {
        super(context);
        init(context);
    }


    public void init(final Context context){
         binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_gift_page, this, true);

         adapter = new GiftAdapter(context);

         binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 clickListener.onGiftClick(gifts.get(position));
             }
         });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (binding != null){
            // Releases the data binding when the view leaves the window.
            binding.unbind();
        }
    }

    public void setClick(OnGiftClickListener giftClickListener){
        this.clickListener = giftClickListener;
    }

    public void setEnter(int enter){
        adapter.setEnter(enter);
        adapter.notifyDataSetChanged();
    }

    public void setGiftList(List<POGift> gifts){
        this.gifts = gifts;
        adapter.setGifts(gifts);
        // The adapter is attached to the grid here rather than in init, so the grid shows nothing
        // until the first list arrives.
        binding.gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public GiftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }



}
