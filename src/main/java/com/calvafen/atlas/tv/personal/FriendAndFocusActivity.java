/*
 * Shows a titled screen with two swipeable pages of users, each a FriendsFragment built with list
 * type 0 (friends) or 1 (followers). Callers start it with the intent from createIntent: the
 * "type" extra picks the first page and the "name" extra becomes the title. The pager, the two tab
 * labels and updateTabStyle stay in step. A swipe reports the selected page to updateTabStyle, and
 * a tap on a label moves the pager, which then reports the selection the same way.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityFriendFocusBinding;
import com.calvafen.atlas.tv.personal.adapter.FriendPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class FriendAndFocusActivity extends BaseActivity<ActivityFriendFocusBinding, FriendAndFocusViewModel> {

    /**
     * Page to show first, read from the "type" extra: 0 is the friends page and 1 the focus page.
     */
    public int tabType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_friend_focus;
    }

    @Override
    public int initVariableId() {
        return 28;
    }

    @Override
    public void initView() {
        super.initView();
        // The extras are expected to hold "type" and "name" as written by createIntent. A missing
        // "type" reads as 0, the first page.
        Bundle extras = getIntent().getExtras();
        tabType = extras.getInt("type");
        binding.titleView.setTitle(extras.getString("name"));
        binding.titleView.setLeftImage(R.drawable.ac_back);

        List<FriendsFragment> fragments = new ArrayList<>();
        FriendsFragment fragment0 = FriendsFragment.newInstance(0);
        FriendsFragment fragment1 = FriendsFragment.newInstance(1);
        fragments.add(fragment0);
        fragments.add(fragment1);

        // With this behaviour only the visible fragment is moved to the resumed state, so the
        // hidden page stays paused.
        FriendPageAdapter pageAdapter = new FriendPageAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pageAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pageAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateTabStyle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        binding.viewPager.setCurrentItem(tabType);
        // Styled directly because the pager reports no selection when the requested page is
        // already current, as with type 0 on a fresh pager.
        updateTabStyle(tabType);
        binding.textFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.textFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Builds the intent that initView reads back; tabType should be 0 or 1 to match the two pages.
     */
    public static Intent createIntent(Context context, int tabType, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", tabType);
        bundle.putString("name", name);
        Intent intent = new Intent(context, FriendAndFocusActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Highlights the tab for index. With 0 the friends label takes the selected colour and only
     * the left divider shows; with 1 the focus label and the right divider do. Any other value
     * leaves both labels normal and both dividers hidden.
     */
    public void updateTabStyle(int index) {
        binding.textFriends.setTextColor(index == 0 ? ContextCompat.getColor(this, R.color.tab_text_selected) : ContextCompat.getColor(this, R.color.tab_text_normal));
        binding.textFocus.setTextColor(index == 1 ? ContextCompat.getColor(this, R.color.tab_text_selected) : ContextCompat.getColor(this, R.color.tab_text_normal));
        binding.viewDividerLeft.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        binding.viewDividerRight.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }
}
