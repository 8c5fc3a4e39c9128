/*
 * Shows a grid of diamonds through a DiamondAdapter and reports clicks to a DiamondClickListener.
 * setDiamondData must run first, because the click handler and selectDiamond both index the same
 * diamonds list. A click is forwarded only when its position differs from selectedIndex and the
 * diamond's button state is not 560. The host then calls selectDiamond to move the selection,
 * which rewrites two button states and refreshes the grid.
 */
package com.calvafen.atlas.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.client.core.tv.connection.adapter.DiamondAdapter;

import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ConnectionBottomViewBinding;
import com.calvafen.atlas.tv.po.PODiamond;

import java.util.List;

public class ConnectionBottomView extends RelativeLayout {

    public ConnectionBottomViewBinding binding;
    public List<PODiamond.DiamondBean> diamonds;
    public DiamondAdapter adapter;
    /**
     * Starts at 0, so the first diamond counts as selected and ignores clicks until selectDiamond
     * moves the selection.
     */
    public int selectedIndex = 0;
    public DiamondClickListener clickListener;
    public ConnectionBottomView(Context context) {
        super(context);
        initView(context);
    }

    public ConnectionBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) binding.unbind();
    }

    public void setClickLisenter(DiamondClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDiamondData(List<PODiamond.DiamondBean> diamondBeans) {
        // Keeps the caller's list object, so selectDiamond later changes button states on the
        // caller's own elements.
        this.diamonds = diamondBeans;
        adapter.setDiamonds(diamonds);
        binding.gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.connection_bottom_view, this, true);
        binding.setBottomView(this);
        adapter = new DiamondAdapter(context);
        binding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes diamonds directly, so this list must be the one handed
                // to the adapter.
                PODiamond.DiamondBean diamond = diamonds.get(position);
                //已选中的或按钮状态为 560 的钻石不响应点击
                if (position != selectedIndex && diamond.getButtonState() != 560) {
                    Logger.e("diamond", "diamond:" + diamond.getNum());
                    if (clickListener != null) {
                        clickListener.onDiamondClick(diamond);
                    }
                }
            }
        });
    }

    /**
     * stype 为 true 时选中指定钻石，并把之前选中的钻石恢复为未选中状态
     *
     * @param selectedDiamond
     * @param stype
     */
    public void selectDiamond(PODiamond.DiamondBean selectedDiamond, boolean stype) {
        // With stype false the call does nothing: neither button states nor selectedIndex change.
        if (stype) {
            // indexOf matches by equals; a diamond missing from the list gives -1, and get(-1)
            // throws IndexOutOfBoundsException.
            int index = diamonds.indexOf(selectedDiamond);
            diamonds.get(index).setButtonState(163);
            diamonds.get(selectedIndex).setButtonState(491);
            selectedIndex = index;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 钻石列表内部点击接口
     */
    public interface DiamondClickListener {
        void onDiamondClick(PODiamond.DiamondBean diamond);
    }

}
