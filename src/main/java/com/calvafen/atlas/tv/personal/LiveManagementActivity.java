/*
 * Shows a titled list of POBlackList entries that are built in place rather than loaded. initView
 * creates 20 items with the default header image URL and the same fixed name, fan count "88",
 * works count "99" and signature. It gives them to a BlackListAdapter in a vertical linear layout.
 * The view model supplies no data.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.ActivityLiveManagementBinding;
import com.calvafen.atlas.tv.personal.adapter.BlackListAdapter;
import com.calvafen.atlas.tv.po.POBlackList;

import java.util.ArrayList;
import java.util.List;

public class LiveManagementActivity extends BaseActivity<ActivityLiveManagementBinding, LiveManagementViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_management;
    }

    @Override
    public int initVariableId() {
        return 33;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.live_management_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);
        List<POBlackList> data = new ArrayList<>();
        // Each pass creates a separate object, so the 20 rows are distinct items even though they
        // start with identical fields.
        for (int i = 0; i < 20; i++) {
            POBlackList black = new POBlackList();
            black.setHeaderImg(TitanApplication.defaultImageUrl);
            black.setName("王二麻子");
            black.setFans("88");
            black.setWorks("99");
            black.setSignature("啥也不是");
            data.add(black);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new BlackListAdapter(this, data));
    }
}
