/*
 * Builds the four tab fragments once per activity instance and switches between them by hiding the
 * current one and showing the chosen one, so each tab keeps its state while hidden. Tab clicks
 * from the bottom bar arrive through the NavigateListener callbacks, and opening the messages tab
 * or clearing its badge asks the view model to recount unread messages. The launching intent, and
 * any later one delivered to this instance, is checked for the incoming-call flag.
 */
package com.calvafen.atlas.tv.app.acitivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.BR;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.app.viewmodel.MainViewModel;
import com.calvafen.atlas.tv.connection.activity.AcceptVideoActivity;
import com.calvafen.atlas.tv.databinding.ActivityMainBinding;
import com.calvafen.atlas.tv.home.HomeFragment;
import com.calvafen.atlas.tv.im.activity.RecentContactsFragment;
import com.calvafen.atlas.tv.personal.PersonalFragment;
import com.calvafen.atlas.tv.publish.RecordActivity;
import com.calvafen.atlas.tv.samecity.fragment.SameCityFragment;
import com.calvafen.atlas.tv.view.NavigateBottomView;

/**
 * The main screen: the four tabs of NavigateBottomView (home feed, same city, messages, me), each
 * a fragment shown or hidden in flContent. An incoming call opened from its notification arrives
 * here with isShowAcceptVideoPage and goes on to AcceptVideoActivity.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel>
        implements NavigateBottomView.NavigateListener {
    /**
     * Indexed in bar order: 0 home, 1 same city, 2 messages, 3 me.
     */
    private final Fragment[] tabs = new Fragment[4];
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is not skipped as a repeat.
     */
    private int currentTab = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.mainViewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        return createViewModel(this, MainViewModel.class);
    }

    @Override
    public void initView() {
        binding.navigateView.setNavigateBottomClickListener(this);
        // The bar's centre frame opens the camera to record a video.
        binding.navigateView.binding.contentLayout.setOnClickListener(v -> startActivity(new Intent(this, RecordActivity.class)));
        tabs[0] = new HomeFragment();
        tabs[1] = new SameCityFragment();
        tabs[2] = new RecentContactsFragment();
        tabs[3] = new PersonalFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // After the activity is recreated the fragment manager already holds fragments under
            // "tab0".."tab3"; those replace the new instances so each tab is added only once.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                tabs[i] = restored;
            } else {
                transaction.add(R.id.flContent, tabs[i], "tab" + i);
            }
            // Every tab starts hidden; showTab then reveals one.
            transaction.hide(tabs[i]);
        }
        // Committed synchronously so the fragments exist before showTab runs its own transaction.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void initData() {
        showAcceptVideoPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, so later reads see this call flag rather
        // than the launching one.
        setIntent(intent);
        showAcceptVideoPage(intent);
    }

    private void showAcceptVideoPage(Intent intent) {
        if (intent != null && intent.getBooleanExtra("isShowAcceptVideoPage", false)) {
            startActivity(new Intent(this, AcceptVideoActivity.class));
        }
    }

    private void showTab(int index) {
        // Selecting the tab already shown does nothing, which also avoids a needless transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        transaction.show(tabs[index]).commitNow();
        currentTab = index;
    }

    @Override
    public void onFirstTabSelected(boolean isSelected) {
        showTab(0);
    }

    @Override
    public void onSecondTabSelected(boolean isSelected) {
        showTab(1);
    }

    @Override
    public void onThirdTabSelected(boolean isSelected) {
        showTab(2);
        // The count is recomputed each time the messages tab opens.
        viewModel.refreshUnreadCount();
    }

    @Override
    public void onFourthTabSelected(boolean isSelected) {
        showTab(3);
    }

    @Override
    public void onBadgeCleared() {
        // After the bar's badge is cleared the count is read again from the IM client.
        viewModel.refreshUnreadCount();
    }
}
