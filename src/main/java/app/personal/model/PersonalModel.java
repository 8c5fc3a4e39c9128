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

import d.a.d_2;

import f.d0;

import java.util.List;

/**
 * FollowModel's constructor runs first and builds the follow service. This constructor then builds
 * PersonalService on the same base URL, so both services are ready.
 */
public class PersonalModel extends FollowModel {

    public PersonalService personalService;

    public PersonalModel() {
        personalService = ApiClient.createService(PersonalService.class, ApiUrls.getApiUrl(), true);
    }

    public d_2<SameCityVideoListEntity> getSameCityVideos(String token, String userId, int page, int pageSize) {
        return personalService.getWork(token, userId, page, pageSize);
    }

    public d_2<BoughtGoodsEntity> getBoughtGoods(){
        return personalService.getBuyStore();
    }

    public d_2<UserInfoBeen> getUserInfo() {
        // Uses the no-argument getUrlDate overload. getUserInfoById and updateUserInfo use other
        // overloads of the same name.
        return personalService.getUrlDate();
    }

    public d_2<StoreGoodsListEntity> getStore(){
        return personalService.getStore();
    }

    public d_2<UserInfoBeen> getUserInfoById(String uid) {
        return personalService.getUrlDate(uid);
    }

    public d_2<ProfileBean> getProfile(String uid) {
        return personalService.getProfile(uid);
    }

    public d_2<List<RechargeDiamondBeen>> getTransferList(String token) {
        return personalService.getTransferList(token);
    }

    public d_2<Object> getStrangerState(String token) {
        return personalService.strangerState(token);
    }

    public d_2<BindsEntity> getBindData() {
        return personalService.getBingData();
    }

    public d_2<POUserList> getFriendList(int page, int userId) {
        // Arguments reach the service as (userId, page), the reverse of this method's parameter
        // order.
        return personalService.getfriendList(userId, page);
    }

    public d_2<POUserList> getFollowUserList(int page, int userId) {
        // Same reversed (userId, page) order as getFriendList.
        return personalService.followUserList(userId, page);
    }

    public d_2<AccountInfoBean> getAccountInfo(String userToken) {
        return personalService.getAccountInfo(userToken);
    }

    public d_2<Object> setRemind(String status,String receiver_uid) {
        return personalService.setRemind(status,receiver_uid);
    }

    public d_2<DepositListData> getRecord(int page, int latest_id) {
        return personalService.getRecord(page, latest_id);
    }

    public d_2<Object> getCode(String userToken, String phone) {
        return personalService.getCode(userToken, phone);
    }

    public d_2<FriendStatusEntity> checkFriendStatus(String uid) {
        return personalService.checkFriendStatus(uid) ;
    }

    public d_2<AccountInfoBean>  getTransfer(String userToken, String remark) {
        return personalService.getTransfer(userToken,remark);
    }

    public d_2<WithdrawPriceBean> getWithdrawPrice() {
        return personalService.withdrawPrice();
    }

    public d_2<POImgUrl> getUrlDataFiles(List<d0.b_2> uid) {
        return personalService.getUrlDataFiles(uid);
    }

    public d_2<Object> updateUserInfo(String nick, String avatar) {
        // Sends nick and avatar through the two-argument getUrlDate overload, not a method named
        // for updating.
        return personalService.getUrlDate(nick,avatar);
    }
}
