/*
 * Forwards profile, wallet, friend-list, store and upload requests to PersonalService, returning
 * each reply as an Observable with no local processing. Because the class extends FollowModel,
 * constructing it builds two services: the superclass constructor creates followService first,
 * then this constructor creates personalService, so an instance can also follow and unfollow.
 * Several wrappers rename the service call or reorder its arguments, so the wrapper's name does
 * not always match the service method it reaches.
 */
package app.personal.model;

import app.net.ApiClient;
import app.net.ApiUrls;

import com.torlavex.tv.data.AccountInfoBean;
import com.torlavex.tv.data.BindsEntity;
import com.torlavex.tv.data.BoughtGoodsEntity;
import com.torlavex.tv.data.DepositListData;
import com.torlavex.tv.data.FriendStatusEntity;
import com.torlavex.tv.data.ProfileBean;
import com.torlavex.tv.data.RechargeDiamondBeen;
import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.StoreGoodsListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.torlavex.tv.data.WithdrawPriceBean;
import com.calvafen.atlas.tv.personal.service.PersonalService;
import com.calvafen.atlas.tv.po.POImgUrl;
import com.calvafen.atlas.tv.po.POUserList;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

public class PersonalModel extends FollowModel {

    public PersonalService personalService;

    public PersonalModel() {
        personalService = ApiClient.createService(PersonalService.class, ApiUrls.getApiUrl(), true);
    }

    /**
     * Forwards to getWork with the same four arguments in the same order.
     */
    public Observable<SameCityVideoListEntity> getSameCityVideos(String token, String userId, int page, int pageSize) {
        return personalService.getWork(token, userId, page, pageSize);
    }

    public Observable<BoughtGoodsEntity> getBoughtGoods(){
        return personalService.getBuyStore();
    }

    /**
     * Uses the no-argument getUrlDate overload; getUserInfoById uses the one-uid form and
     * updateUserInfo the two-string form.
     */
    public Observable<UserInfoBeen> getUserInfo() {
        return personalService.getUrlDate();
    }

    public Observable<StoreGoodsListEntity> getStore(){
        return personalService.getStore();
    }

    public Observable<UserInfoBeen> getUserInfoById(String uid) {
        return personalService.getUrlDate(uid);
    }

    public Observable<ProfileBean> getProfile(String uid) {
        return personalService.getProfile(uid);
    }

    public Observable<List<RechargeDiamondBeen>> getTransferList(String token) {
        return personalService.getTransferList(token);
    }

    public Observable<Object> getStrangerState(String token) {
        return personalService.strangerState(token);
    }

    public Observable<BindsEntity> getBindData() {
        return personalService.getBingData();
    }

    /**
     * Takes page first, but the service takes userId first, so the arguments are swapped:
     * getFriendList(2, 15) calls getfriendList(15, 2). getFollowUserList below swaps them the same
     * way.
     */
    public Observable<POUserList> getFriendList(int page, int userId) {
        return personalService.getfriendList(userId, page);
    }

    public Observable<POUserList> getFollowUserList(int page, int userId) {
        return personalService.followUserList(userId, page);
    }

    public Observable<AccountInfoBean> getAccountInfo(String userToken) {
        return personalService.getAccountInfo(userToken);
    }

    public Observable<Object> setRemind(String status,String receiver_uid) {
        return personalService.setRemind(status,receiver_uid);
    }

    public Observable<DepositListData> getRecord(int page, int latest_id) {
        return personalService.getRecord(page, latest_id);
    }

    public Observable<Object> getCode(String userToken, String phone) {
        return personalService.getCode(userToken, phone);
    }

    public Observable<FriendStatusEntity> checkFriendStatus(String uid) {
        return personalService.checkFriendStatus(uid) ;
    }

    public Observable<AccountInfoBean>  getTransfer(String userToken, String remark) {
        return personalService.getTransfer(userToken,remark);
    }

    public Observable<WithdrawPriceBean> getWithdrawPrice() {
        return personalService.withdrawPrice();
    }

    /**
     * Despite its name, uid holds the multipart parts to send, and the reply is a POImgUrl.
     */
    public Observable<POImgUrl> getUrlDataFiles(List<MultipartBody.Part> uid) {
        return personalService.getUrlDataFiles(uid);
    }

    /**
     * Calls the two-string getUrlDate overload, passing nick and then avatar.
     */
    public Observable<Object> updateUserInfo(String nick, String avatar) {
        return personalService.getUrlDate(nick,avatar);
    }
}
