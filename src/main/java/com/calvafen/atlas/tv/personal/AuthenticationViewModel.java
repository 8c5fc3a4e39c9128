/*
 * Sends identity photos and verification code requests through PersonalModel. uploadImage posts a
 * local file as a multipart form and keeps the returned URL in the field that matches its type.
 * requestVerifyCode asks for a code of kind "verify" and reports success or failure through
 * verifyResult, which the activity observes. Each request applies the shared schedulers and is
 * registered with addSubscribe so the base view model can dispose of it.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import app.personal.model.PersonalModel;
import app.net.BaseEntityObserver;

import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.po.POImgUrl;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 実名認証ViewModel
 */
public class AuthenticationViewModel extends BaseViewModel<PersonalModel> {

    /**
     * Each stays null until the upload for type 1, 2 or 3 succeeds.
     */
    public String firstImageUrl, secondImageUrl, thirdImageUrl;
    public SingleLiveEvent<Boolean> verifyResult = new SingleLiveEvent<>();

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public void uploadImage(String url, int type) {
        File file = new File(url);
        MultipartBody.Builder imgBuilder = new MultipartBody.Builder();
        imgBuilder.setType(MultipartBody.FORM);
        // The whole file becomes the "file" part, sent under its own file name with a fixed "kind"
        // of "cover".
        RequestBody pathBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        imgBuilder.addFormDataPart("file", file.getName(), pathBody);
        imgBuilder.addFormDataPart("kind", "cover");
        // The built body is split back into parts because the model takes a list of parts.
        List<MultipartBody.Part> datas = imgBuilder.build().parts();
        Observable<POImgUrl> observable = model.getUrlDataFiles(datas).compose(RxUtils.applySchedulers());
        BaseEntityObserver<POImgUrl> observer = new BaseEntityObserver<POImgUrl>() {
            @Override
            public void onSuccess(POImgUrl data) {
                Log.d("dev", data.getUrl());
                // Types other than 1 to 3 only log the URL.
                switch (type) {
                    case 1:
                        firstImageUrl = data.getUrl();
                        break;
                    case 2:
                        secondImageUrl = data.getUrl();
                        break;
                    case 3:
                        thirdImageUrl = data.getUrl();
                        break;
                }
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }

    public void requestVerifyCode(String phone) {
        Observable<Object> observable = model.getCode(phone, "verify").compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                verifyResult.setValue(true);
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling runs first; posting false then lets the activity
                // re-enable its code button.
                super.onError(throwable);
                verifyResult.setValue(false);
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }
}
