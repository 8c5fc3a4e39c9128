/*
 * Hosts a two-tab video pager whose tab strip is linked to a ViewPager backed by
 * VideoPagerAdapter. It opens on the second tab and keeps categoryId in step with the selected
 * page (page 0 gives 16, page 1 gives 17). A touch listener on each tab view posts
 * POShowFollowUserEvent when the first tab is pressed while already shown. Tab views are read by
 * reflection because TabLayout.Tab does not expose them here.
 */
package com.calvafen.atlas.tv.home.feed;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvafen.atlas.common.base.BaseFragment;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.tv.databinding.FragmentVideopagerBinding;
import com.calvafen.atlas.tv.home.adapter.VideoPagerAdapter;
import com.calvafen.atlas.tv.po.event.POShowFollowUserEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

public class VideoPagerFragment extends BaseFragment<FragmentVideopagerBinding, BaseViewModel> {

    public VideoPagerAdapter adapter;
    /**
     * The array order fixes page indexes: 0 is the first title, 1 the second.
     */
    public String[] tabTitles = new String[]{"关注", "推荐"};
    /**
     * Starts at 17, matching the default selection of page 1.
     */
    public int categoryId =17;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_videopager;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();


        adapter = new VideoPagerAdapter(getChildFragmentManager(), tabTitles);
        // Turns off overscroll glow on any RecyclerView child the pager already has; this runs
        // before the adapter is set.
        if(binding.viewPager.getChildCount()>0){
            for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
                if (binding.viewPager.getChildAt(i) instanceof RecyclerView){
                    ((RecyclerView)binding.viewPager.getChildAt(i)).setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
            }
        }
        binding.viewPager.setAdapter(adapter);

        // tabTitles.length - 1 is 1 for two titles, the same page the later setCurrentItem(1)
        // picks.
        binding.viewPager.setCurrentItem(tabTitles.length - 1, false);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public int scrollPosition = 0;
            // Set when the listener is created, after the pager has moved to page 1.
            public int lastPosition = binding.viewPager.getCurrentItem();

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is idle; if a settled swipe stays on the same page as before at index 0
                // or the last index, the user pushed past an edge. Example: on page 0, a left
                // swipe reports position 0, so both values are 0 and the leftmost case logs.
                if (state == 0) {
                    if (scrollPosition == lastPosition) {

                        if (scrollPosition == 0) {
                            Logger.d("TAG1", "到达最左一个继续往左滑....");

                        } else if (scrollPosition == adapter.getCount() - 1) {
                            Log.d("TAG1", "到达最右一个继续往右滑....");

                        }
                    }
                    lastPosition = scrollPosition;

                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;


            }

            @Override
            public void onPageSelected(int position) {
                // Maps page 0 to category 16 and page 1 to category 17; other positions leave it
                // unchanged.
                if(position==0){
                    categoryId = 16;
                }else if(position ==1){
                    categoryId = 17;
                }
            }
        });

        //默认选中第二个
        binding.viewPager.setCurrentItem(1, false);

        //为TabLayout添加tab名称
        for (String title : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        // Links tab selection to the pager; the tab views tagged below are those present after
        // this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //已选中第一个Tab时再次按下它,发送显示关注用户的事件
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        // The tag is the tab index set in the loop below. Returning true on
                        // ACTION_DOWN consumes the touch, so the already-selected first tab posts
                        // the event instead of reselecting; every other touch returns false.
                        int pos = (int) v.getTag();
                        if(pos == 0 && binding.viewPager.getCurrentItem()==0){
                            POShowFollowUserEvent followEvent = new POShowFollowUserEvent();
                            EventBus.getDefault().post(followEvent);
                            return true;
                        }
                }
                return false;
            }
        };
        // Runs after setupWithViewPager so the tags and listeners land on the final tab views.
        for (int i=0;i<binding.tabLayout.getTabCount();i++){
            View tabView = getTabView(binding.tabLayout,i);
            if (tabView!=null){
                tabView.setTag(i);
                tabView.setOnTouchListener(onTouchListener);
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Returns the tab's view via reflection on TabLayout.Tab's private "view" field, or null when
     * no tab exists at that index; it depends on the library keeping that field name.
     */
    public  View getTabView(TabLayout tabLayout, int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab == null) {
            return null;
        }
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }
}
