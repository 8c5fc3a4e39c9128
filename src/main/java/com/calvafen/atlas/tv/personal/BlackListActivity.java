/*
 * Shows a block list in a vertical RecyclerView through BlackListAdapter. The list is built here
 * rather than loaded: it holds twenty entries, each with the application's default image URL and
 * the same fixed name, fan count, works count and signature.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.databinding.ActivityBlacklistBinding;
import com.calvafen.atlas.tv.personal.adapter.BlackListAdapter;
import com.calvafen.atlas.tv.po.POBlackList;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity<ActivityBlacklistBinding, BlackListViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_blacklist;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.black_list_title));
        binding.titleView.setLeftImage(R.drawable.ac_back);

        List<POBlackList> dataList = new ArrayList<>();
        // Each pass adds an identical entry; the counts are set as strings, which is the type the
        // setters take.
        for (int i = 0; i < 20; i++) {
            POBlackList blackList = new POBlackList();
            blackList.setHeaderImg(TitanApplication.defaultImageUrl);
            blackList.setName("王二麻子");
            blackList.setFans("88");
            blackList.setWorks("99");
            blackList.setSignature("啥也不是");
            dataList.add(blackList);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity and the finished list in a single call.
        binding.recyclerView.setAdapter(new BlackListAdapter(this, dataList));

    }
}
