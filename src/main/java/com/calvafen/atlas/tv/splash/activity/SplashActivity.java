/*
 * Full-screen launch screen that starts location, starts attribution tracking and then gates entry
 * on a fixed set of runtime permissions. initData starts location and AppsFlyer, then
 * checkPermissions either requests whatever is missing or goes straight to enterHome. The
 * permission result either closes the screen with a toast or calls enterHome, which asks the
 * ViewModel for config and the gift list. The ViewModel, not this class, decides when to leave the
 * screen.
 */
package com.calvafen.atlas.tv.splash.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.calvafen.atlas.common.base.BaseActivity;
import com.calvafen.atlas.common.utils.ToastUtils;
import com.calvafen.atlas.tv.R;
import com.calvafen.atlas.tv.databinding.ActivitySplashBinding;
import com.calvafen.atlas.tv.splash.viewmodel.SplashViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    /**
     * Every entry is checked on each launch, and the request lists only those that
     * getDeniedPermissions returns.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };

    @Override
    public void initParam() {
        super.initParam();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        // data binding variable id
        return 56;
    }

    @Override
    public SplashViewModel initViewModel() {
        return createViewModel(this, SplashViewModel.class);
    }

    @Override
    public void initData() {
        // Location starts before the permission check and again in enterHome; the ViewModel's
        // locationResolved flag keeps only the first fix across both starts.
        viewModel.startLocation2(this);
        initAppsFlyer();
        checkPermissions();
    }

    //===================app flyer start===================================================================================================================================

    /**
     * 初始化AppFlyer
     */
    public final void initAppsFlyer() {
        // All four conversion and attribution callbacks are empty, so no attribution data is used
        // by this screen.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
            }

            @Override
            public void onConversionDataFail(String s) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {
            }
        }, getApplicationContext());
        // Tracking starts right after init, on each creation of this screen.
        AppsFlyerLib.getInstance().startTracking(this);
    }

    //===================app flyer end=====================================================================================================================================

    //===================permission start==================================================================================================================================

    /**
     * 检查权限
     */
    public final void checkPermissions() {
        List<String> deniedPermissions = getDeniedPermissions(requiredPermissions);
        if (deniedPermissions.size() > 0) {
            // Request code 0 must match the check in onRequestPermissionsResult; the array holds
            // only the permissions still missing.
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), 0);
        } else {
            enterHome();
        }
    }

    /**
     * 获取权限的结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == 0) {
            boolean granted = allGranted(grantResults);
            // A single denial or an empty result shows a long toast and finishes the activity, so
            // the user has to relaunch to be asked again.
            if (!granted) {
                ToastUtils.showLongToast(R.string.basic_permission_tips);
                finish();
            } else {
                enterHome();
            }
        }
    }

    /**
     * 获取未赋予的权限
     */
    public final List<String> getDeniedPermissions(String[] permission) {
        List<String> denied = new ArrayList<>();
        for (String p : permission) {
            // A permission counts as denied when it is not granted, or when the system says a
            // rationale should be shown, which is the case after the user has refused it once.
            if (ContextCompat.checkSelfPermission(this, p)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, p)) {
                denied.add(p);
            }
        }
        return denied;
    }

    /**
     * 是否被全部赋予
     *
     * @return 授权结果
     */
    public final boolean allGranted(int[] results) {
        // An empty results array counts as not granted. Android delivers empty arrays when the
        // request is interrupted.
        if (results.length == 0) {
            return false;
        }
        // Returns false at the first result that is not PERMISSION_GRANTED, e.g. {GRANTED, DENIED}
        // gives false.
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    //=====================permission end==================================================================================================================================

    /**
     * 进入首页
     */
    public final void enterHome() {
        // Navigation comes from loadConfig, through the banner countdown or its error path;
        // loadGiftList only fills the gift cache.
        viewModel.startLocation2(this);
        // 请求配置
        viewModel.loadConfig();
        // 请求礼物列表
        viewModel.loadGiftList();
    }
}
