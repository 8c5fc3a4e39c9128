package com.calvafen.atlas.tv.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.net.ApiUrls;
import app.util.CacheUtils;
import app.util.UrlBuilder;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivitySettingBinding;

/**
 * Settings screen that shows the cache size, clears the cache and opens the help page.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {
    public Handler handler = new Handler();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return 52;
    }

    @Override
    public void initData() {
        super.initData();
        // Mode 1 only measures the cache, so opening the screen never clears anything.
        this.refreshCacheSize(1);
        this.binding.titleView.setTitle(this.getString(R.string.setting_title));
        this.binding.titleView.setLeftImage(R.drawable.ac_back);
        // Live management and the native feedback form have rows of their own.
        findViewById(R.id.setting_live_row).setOnClickListener(v -> startActivity(new Intent(this, LiveManagementActivity.class)));
        findViewById(R.id.setting_feedback_row).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        this.viewModel.cacheClearedEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Any mode other than 1 clears the cache, then shows the new size.
                SettingActivity.this.refreshCacheSize(2);
            }
        });
        this.viewModel.tipEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // The tip row is the black list's entry.
                SettingActivity.this.startActivity(new Intent(SettingActivity.this, BlackListActivity.class));
            }
        });
        this.viewModel.helpEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // The help page URL is the H5 base plus a fixed path, built with the current
                // language code.
                String url = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "app_h5/app_help.html", UrlBuilder.getLanguageCode());
                Intent intent = OneWebViewActivity.getCollingIntent(SettingActivity.this, SettingActivity.this.getString(R.string.setting_help), url);
                SettingActivity.this.startActivity(intent);
            }
        });
    }

    // mode 1 only shows the cache size, any other mode clears the cache first
    public void refreshCacheSize(final int mode) {
        (new Thread(new Runnable() {
            public void run() {
                // The new thread clears and measures the cache, then posts only setText back to
                // the looper the handler was created on, which is the thread that built this
                // activity. Any exception is swallowed, and the old size text stays.
                try {
                    if (mode != 1) {
                        CacheUtils.clearCache(SettingActivity.this.getApplication());
                    }

                    final String cacheSize = CacheUtils.getCacheSize(SettingActivity.this.getApplication());
                    SettingActivity.this.handler.post(new Runnable() {
                        public void run() {
                            SettingActivity.this.binding.versionText.setText(cacheSize);
                        }
                    });
                } catch (Exception e) {
                }
            }
        })).start();
    }
}
