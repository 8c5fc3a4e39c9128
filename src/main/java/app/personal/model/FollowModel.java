/*
 * Wraps FocusUtilService so callers can follow or unfollow a user by uid and get the server's
 * POFocus reply as an Observable. The service is built once per instance in the constructor, and
 * each method forwards straight to it.
 */
package app.personal.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.calvafen.atlas.common.base.BaseModel;
import com.calvafen.atlas.tv.personal.service.FocusUtilService;
import com.calvafen.atlas.tv.po.POFocus;

import io.reactivex.Observable;

public class FollowModel extends BaseModel {

    public FocusUtilService followService;


    public FollowModel() {
        followService = ApiClient.createService(FocusUtilService.class, ApiUrls.getApiUrl(), true);
    }

    public Observable<POFocus> follow(String uid, String userToken) {
        return followService.followUser(uid, userToken);
    }

    public Observable<POFocus> followUser(String uid) {
        return followService.followUser(uid);
    }

    /**
     * Maps to followCancel, the service's name for the unfollow call.
     */
    public Observable<POFocus> unfollow(String uid) {
        return followService.followCancel(uid);
    }
}
