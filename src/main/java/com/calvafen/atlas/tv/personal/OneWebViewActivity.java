/*
 * Hosts one web page in a WebView with a title bar and a JavaScript bridge. Callers build the
 * launch Intent with getCollingIntent, which packs title, url and an isToken flag. initView reads
 * them back, configures the WebView, optionally stores the session token as a cookie for the
 * page's host, loads the URL and installs a chrome client that routes file chooser requests to the
 * pick dialog of ImageCompressor. The picked or captured image returns through onActivityResult,
 * is passed with its read angle to ImageUtils.rotateImage, and the resulting path answers the
 * pending WebView callback.
 */
package com.calvafen.atlas.tv.personal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.jsbridge.JsBridgeHelper;
import app.jsbridge.JsBridgeListenerAdapter;
import app.util.ImageCompressor;
import app.util.ImageUtils;
import app.util.UserSession;

import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivityOnewebviewBinding;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OneWebViewActivity
 */
public class OneWebViewActivity extends BaseActivity<ActivityOnewebviewBinding, WebViewViewModel> {
    /**
     * goBack drops the last entry and shows the entry before it as the title.
     */
    public List<String> titleList = new ArrayList<>();
    /**
     * onActivityResultAboveL handles only these two codes; any other code arriving with RESULT_OK
     * throws IllegalStateException.
     */
    public static final int PHOTO_REQUEST_CAMERA = 512;//拍照
    public static final int PHOTO_REQUEST_ALBUM = 1024;//从相册中选择
    public TextView tv_name;
    public String title;
    public String url;
    public boolean isToken;
    /**
     * Callback of the current file chooser request; it is answered once and then cleared, and a
     * new request first answers an older pending one with null.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public ImageCompressor avatarAndPhotoUtil;
    public JsBridgeHelper javaScriptHelp;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_onewebview;
    }

    @Override
    public int initVariableId() {
        return 72;
    }

    /**
     * Delegates with isToken false, so setTokenToUrl sets no cookie.
     */
    public static Intent getCollingIntent(Context activity, String title, String url) {
        return getCollingIntent(activity, title, url,false);
    }

    public static Intent getCollingIntent(Context activity, String title, String url,boolean isToken) {
        Intent intent = new Intent(activity, OneWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("isToken",isToken);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Reads the extras written by getCollingIntent, so the three keys must match those used there.
     */
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        url = bundle.getString("url");
        isToken = bundle.getBoolean("isToken");
    }

    @Override
    public void initView() {
        super.initView();
        initHeadView();
        initBaseView();
    }

    private void initHeadView() {
        getData();
        // setTitle returns the title TextView, kept so later code can change the title text.
        tv_name = binding.titleView.setTitle("");
        binding.titleView.setLeftImage2(R.drawable.ac_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the WebView history first and closes the activity only when no
                // earlier page exists.
                if (!binding.webView.canGoBack()) {
                    finish();
                } else {
                    goBack();
                }
            }
        });
        // Created here because initHeadView runs before initBaseView, so the compressor exists
        // before any page can ask openFileInput to show its pick dialog.
        avatarAndPhotoUtil = new ImageCompressor(this, null);
    }

    private void initBaseView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends each load to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        settings.setAllowFileAccessFromFileURLs(false);
        // Compatibility mode lets an https page load some http subresources; the call needs API
        // 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //          不同运行模式：  https中加载https和http内容 5.0以上可用
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        initJsBridge();
        binding.webView.setIWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the request, so such a page does not load; super
                // runs after the cancel.
                handler.cancel();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning super's value lets the WebView follow links inside itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("https://") || url.startsWith("http://")) {
                setTokenToUrl(url);
                binding.webView.loadUrl(url);
            } else {
                setTokenToUrl("http://" + url);
                binding.webView.loadUrl("http://" + url);
            }
        } else {
            // An empty URL returns before the title and chrome client are set, leaving a blank
            // page with no file chooser handling.
            ToastUtils.showToast("url地址有误！");
            return;
        }
        if (title != null) {
            tv_name.setText(title);
        }
        setWebState();

    }

    private void initJsBridge() {
        // The null check keeps one helper per activity even if this runs again.
        if (javaScriptHelp == null) {
            javaScriptHelp = new JsBridgeHelper(this, binding.webView);
            javaScriptHelp.setListener(new JsBridgeListenerAdapter() {
                @Override
                public void onSecondaryAction() {
                    super.onSecondaryAction();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        onActivityResultAboveL(requestCode, resultCode, data);
    }

    public void goBack() {
        binding.webView.goBack();
        // With two entries, the last is removed and the first becomes the title.
        if (titleList.size() > 0) {
            titleList.remove(titleList.size() - 1);
            tv_name.setText(titleList.get(titleList.size() - 1));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // A cancelled pick answers the pending callback with null and clears it.
        if (resultCode != RESULT_OK) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            return;
        }
        String imgPath = "";
        switch (requestCode) {
            case PHOTO_REQUEST_CAMERA:
                // The camera photo URI is read for its rotation angle, and rotateImage returns the
                // path that the page receives.
                int cameraDegree = ImageUtils.readDegree(avatarAndPhotoUtil.getPhotoUri().getPath());
                imgPath = ImageUtils.rotateImage(avatarAndPhotoUtil.getPhotoUri(), cameraDegree);

                break;
            case PHOTO_REQUEST_ALBUM:
                ImageUtils photoUtils = new ImageUtils();
                // The album result's content URI is resolved to a file path only to read the
                // angle; rotateImage still receives the URI.
                String path = photoUtils.getRealPath(this, data.getData());
                int albumDegree = ImageUtils.readDegree(path);
                imgPath = ImageUtils.rotateImage(data.getData(), albumDegree);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
        // The image is returned as a single file URI even when the page asked for several.
        Uri[] uris = new Uri[]{Uri.fromFile(new File(imgPath))};
        if (uris[0] != null) {
            mUploadCallbackAboveL.onReceiveValue(uris);
        }
        // Cleared so the next chooser request does not answer this one again.
        mUploadCallbackAboveL = null;
    }

    @SuppressLint("NewApi")
    public void openFileInput(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> mUploadCallbackAboveL, boolean selectMultiFile) {
        ValueCallback<Uri[]> mUploadCallbackBelow = this.mUploadCallbackAboveL;
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        this.mUploadCallbackAboveL = mUploadCallbackAboveL;
        avatarAndPhotoUtil.showPickDialog();
    }


    public void setWebState() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                boolean multi = fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE;
                openFileInput(null, filePathCallback, multi);
                // Returning true tells the WebView this activity will answer filePathCallback
                // itself.
                return true;
            }
        });
    }

    private void setTokenToUrl(String urlText) {
        if (isToken) {
            try {
                URL url = new URL(urlText);
                // CookieSyncManager is created before CookieManager is used and synced afterwards,
                // which older Android versions need to keep the cookie.
                CookieSyncManager.createInstance(this);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeSessionCookie();
                cookieManager.setCookie("http://" + url.getHost(), "token=" + UserSession.getInstance().getToken());
                CookieSyncManager.getInstance().sync();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bridge handler is released before the WebView is destroyed.
        if (javaScriptHelp != null) {
            javaScriptHelp.releaseHandler();
            javaScriptHelp = null;
        }
        binding.webView.destroy();
    }
}
