/*
 * About screen: it sets the title and back icon, builds localized privacy and user agreement page
 * URLs, and opens each page in OneWebViewActivity when AboutViewModel fires the matching event.
 */
package com.calvafen.atlas.tv.personal;

import com.calvafen.atlas.tv.R;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.net.ApiUrls;
import app.util.UrlBuilder;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.tv.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setTitle(getString(R.string.about_title_text));
        binding.titleView.setLeftImage(R.drawable.ac_back);

        // Each URL appends a page name to the H5 base and adds the current language code. Both are
        // computed once here, and the observers open these captured values later.
        String privacyUrl = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "privacy.php", UrlBuilder.getLanguageCode());
        String agreementUrl = UrlBuilder.buildUrl(ApiUrls.getH5Url() + "user_agreement.php", UrlBuilder.getLanguageCode());

        // The event payload is ignored; every emission opens the page again.
        viewModel.privacyEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                startActivity(OneWebViewActivity.getCollingIntent(AboutActivity.this, getString(R.string.about_privacy), privacyUrl));
            }
        });
        viewModel.agreementEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                startActivity(OneWebViewActivity.getCollingIntent(AboutActivity.this, getString(R.string.about_agreement), agreementUrl));
            }
        });
    }
}
