/*
 * Backs the profile screen. Each tappable row has an ImageSource command whose consumer fires a
 * SingleLiveEvent for the activity to handle. submitUserData posts gender, location, birth and,
 * once an upload has finished, the avatar URL as JSON; on success it copies those values into the
 * session user and finishes. uploadAvatar sends the picked file as multipart form data and stores
 * the returned URL in avatarUrl, so the upload must finish before a save for the new avatar to be
 * included.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.binding.command.CommandConsumer;
import app.personal.model.PersonalModel;
import app.net.BaseEntityObserver;
import app.util.UserSession;

import com.torlavex.tv.data.UserInfoBeen;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户数据页面的ViewModel
 */

public class UserDataViewModel extends BaseViewModel<PersonalModel> {
    /**
     * The String events carry an empty string; observers react only to the event firing.
     */
    public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>();
    /**
     * Carries which field to edit, which the activity passes on as the "type" extra.
     */
    public SingleLiveEvent<Integer> fixDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> genderEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> locationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> birthdayEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> authEvent = new SingleLiveEvent<>();
    /**
     * Null until an avatar upload succeeds; while it is empty, submissions leave the avatar out.
     */
    public String avatarUrl;

    public UserDataViewModel (@NonNull Application application) {
        super(application);
        model = new PersonalModel();
    }

    public ImageSource refreshCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            refreshEvent.setValue("");
        }
    });
    public ImageSource authCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            authEvent.setValue("");
        }
    });

    /**
     * Requests the edit screen with type 1; editThirdCommand does the same with type 3.
     */
    public ImageSource editFirstCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            fixDataEvent.setValue(1);
        }
    });

    /**
     * The consumer is empty, so calling this command has no effect.
     */
    public ImageSource noopCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {

        }
    });

    public ImageSource editThirdCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            fixDataEvent.setValue(3);
        }
    });

    public ImageSource genderCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            genderEvent.setValue("");
        }
    });

    public ImageSource locationCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            locationEvent.setValue("");
        }
    });

    public ImageSource birthdayCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call (Object parameter) {
            birthdayEvent.setValue("");
        }
    });

    public void submitUserData (final String gender, final String location, final String birth, String token) {
        // The map is turned into JSON by JSONObject. For example, gender "M" with a location and a
        // birth date and no uploaded avatar gives an object with exactly the keys gender, location
        // and birth.
        Map<String, Object> params = new ArrayMap<>();
        params.put("gender", gender);
        params.put("location", location);
        params.put("birth", birth);
        // The avatar is included only after uploadAvatar has stored a non-empty URL.
        if (!TextUtils.isEmpty(avatarUrl)) {
            params.put("avatar", avatarUrl);
        }
        JSONObject jsonObject = new JSONObject(params);
        Observable observable = model.updateUserInfo(jsonObject.toString(), token)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<Object> observer = new BaseEntityObserver<Object>() {
            @Override
            public void onSuccess (Object response) {
                // The session user is changed only after the server accepts the update, and is
                // then written back through UserSession before the screen is finished.
                UserInfoBeen userInfoBeen = UserSession.getInstance().getUser();
                userInfoBeen.setGender(gender);
                userInfoBeen.setLocation(location);
                userInfoBeen.setBirth(birth);
                if (!TextUtils.isEmpty(avatarUrl)) {
                    userInfoBeen.setAvatar(avatarUrl);
                }
                UserSession.getInstance().saveUser(userInfoBeen);
                finish();
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }

    public void uploadAvatar (String path) {
        File file = new File(path);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        // The whole file becomes the body of the "file" part, with its own name as the filename,
        // next to a "kind" field set to "avatar".
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        multipartBuilder.addFormDataPart("file", file.getName(), fileBody);
        multipartBuilder.addFormDataPart("kind", "avatar");
        // Only the built parts are passed to the model, not the MultipartBody itself.
        List<MultipartBody.Part> parts = multipartBuilder.build().parts();
        Observable observable = model.getUrlDataFiles(parts)
                .compose(RxUtils.applySchedulers());
        BaseEntityObserver<POImgUrl> observer = new BaseEntityObserver<POImgUrl>() {
            @Override
            public void onSuccess (POImgUrl poImgUrl) {
                // Nothing is sent to the profile here; the URL waits in avatarUrl for the next
                // submitUserData, and a save made before this point keeps the old avatar.
                avatarUrl = poImgUrl.getUrl();
            }
        };
        observable.subscribe(observer);
        addSubscribe((Disposable) observer);
    }
}
