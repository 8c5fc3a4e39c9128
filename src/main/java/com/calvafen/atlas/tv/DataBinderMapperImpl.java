/*
 * Translates Android layout resource ids and view tags into typed ViewDataBinding objects for the
 * layouts of this package, and translates numeric property ids back into their names. A caller
 * passes a layout id to getDataBinder. That method finds the dense local number of the layout in
 * INTERNAL_LAYOUT_ID_LOOKUP and rejects an untagged root view. It then picks one of three
 * createBindingPart methods by the formula (number - 1) / 50, and that method checks the exact tag
 * string before it constructs the matching binding class. getLayoutId runs the other way, from tag
 * string to resource id, and collectDependencies names two further mappers. All lookup tables are
 * static and are filled once, when the class initializes.
 */
package com.calvafen.atlas.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.atlas.tv.databinding.ActivityAboutBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityAddVideoBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityAuthenticationBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityBillBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityBlacklistBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityBottomAcceptBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityChangeProvincesBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityChatApplyBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityChatBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityClipImageBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityConnectionFollowedBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityConnectionOverBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityDiamondBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityEmailRegisterBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityFixdataBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityForgetBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityFriendFocusBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityFriendsBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityLiveManagementBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityLoginBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityMainBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityMessageSetBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityOnewebviewBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityOtherBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityPayWebBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityPhoneNumRegisteredBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityPreviewVideoBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityRecordBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityResetPasswordBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivitySecurityBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivitySettingBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivitySplashBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityStartedRemindBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivitySystemRecentMessageBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityTopAcceptBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityTopUpCenterBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityTopUpRecordsBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityUserDataBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityVideoCommunicatingBindingImpl;
import com.calvafen.atlas.tv.databinding.ActivityVideolistPlayBindingImpl;
import com.calvafen.atlas.tv.databinding.BoughtGoodsListLayoutBindingImpl;
import com.calvafen.atlas.tv.databinding.BrowseImagesBindingImpl;
import com.calvafen.atlas.tv.databinding.ChatApplyCallBindingImpl;
import com.calvafen.atlas.tv.databinding.ChatApplyFriendBindingImpl;
import com.calvafen.atlas.tv.databinding.ChatFriendItemBindingImpl;
import com.calvafen.atlas.tv.databinding.ChatMeItemBindingImpl;
import com.calvafen.atlas.tv.databinding.ChatSystemTipsBindingImpl;
import com.calvafen.atlas.tv.databinding.ConnectionActivityBindingImpl;
import com.calvafen.atlas.tv.databinding.ConnectionBottomViewBindingImpl;
import com.calvafen.atlas.tv.databinding.ConnectionCenterViewBindingImpl;
import com.calvafen.atlas.tv.databinding.DepositItemBindingImpl;
import com.calvafen.atlas.tv.databinding.DialogAlbumsAndCameraBindingImpl;
import com.calvafen.atlas.tv.databinding.DialogChooseCityBindingImpl;
import com.calvafen.atlas.tv.databinding.DialogChooseDateBindingImpl;
import com.calvafen.atlas.tv.databinding.DialogGenderBindingImpl;
import com.calvafen.atlas.tv.databinding.DialogGiftBindingImpl;
import com.calvafen.atlas.tv.databinding.DommItemBindingImpl;
import com.calvafen.atlas.tv.databinding.DreamStoreLayoutBindingImpl;
import com.calvafen.atlas.tv.databinding.FeedbackActivityBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentCallChatBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentHomeBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentMediaListBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentNewsBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentPersonalBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentRecentBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentSameCityBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentTempinfoBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentVideoinfoBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentVideolistBindingImpl;
import com.calvafen.atlas.tv.databinding.FragmentVideopagerBindingImpl;
import com.calvafen.atlas.tv.databinding.GiftPageItemBindingImpl;
import com.calvafen.atlas.tv.databinding.GoodsListLayoutBindingImpl;
import com.calvafen.atlas.tv.databinding.HeaderCityListBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemBlackListBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemCityListBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemDiamondBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemFriendListBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemGiftPageBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemGiftTopBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemHotCityBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemLivingMessageListviewBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemSameCityListBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemSearchCityBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemShareBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemStartedRemindListBindingImpl;
import com.calvafen.atlas.tv.databinding.ItemTempinfoBindingImpl;
import com.calvafen.atlas.tv.databinding.PopGiftNumBindingImpl;
import com.calvafen.atlas.tv.databinding.RecentItemBindingImpl;
import com.calvafen.atlas.tv.databinding.SystemRecentMessageItemBindingImpl;
import com.calvafen.atlas.tv.databinding.TopUpItemBindingImpl;
import com.calvafen.atlas.tv.databinding.UserTagItemBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewBottomAcceptBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewBottomNavigationBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewEmptyBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewLoginEditBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewNetworkErrorBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewOtherPersonalHeaderBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewRecycleBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewSearchCityNullBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewShareBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewTitleBindingImpl;
import com.calvafen.atlas.tv.databinding.ViewTopAcceptBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here must appear in five places that agree with each other: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the part method chosen by that
 * constant's value, the tag literal inside that case, and an entry in InnerLayoutIdLookup. If the
 * case is left out, getDataBinder quietly returns null. If the literal differs from the
 * InnerLayoutIdLookup key, getLayoutId still resolves the tag, but building the binding throws
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of ours". The numbers run without gaps from 1 to
   * 102 and follow the alphabetical order of the layout names. Inserting a layout in the middle
   * therefore shifts every later number, and it can move a layout across a 50-boundary into a
   * different part method.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Local number 2 sits in the first block: (2 - 1) / 50 = 0, so getDataBinder sends it to
   * createBindingPart1.
   */
  private static final int LAYOUT_ACTIVITYADDVIDEO = 2;

  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 3;

  private static final int LAYOUT_ACTIVITYBILL = 4;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 5;

  private static final int LAYOUT_ACTIVITYBOTTOMACCEPT = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPROVINCES = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCHATAPPLY = 9;

  private static final int LAYOUT_ACTIVITYCLIPIMAGE = 10;

  private static final int LAYOUT_ACTIVITYCONNECTIONFOLLOWED = 11;

  private static final int LAYOUT_ACTIVITYCONNECTIONOVER = 12;

  private static final int LAYOUT_ACTIVITYDIAMOND = 13;

  private static final int LAYOUT_ACTIVITYEMAILREGISTER = 14;

  private static final int LAYOUT_ACTIVITYFIXDATA = 15;

  private static final int LAYOUT_ACTIVITYFORGET = 16;

  private static final int LAYOUT_ACTIVITYFRIENDFOCUS = 17;

  private static final int LAYOUT_ACTIVITYFRIENDS = 18;

  private static final int LAYOUT_ACTIVITYLIVEMANAGEMENT = 19;

  private static final int LAYOUT_ACTIVITYLOGIN = 20;

  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMESSAGESET = 22;

  private static final int LAYOUT_ACTIVITYONEWEBVIEW = 23;

  private static final int LAYOUT_ACTIVITYOTHER = 24;

  private static final int LAYOUT_ACTIVITYPAYWEB = 25;

  private static final int LAYOUT_ACTIVITYPHONENUMREGISTERED = 26;

  private static final int LAYOUT_ACTIVITYPREVIEWVIDEO = 27;

  private static final int LAYOUT_ACTIVITYRECORD = 28;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 29;

  private static final int LAYOUT_ACTIVITYSECURITY = 30;

  private static final int LAYOUT_ACTIVITYSETTING = 31;

  private static final int LAYOUT_ACTIVITYSPLASH = 32;

  private static final int LAYOUT_ACTIVITYSTARTEDREMIND = 33;

  private static final int LAYOUT_ACTIVITYSYSTEMRECENTMESSAGE = 34;

  private static final int LAYOUT_ACTIVITYTOPACCEPT = 35;

  private static final int LAYOUT_ACTIVITYTOPUPCENTER = 36;

  private static final int LAYOUT_ACTIVITYTOPUPRECORDS = 37;

  private static final int LAYOUT_ACTIVITYUSERDATA = 38;

  private static final int LAYOUT_ACTIVITYVIDEOCOMMUNICATING = 39;

  /**
   * Local number 40 is the last of the names that begin with activity_. The constants after it
   * keep counting in the same sequence, so a layout's name prefix has no effect on which part
   * method handles it.
   */
  private static final int LAYOUT_ACTIVITYVIDEOLISTPLAY = 40;

  private static final int LAYOUT_BOUGHTGOODSLISTLAYOUT = 41;

  private static final int LAYOUT_BROWSEIMAGES = 42;

  private static final int LAYOUT_CHATAPPLYCALL = 43;

  private static final int LAYOUT_CHATAPPLYFRIEND = 44;

  private static final int LAYOUT_CHATFRIENDITEM = 45;

  private static final int LAYOUT_CHATMEITEM = 46;

  private static final int LAYOUT_CHATSYSTEMTIPS = 47;

  private static final int LAYOUT_CONNECTIONACTIVITY = 48;

  private static final int LAYOUT_CONNECTIONBOTTOMVIEW = 49;

  /**
   * Local number 50 is the highest that createBindingPart1 handles, because (50 - 1) / 50 = 49 /
   * 50 = 0 in integer division.
   */
  private static final int LAYOUT_CONNECTIONCENTERVIEW = 50;

  /**
   * Local number 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
   * createBindingPart2 and not in createBindingPart1.
   */
  private static final int LAYOUT_DEPOSITITEM = 51;

  private static final int LAYOUT_DIALOGALBUMSANDCAMERA = 52;

  private static final int LAYOUT_DIALOGCHOOSECITY = 53;

  private static final int LAYOUT_DIALOGCHOOSEDATE = 54;

  private static final int LAYOUT_DIALOGGENDER = 55;

  private static final int LAYOUT_DIALOGGIFT = 56;

  /**
   * A number in the middle of the second block, such as 57, also routes to createBindingPart2: (57
   * - 1) / 50 = 56 / 50 = 1.
   */
  private static final int LAYOUT_DOMMITEM = 57;

  private static final int LAYOUT_DREAMSTORELAYOUT = 58;

  private static final int LAYOUT_FEEDBACKACTIVITY = 59;

  private static final int LAYOUT_FRAGMENTCALLCHAT = 60;

  private static final int LAYOUT_FRAGMENTHOME = 61;

  private static final int LAYOUT_FRAGMENTMEDIALIST = 62;

  private static final int LAYOUT_FRAGMENTNEWS = 63;

  private static final int LAYOUT_FRAGMENTPERSONAL = 64;

  private static final int LAYOUT_FRAGMENTRECENT = 65;

  private static final int LAYOUT_FRAGMENTSAMECITY = 66;

  private static final int LAYOUT_FRAGMENTTEMPINFO = 67;

  private static final int LAYOUT_FRAGMENTVIDEOINFO = 68;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 69;

  private static final int LAYOUT_FRAGMENTVIDEOPAGER = 70;

  private static final int LAYOUT_GIFTPAGEITEM = 71;

  private static final int LAYOUT_GOODSLISTLAYOUT = 72;

  private static final int LAYOUT_HEADERCITYLIST = 73;

  private static final int LAYOUT_ITEMBLACKLIST = 74;

  private static final int LAYOUT_ITEMCITYLIST = 75;

  private static final int LAYOUT_ITEMDIAMOND = 76;

  private static final int LAYOUT_ITEMFRIENDLIST = 77;

  private static final int LAYOUT_ITEMGIFTPAGE = 78;

  private static final int LAYOUT_ITEMGIFTTOP = 79;

  private static final int LAYOUT_ITEMHOTCITY = 80;

  private static final int LAYOUT_ITEMLIVINGMESSAGELISTVIEW = 81;

  private static final int LAYOUT_ITEMSAMECITYLIST = 82;

  private static final int LAYOUT_ITEMSEARCHCITY = 83;

  private static final int LAYOUT_ITEMSHARE = 84;

  private static final int LAYOUT_ITEMSTARTEDREMINDLIST = 85;

  private static final int LAYOUT_ITEMTEMPINFO = 86;

  private static final int LAYOUT_POPGIFTNUM = 87;

  private static final int LAYOUT_RECENTITEM = 88;

  private static final int LAYOUT_SYSTEMRECENTMESSAGEITEM = 89;

  private static final int LAYOUT_TOPUPITEM = 90;

  private static final int LAYOUT_USERTAGITEM = 91;

  private static final int LAYOUT_VIEWBOTTOMACCEPT = 92;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATION = 93;

  private static final int LAYOUT_VIEWEMPTY = 94;

  private static final int LAYOUT_VIEWLOGINEDIT = 95;

  private static final int LAYOUT_VIEWNETWORKERROR = 96;

  private static final int LAYOUT_VIEWOTHERPERSONALHEADER = 97;

  private static final int LAYOUT_VIEWRECYCLE = 98;

  private static final int LAYOUT_VIEWSEARCHCITYNULL = 99;

  /**
   * Local number 100 is the last one in the second block: (100 - 1) / 50 = 99 / 50 = 1, so
   * createBindingPart2 holds its case.
   */
  private static final int LAYOUT_VIEWSHARE = 100;

  /**
   * Local number 101 opens the third block: (101 - 1) / 50 = 2, which is why createBindingPart3
   * holds only this layout and the next one.
   */
  private static final int LAYOUT_VIEWTITLE = 101;

  /**
   * 102 is the highest local number. It matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and the count of puts in the static block below. A layout numbered
   * 151 or higher would give method index 3, which the switch in getDataBinder has no case for.
   */
  private static final int LAYOUT_VIEWTOPACCEPT = 102;

  /**
   * Keys are resource ids from R.layout and values are the local numbers above. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so a lookup costs about log2(102), or
   * roughly seven comparisons, and no Integer objects are boxed. The capacity of 102 lets all puts
   * fit without the backing arrays growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Each put pairs one resource id with its local number. After this line,
    // get(R.layout.activity_about) returns 1, and get of any id never put here returns 0. The
    // block runs once, at class initialization, before any method of this class can read the
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_add_video, LAYOUT_ACTIVITYADDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_bottom_accept, LAYOUT_ACTIVITYBOTTOMACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_change_provinces, LAYOUT_ACTIVITYCHANGEPROVINCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_chat_apply, LAYOUT_ACTIVITYCHATAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_connection_followed, LAYOUT_ACTIVITYCONNECTIONFOLLOWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_connection_over, LAYOUT_ACTIVITYCONNECTIONOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_diamond, LAYOUT_ACTIVITYDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_email_register, LAYOUT_ACTIVITYEMAILREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_fixdata, LAYOUT_ACTIVITYFIXDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_friend_focus, LAYOUT_ACTIVITYFRIENDFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_friends, LAYOUT_ACTIVITYFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_live_management, LAYOUT_ACTIVITYLIVEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main maps to local number 21, so (21 - 1) / 50 = 0 routes it to createBindingPart1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_message_set, LAYOUT_ACTIVITYMESSAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_onewebview, LAYOUT_ACTIVITYONEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_other, LAYOUT_ACTIVITYOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_pay_web, LAYOUT_ACTIVITYPAYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_phone_num_registered, LAYOUT_ACTIVITYPHONENUMREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_preview_video, LAYOUT_ACTIVITYPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_started_remind, LAYOUT_ACTIVITYSTARTEDREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_system_recent_message, LAYOUT_ACTIVITYSYSTEMRECENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_top_accept, LAYOUT_ACTIVITYTOPACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_top_up_center, LAYOUT_ACTIVITYTOPUPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_top_up_records, LAYOUT_ACTIVITYTOPUPRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_user_data, LAYOUT_ACTIVITYUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_video_communicating, LAYOUT_ACTIVITYVIDEOCOMMUNICATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.activity_videolist_play, LAYOUT_ACTIVITYVIDEOLISTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.bought_goods_list_layout, LAYOUT_BOUGHTGOODSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.browse_images, LAYOUT_BROWSEIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.chat_apply_call, LAYOUT_CHATAPPLYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.chat_apply_friend, LAYOUT_CHATAPPLYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.chat_friend_item, LAYOUT_CHATFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.chat_me_item, LAYOUT_CHATMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.chat_system_tips, LAYOUT_CHATSYSTEMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.connection_activity, LAYOUT_CONNECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.connection_bottom_view, LAYOUT_CONNECTIONBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.connection_center_view, LAYOUT_CONNECTIONCENTERVIEW);
    // deposit_item maps to 51, the first layout that createBindingPart2 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.deposit_item, LAYOUT_DEPOSITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.dialog_albums_and_camera, LAYOUT_DIALOGALBUMSANDCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.dialog_choose_city, LAYOUT_DIALOGCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.dialog_choose_date, LAYOUT_DIALOGCHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.dialog_gender, LAYOUT_DIALOGGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.domm_item, LAYOUT_DOMMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.dream_store_layout, LAYOUT_DREAMSTORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_call_chat, LAYOUT_FRAGMENTCALLCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_media_list, LAYOUT_FRAGMENTMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_same_city, LAYOUT_FRAGMENTSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_tempinfo, LAYOUT_FRAGMENTTEMPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_videoinfo, LAYOUT_FRAGMENTVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_videolist, LAYOUT_FRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.fragment_videopager, LAYOUT_FRAGMENTVIDEOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.gift_page_item, LAYOUT_GIFTPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.goods_list_layout, LAYOUT_GOODSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.header_city_list, LAYOUT_HEADERCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_black_list, LAYOUT_ITEMBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_city_list, LAYOUT_ITEMCITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_diamond, LAYOUT_ITEMDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_friend_list, LAYOUT_ITEMFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_gift_page, LAYOUT_ITEMGIFTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_gift_top, LAYOUT_ITEMGIFTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_hot_city, LAYOUT_ITEMHOTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_living_message_listview, LAYOUT_ITEMLIVINGMESSAGELISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_same_city_list, LAYOUT_ITEMSAMECITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_search_city, LAYOUT_ITEMSEARCHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_started_remind_list, LAYOUT_ITEMSTARTEDREMINDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.item_tempinfo, LAYOUT_ITEMTEMPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.pop_gift_num, LAYOUT_POPGIFTNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.recent_item, LAYOUT_RECENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.system_recent_message_item, LAYOUT_SYSTEMRECENTMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.top_up_item, LAYOUT_TOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.user_tag_item, LAYOUT_USERTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_bottom_accept, LAYOUT_VIEWBOTTOMACCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_bottom_navigation, LAYOUT_VIEWBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_login_edit, LAYOUT_VIEWLOGINEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_network_error, LAYOUT_VIEWNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_other_personal_header, LAYOUT_VIEWOTHERPERSONALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_recycle, LAYOUT_VIEWRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_search_city_null, LAYOUT_VIEWSEARCHCITYNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_share, LAYOUT_VIEWSHARE);
    // view_title maps to 101, the first of the two layouts that createBindingPart3 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_title, LAYOUT_VIEWTITLE);
    // This is the last put, so the table now holds exactly 102 pairs, one for each LAYOUT_
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvafen.atlas.tv.R.layout.view_top_accept, LAYOUT_VIEWTOPACCEPT);
  }

  /**
   * Builds a binding for local numbers 1 to 50 only. Each case first compares the view's tag with
   * the one tag string that belongs to that layout. On a match it constructs the matching binding
   * class with the given component and root view. On a mismatch it throws, so the caller never
   * gets a binding for the wrong layout.
   */
  public final ViewDataBinding createBindingPart1(DataBindingComponent component, View view, int internalId, Object tag) {
    // The case labels are the compile-time LAYOUT_ constants, so the switch compares the local
    // number that getDataBinder passes in, not a raw resource id.
    switch(internalId) {
      // Worked case: a root view inflated from activity_about arrives with internalId 1 and the
      // tag "layout/activity_about_0". The equals check succeeds, and an ActivityAboutBindingImpl
      // is returned.
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the String literal, not on tag. A null tag or a tag that is not a
        // String then gives false instead of a NullPointerException. The match must be exact,
        // including the _0 suffix and letter case.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // A tag that does not match means the root view does not carry the tag this layout
        // expects. The message includes the received tag, turned into text by string
        // concatenation, which helps tell which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDVIDEO: {
        if ("layout/activity_add_video_0".equals(tag)) {
          return new ActivityAddVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATION: {
        if ("layout/activity_authentication_0".equals(tag)) {
          return new ActivityAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBILL: {
        if ("layout/activity_bill_0".equals(tag)) {
          return new ActivityBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOTTOMACCEPT: {
        if ("layout/activity_bottom_accept_0".equals(tag)) {
          return new ActivityBottomAcceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bottom_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPROVINCES: {
        if ("layout/activity_change_provinces_0".equals(tag)) {
          return new ActivityChangeProvincesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_provinces is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATAPPLY: {
        if ("layout/activity_chat_apply_0".equals(tag)) {
          return new ActivityChatApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPIMAGE: {
        if ("layout/activity_clip_image_0".equals(tag)) {
          return new ActivityClipImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTIONFOLLOWED: {
        if ("layout/activity_connection_followed_0".equals(tag)) {
          return new ActivityConnectionFollowedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connection_followed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNECTIONOVER: {
        if ("layout/activity_connection_over_0".equals(tag)) {
          return new ActivityConnectionOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_connection_over is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIAMOND: {
        if ("layout/activity_diamond_0".equals(tag)) {
          return new ActivityDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMAILREGISTER: {
        if ("layout/activity_email_register_0".equals(tag)) {
          return new ActivityEmailRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIXDATA: {
        if ("layout/activity_fixdata_0".equals(tag)) {
          return new ActivityFixdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fixdata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGET: {
        if ("layout/activity_forget_0".equals(tag)) {
          return new ActivityForgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDFOCUS: {
        if ("layout/activity_friend_focus_0".equals(tag)) {
          return new ActivityFriendFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDS: {
        if ("layout/activity_friends_0".equals(tag)) {
          return new ActivityFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEMANAGEMENT: {
        if ("layout/activity_live_management_0".equals(tag)) {
          return new ActivityLiveManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main uses the same pattern: only the tag "layout/activity_main_0" yields an
      // ActivityMainBindingImpl, and any other tag throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESET: {
        if ("layout/activity_message_set_0".equals(tag)) {
          return new ActivityMessageSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEWEBVIEW: {
        if ("layout/activity_onewebview_0".equals(tag)) {
          return new ActivityOnewebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onewebview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHER: {
        if ("layout/activity_other_0".equals(tag)) {
          return new ActivityOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYWEB: {
        if ("layout/activity_pay_web_0".equals(tag)) {
          return new ActivityPayWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMREGISTERED: {
        if ("layout/activity_phone_num_registered_0".equals(tag)) {
          return new ActivityPhoneNumRegisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_num_registered is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWVIDEO: {
        if ("layout/activity_preview_video_0".equals(tag)) {
          return new ActivityPreviewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECORD: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECURITY: {
        if ("layout/activity_security_0".equals(tag)) {
          return new ActivitySecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTEDREMIND: {
        if ("layout/activity_started_remind_0".equals(tag)) {
          return new ActivityStartedRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_started_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMRECENTMESSAGE: {
        if ("layout/activity_system_recent_message_0".equals(tag)) {
          return new ActivitySystemRecentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_recent_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPACCEPT: {
        if ("layout/activity_top_accept_0".equals(tag)) {
          return new ActivityTopAcceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPCENTER: {
        if ("layout/activity_top_up_center_0".equals(tag)) {
          return new ActivityTopUpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOPUPRECORDS: {
        if ("layout/activity_top_up_records_0".equals(tag)) {
          return new ActivityTopUpRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_up_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDATA: {
        if ("layout/activity_user_data_0".equals(tag)) {
          return new ActivityUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCOMMUNICATING: {
        if ("layout/activity_video_communicating_0".equals(tag)) {
          return new ActivityVideoCommunicatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_communicating is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOLISTPLAY: {
        if ("layout/activity_videolist_play_0".equals(tag)) {
          return new ActivityVideolistPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_videolist_play is invalid. Received: " + tag);
      }
      case  LAYOUT_BOUGHTGOODSLISTLAYOUT: {
        if ("layout/bought_goods_list_layout_0".equals(tag)) {
          return new BoughtGoodsListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bought_goods_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BROWSEIMAGES: {
        if ("layout/browse_images_0".equals(tag)) {
          return new BrowseImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for browse_images is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATAPPLYCALL: {
        if ("layout/chat_apply_call_0".equals(tag)) {
          return new ChatApplyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_apply_call is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATAPPLYFRIEND: {
        if ("layout/chat_apply_friend_0".equals(tag)) {
          return new ChatApplyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_apply_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRIENDITEM: {
        if ("layout/chat_friend_item_0".equals(tag)) {
          return new ChatFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMEITEM: {
        if ("layout/chat_me_item_0".equals(tag)) {
          return new ChatMeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_me_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATSYSTEMTIPS: {
        if ("layout/chat_system_tips_0".equals(tag)) {
          return new ChatSystemTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_system_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONACTIVITY: {
        if ("layout/connection_activity_0".equals(tag)) {
          return new ConnectionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CONNECTIONBOTTOMVIEW: {
        if ("layout/connection_bottom_view_0".equals(tag)) {
          return new ConnectionBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_bottom_view is invalid. Received: " + tag);
      }
      // Local number 50, the last case of the first block. Moving connection_center_view to a
      // different number above 50 without moving this case would make createBindingPart1
      // unreachable for it.
      case  LAYOUT_CONNECTIONCENTERVIEW: {
        if ("layout/connection_center_view_0".equals(tag)) {
          return new ConnectionCenterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for connection_center_view is invalid. Received: " + tag);
      }
    }
    // This return is reached only when internalId has no case here. getDataBinder passes only
    // numbers 1 to 50 to this method, so a direct caller with another number gets null instead of
    // an exception.
    return null;
  }

  /**
   * Builds a binding for local numbers 51 to 100, using the same check-the-tag-then-construct
   * pattern as createBindingPart1. A tag mismatch throws IllegalArgumentException. A number
   * outside this range falls through to a null result.
   */
  public final ViewDataBinding createBindingPart2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: deposit_item has local number 51, so getDataBinder computes (51 - 1) / 50 = 1
      // and lands here. The tag "layout/deposit_item_0" then yields a DepositItemBindingImpl.
      case  LAYOUT_DEPOSITITEM: {
        if ("layout/deposit_item_0".equals(tag)) {
          return new DepositItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deposit_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALBUMSANDCAMERA: {
        if ("layout/dialog_albums_and_camera_0".equals(tag)) {
          return new DialogAlbumsAndCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_albums_and_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSECITY: {
        if ("layout/dialog_choose_city_0".equals(tag)) {
          return new DialogChooseCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHOOSEDATE: {
        if ("layout/dialog_choose_date_0".equals(tag)) {
          return new DialogChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDER: {
        if ("layout/dialog_gender_0".equals(tag)) {
          return new DialogGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGIFT: {
        if ("layout/dialog_gift_0".equals(tag)) {
          return new DialogGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
      }
      // domm_item is number 57 and is matched by its own tag literal like every other case. The
      // name is kept as it appears in the layout resource.
      case  LAYOUT_DOMMITEM: {
        if ("layout/domm_item_0".equals(tag)) {
          return new DommItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for domm_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMSTORELAYOUT: {
        if ("layout/dream_store_layout_0".equals(tag)) {
          return new DreamStoreLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dream_store_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feedback_activity_0".equals(tag)) {
          return new FeedbackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLCHAT: {
        if ("layout/fragment_call_chat_0".equals(tag)) {
          return new FragmentCallChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_chat is invalid. Received: " + tag);
      }
      // fragment_home, number 61, follows the same rule: the exact tag "layout/fragment_home_0" is
      // required before FragmentHomeBindingImpl is built.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIALIST: {
        if ("layout/fragment_media_list_0".equals(tag)) {
          return new FragmentMediaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENT: {
        if ("layout/fragment_recent_0".equals(tag)) {
          return new FragmentRecentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAMECITY: {
        if ("layout/fragment_same_city_0".equals(tag)) {
          return new FragmentSameCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_same_city is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPINFO: {
        if ("layout/fragment_tempinfo_0".equals(tag)) {
          return new FragmentTempinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tempinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOINFO: {
        if ("layout/fragment_videoinfo_0".equals(tag)) {
          return new FragmentVideoinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videoinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_videolist_0".equals(tag)) {
          return new FragmentVideolistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videolist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPAGER: {
        if ("layout/fragment_videopager_0".equals(tag)) {
          return new FragmentVideopagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videopager is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTPAGEITEM: {
        if ("layout/gift_page_item_0".equals(tag)) {
          return new GiftPageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_page_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GOODSLISTLAYOUT: {
        if ("layout/goods_list_layout_0".equals(tag)) {
          return new GoodsListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goods_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCITYLIST: {
        if ("layout/header_city_list_0".equals(tag)) {
          return new HeaderCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLACKLIST: {
        if ("layout/item_black_list_0".equals(tag)) {
          return new ItemBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYLIST: {
        if ("layout/item_city_list_0".equals(tag)) {
          return new ItemCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAMOND: {
        if ("layout/item_diamond_0".equals(tag)) {
          return new ItemDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDLIST: {
        if ("layout/item_friend_list_0".equals(tag)) {
          return new ItemFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTPAGE: {
        if ("layout/item_gift_page_0".equals(tag)) {
          return new ItemGiftPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTTOP: {
        if ("layout/item_gift_top_0".equals(tag)) {
          return new ItemGiftTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTCITY: {
        if ("layout/item_hot_city_0".equals(tag)) {
          return new ItemHotCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVINGMESSAGELISTVIEW: {
        if ("layout/item_living_message_listview_0".equals(tag)) {
          return new ItemLivingMessageListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_living_message_listview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSAMECITYLIST: {
        if ("layout/item_same_city_list_0".equals(tag)) {
          return new ItemSameCityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_same_city_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHCITY: {
        if ("layout/item_search_city_0".equals(tag)) {
          return new ItemSearchCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTARTEDREMINDLIST: {
        if ("layout/item_started_remind_list_0".equals(tag)) {
          return new ItemStartedRemindListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_started_remind_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEMPINFO: {
        if ("layout/item_tempinfo_0".equals(tag)) {
          return new ItemTempinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tempinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_POPGIFTNUM: {
        if ("layout/pop_gift_num_0".equals(tag)) {
          return new PopGiftNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_gift_num is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTITEM: {
        if ("layout/recent_item_0".equals(tag)) {
          return new RecentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMRECENTMESSAGEITEM: {
        if ("layout/system_recent_message_item_0".equals(tag)) {
          return new SystemRecentMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_recent_message_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPUPITEM: {
        if ("layout/top_up_item_0".equals(tag)) {
          return new TopUpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_up_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERTAGITEM: {
        if ("layout/user_tag_item_0".equals(tag)) {
          return new UserTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMACCEPT: {
        if ("layout/view_bottom_accept_0".equals(tag)) {
          return new ViewBottomAcceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_accept is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMNAVIGATION: {
        if ("layout/view_bottom_navigation_0".equals(tag)) {
          return new ViewBottomNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTY: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGINEDIT: {
        if ("layout/view_login_edit_0".equals(tag)) {
          return new ViewLoginEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNETWORKERROR: {
        if ("layout/view_network_error_0".equals(tag)) {
          return new ViewNetworkErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_network_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOTHERPERSONALHEADER: {
        if ("layout/view_other_personal_header_0".equals(tag)) {
          return new ViewOtherPersonalHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_other_personal_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECYCLE: {
        if ("layout/view_recycle_0".equals(tag)) {
          return new ViewRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHCITYNULL: {
        if ("layout/view_search_city_null_0".equals(tag)) {
          return new ViewSearchCityNullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_city_null is invalid. Received: " + tag);
      }
      // view_share, number 100, is the last case of this method. Its neighbor view_title, number
      // 101, already belongs to createBindingPart3.
      case  LAYOUT_VIEWSHARE: {
        if ("layout/view_share_0".equals(tag)) {
          return new ViewShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share is invalid. Received: " + tag);
      }
    }
    // Null here means the number is not one of 51 to 100. Through getDataBinder this cannot
    // happen, because the method index formula sends only that range here.
    return null;
  }

  /**
   * Builds a binding for local numbers 101 and 102, the two layouts left over after the first two
   * blocks of 50. It applies the same exact-tag check as the other part methods.
   */
  public final ViewDataBinding createBindingPart3(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked case: view_title has local number 101, so (101 - 1) / 50 = 2 selects this method.
      // The tag "layout/view_title_0" then produces a ViewTitleBindingImpl.
      case  LAYOUT_VIEWTITLE: {
        if ("layout/view_title_0".equals(tag)) {
          return new ViewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
      // view_top_accept, number 102, is the highest local number. Adding a layout after it
      // alphabetically would give 103, which still routes here, since (103 - 1) / 50 = 2.
      case  LAYOUT_VIEWTOPACCEPT: {
        if ("layout/view_top_accept_0".equals(tag)) {
          return new ViewTopAcceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_accept is invalid. Received: " + tag);
      }
    }
    // Null results for every number other than 101 and 102.
    return null;
  }

  /**
   * Turns a resource id and an inflated root view into this package's binding object. It returns
   * null when the id is not in INTERNAL_LAYOUT_ID_LOOKUP, which lets the caller treat the layout
   * as belonging to some other mapper. For a known id, the view must carry its layout tag: a
   * missing tag throws RuntimeException, and a wrong tag throws IllegalArgumentException from the
   * part method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id with no entry. A layout from another module, or one
    // without data binding, therefore yields 0, and this method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local numbers are 1 to 102, so any positive value is a known layout. The tag is read only
    // after this check, so views of unknown layouts are not required to carry a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the part methods compare the same object that
      // this null check has just examined.
      final Object tag = view.getTag();
      // The untagged case is rejected here with a RuntimeException before dispatch. The part
      // methods then only have to tell a right tag from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // the layouts are split over the part methods in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: local number 1 gives 0 / 50 = 0, so Part1; 50 gives 49 / 50 = 0, so Part1;
      // 51 gives 50 / 50 = 1, so Part2; 100 gives 99 / 50 = 1, so Part2; 101 and 102 give 2, so
      // Part3. Subtracting 1 is what keeps number 50 in the first block and not in the second.
      switch(methodIndex) {
        case  0x0: {
          return createBindingPart1(component, view, localizedLayoutId, tag);
        }
        case  0x1: {
          return createBindingPart2(component, view, localizedLayoutId, tag);
        }
        case  0x2: {
          return createBindingPart3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the id is unknown, or when the method index has no case. With numbers capped at
    // 102, the index never exceeds 2, so only the unknown-id path gets here.
    return null;
  }

  /**
   * Handles the overload that takes several root views. It builds no binding for any layout id and
   * returns null in every case. Its only effect is the tag check on the first view of a known
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions run left to right and stop at the first false one. A null or empty array
    // skips the check entirely, and views[0] is read only when the array has at least one element
    // and the id maps to a local number above 0.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw ends here, so callers of this overload always receive null
    // from this mapper.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of what getDataBinder expects on a
   * view. For example, "layout/view_empty_0" returns R.layout.view_empty. Both a null tag and an
   * unknown tag return 0, and that 0 never matches a key in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts null as a key, and no entry uses one, so get(null) would also give null. The
    // early return just reaches the same answer of 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the value is kept as an Integer until it has
    // been checked.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: converting a null Integer straight to int would
    // throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored under a numeric id, for example 34 gives "loginViewModel" and
   * 0 gives "_all". SparseArray.get returns null for any id it does not hold, so a negative id or
   * one above 72 yields null and not an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup reads InnerBrLookup, whose table is filled when that nested class is first used.
    // That first use can be this very call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two other DataBinderMapper instances alongside this one, one from
   * androidx.databinding.library.baseAdapters and one from com.calvafen.atlas.common. Layouts and
   * ids that this class returns null or 0 for can be looked up in them. A new list holding new
   * instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The baseAdapters mapper is added first, so it comes before the common module's mapper in the
    // returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The common module's mapper is named by its full package, because its simple name is the same
    // as this class's name.
    result.add(new com.calvafen.atlas.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table used only by convertBrIdToString. Being a nested static class,
   * its static block does not run when DataBinderMapperImpl itself initializes. It runs the first
   * time sKeys is touched.
   */
  public static class InnerBrLookup {
    /**
     * 73 entries fill keys 0 through 72 with no gaps. The names after "_all" are in ASCII order,
     * so "pOConn" sorts before "payViewModel" and "poNewUser" before "podomm", since uppercase
     * letters sort before lowercase ones.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Key 0 holds "_all", so convertBrIdToString(0) returns that string and not null. Only ids
      // with no entry return null.
      sKeys.put(0, "_all");
      sKeys.put(1, "about");
      sKeys.put(2, "acceptView");
      sKeys.put(3, "acceptViewModel");
      sKeys.put(4, "authenticationViewModel");
      sKeys.put(5, "backList");
      sKeys.put(6, "billModel");
      sKeys.put(7, "bottomView");
      sKeys.put(8, "bought");
      sKeys.put(9, "browseChatImageViewModel");
      sKeys.put(10, "callChatViewListener");
      sKeys.put(11, "callChatViewModel");
      sKeys.put(12, "callMessage");
      sKeys.put(13, "centerview");
      sKeys.put(14, "changeProvincesViewModel");
      sKeys.put(15, "chatApplyViewModel");
      sKeys.put(16, "chatViewModel");
      sKeys.put(17, "clipImage");
      sKeys.put(18, "connection");
      sKeys.put(19, "context");
      sKeys.put(20, "diamondExchange");
      sKeys.put(21, "emailViewModel");
      sKeys.put(22, "errorView");
      sKeys.put(23, "feedEntity");
      sKeys.put(24, "feedbackViewModel");
      sKeys.put(25, "fixViewModel");
      sKeys.put(26, "forgetPassword");
      sKeys.put(27, "friendMessage");
      sKeys.put(28, "friendsFocus");
      sKeys.put(29, "friendsModel");
      sKeys.put(30, "goods");
      sKeys.put(31, "isFriendItem");
      sKeys.put(32, "itemViewModel");
      sKeys.put(33, "liveManagement");
      sKeys.put(34, "loginViewModel");
      sKeys.put(35, "mainViewModel");
      sKeys.put(36, "message");
      sKeys.put(37, "messageSet");
      sKeys.put(38, "other");
      sKeys.put(39, "overView");
      // The names here are stored exactly as given, with mixed case, so a caller comparing them
      // must match case, as in "pOConn".
      sKeys.put(40, "pOConn");
      sKeys.put(41, "payViewModel");
      sKeys.put(42, "phoneNumViewModel");
      sKeys.put(43, "poBlackList");
      sKeys.put(44, "poNewUser");
      sKeys.put(45, "podomm");
      sKeys.put(46, "publishViewModel");
      sKeys.put(47, "recentMessage");
      sKeys.put(48, "recentViewModel");
      sKeys.put(49, "resetPassword");
      sKeys.put(50, "sameCityViewModel");
      sKeys.put(51, "security");
      sKeys.put(52, "setting");
      sKeys.put(53, "shareItemEntity");
      sKeys.put(54, "shareView");
      sKeys.put(55, "showTime");
      sKeys.put(56, "splashModel");
      sKeys.put(57, "startedRemind");
      sKeys.put(58, "store");
      sKeys.put(59, "systemRecentMessageItemViewModel");
      sKeys.put(60, "systemRecentMessageViewModel");
      sKeys.put(61, "tempInfo");
      sKeys.put(62, "title");
      sKeys.put(63, "topUpCenter");
      sKeys.put(64, "topUpRecordsViewModel");
      sKeys.put(65, "useInfo");
      sKeys.put(66, "userBean");
      sKeys.put(67, "userData");
      sKeys.put(68, "videoCommunicatingViewModel");
      sKeys.put(69, "videoInfoViewModel");
      sKeys.put(70, "videoListViewModel");
      sKeys.put(71, "visibility");
      // 72 is the highest key. Adding a property name in ASCII order would shift every later
      // number, and convertBrIdToString would then report the new names for the old numbers.
      sKeys.put(72, "webviewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table that getLayoutId reads. It is the inverse of the pairing of
   * tag literals and resource ids spread across the part methods, so each key here must equal the
   * literal that the matching case checks.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The constructor argument is only a sizing hint: HashMap rounds 102 up to a power-of-two
     * table and still grows if the puts exceed its load threshold. The static block puts 102 keys,
     * one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // After this put, getLayoutId("layout/activity_about_0") returns R.layout.activity_about.
      // Passing that id to getDataBinder then gives local number 1, and createBindingPart1 accepts
      // the same tag.
      sKeys.put("layout/activity_about_0", com.calvafen.atlas.tv.R.layout.activity_about);
      sKeys.put("layout/activity_add_video_0", com.calvafen.atlas.tv.R.layout.activity_add_video);
      sKeys.put("layout/activity_authentication_0", com.calvafen.atlas.tv.R.layout.activity_authentication);
      sKeys.put("layout/activity_bill_0", com.calvafen.atlas.tv.R.layout.activity_bill);
      sKeys.put("layout/activity_blacklist_0", com.calvafen.atlas.tv.R.layout.activity_blacklist);
      sKeys.put("layout/activity_bottom_accept_0", com.calvafen.atlas.tv.R.layout.activity_bottom_accept);
      sKeys.put("layout/activity_change_provinces_0", com.calvafen.atlas.tv.R.layout.activity_change_provinces);
      sKeys.put("layout/activity_chat_0", com.calvafen.atlas.tv.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_apply_0", com.calvafen.atlas.tv.R.layout.activity_chat_apply);
      sKeys.put("layout/activity_clip_image_0", com.calvafen.atlas.tv.R.layout.activity_clip_image);
      sKeys.put("layout/activity_connection_followed_0", com.calvafen.atlas.tv.R.layout.activity_connection_followed);
      sKeys.put("layout/activity_connection_over_0", com.calvafen.atlas.tv.R.layout.activity_connection_over);
      sKeys.put("layout/activity_diamond_0", com.calvafen.atlas.tv.R.layout.activity_diamond);
      sKeys.put("layout/activity_email_register_0", com.calvafen.atlas.tv.R.layout.activity_email_register);
      sKeys.put("layout/activity_fixdata_0", com.calvafen.atlas.tv.R.layout.activity_fixdata);
      sKeys.put("layout/activity_forget_0", com.calvafen.atlas.tv.R.layout.activity_forget);
      sKeys.put("layout/activity_friend_focus_0", com.calvafen.atlas.tv.R.layout.activity_friend_focus);
      sKeys.put("layout/activity_friends_0", com.calvafen.atlas.tv.R.layout.activity_friends);
      sKeys.put("layout/activity_live_management_0", com.calvafen.atlas.tv.R.layout.activity_live_management);
      // The login layout follows the same round trip: its tag resolves to R.layout.activity_login,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to 20, and createBindingPart1 handles 20.
      sKeys.put("layout/activity_login_0", com.calvafen.atlas.tv.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.calvafen.atlas.tv.R.layout.activity_main);
      sKeys.put("layout/activity_message_set_0", com.calvafen.atlas.tv.R.layout.activity_message_set);
      sKeys.put("layout/activity_onewebview_0", com.calvafen.atlas.tv.R.layout.activity_onewebview);
      sKeys.put("layout/activity_other_0", com.calvafen.atlas.tv.R.layout.activity_other);
      sKeys.put("layout/activity_pay_web_0", com.calvafen.atlas.tv.R.layout.activity_pay_web);
      sKeys.put("layout/activity_phone_num_registered_0", com.calvafen.atlas.tv.R.layout.activity_phone_num_registered);
      sKeys.put("layout/activity_preview_video_0", com.calvafen.atlas.tv.R.layout.activity_preview_video);
      sKeys.put("layout/activity_record_0", com.calvafen.atlas.tv.R.layout.activity_record);
      sKeys.put("layout/activity_reset_password_0", com.calvafen.atlas.tv.R.layout.activity_reset_password);
      sKeys.put("layout/activity_security_0", com.calvafen.atlas.tv.R.layout.activity_security);
      sKeys.put("layout/activity_setting_0", com.calvafen.atlas.tv.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.calvafen.atlas.tv.R.layout.activity_splash);
      sKeys.put("layout/activity_started_remind_0", com.calvafen.atlas.tv.R.layout.activity_started_remind);
      sKeys.put("layout/activity_system_recent_message_0", com.calvafen.atlas.tv.R.layout.activity_system_recent_message);
      sKeys.put("layout/activity_top_accept_0", com.calvafen.atlas.tv.R.layout.activity_top_accept);
      sKeys.put("layout/activity_top_up_center_0", com.calvafen.atlas.tv.R.layout.activity_top_up_center);
      sKeys.put("layout/activity_top_up_records_0", com.calvafen.atlas.tv.R.layout.activity_top_up_records);
      sKeys.put("layout/activity_user_data_0", com.calvafen.atlas.tv.R.layout.activity_user_data);
      sKeys.put("layout/activity_video_communicating_0", com.calvafen.atlas.tv.R.layout.activity_video_communicating);
      sKeys.put("layout/activity_videolist_play_0", com.calvafen.atlas.tv.R.layout.activity_videolist_play);
      sKeys.put("layout/bought_goods_list_layout_0", com.calvafen.atlas.tv.R.layout.bought_goods_list_layout);
      sKeys.put("layout/browse_images_0", com.calvafen.atlas.tv.R.layout.browse_images);
      sKeys.put("layout/chat_apply_call_0", com.calvafen.atlas.tv.R.layout.chat_apply_call);
      sKeys.put("layout/chat_apply_friend_0", com.calvafen.atlas.tv.R.layout.chat_apply_friend);
      sKeys.put("layout/chat_friend_item_0", com.calvafen.atlas.tv.R.layout.chat_friend_item);
      sKeys.put("layout/chat_me_item_0", com.calvafen.atlas.tv.R.layout.chat_me_item);
      sKeys.put("layout/chat_system_tips_0", com.calvafen.atlas.tv.R.layout.chat_system_tips);
      sKeys.put("layout/connection_activity_0", com.calvafen.atlas.tv.R.layout.connection_activity);
      sKeys.put("layout/connection_bottom_view_0", com.calvafen.atlas.tv.R.layout.connection_bottom_view);
      sKeys.put("layout/connection_center_view_0", com.calvafen.atlas.tv.R.layout.connection_center_view);
      // deposit_item's tag resolves to the layout that getDataBinder sends to createBindingPart2,
      // because its local number 51 is the first one past the 50 boundary.
      sKeys.put("layout/deposit_item_0", com.calvafen.atlas.tv.R.layout.deposit_item);
      sKeys.put("layout/dialog_albums_and_camera_0", com.calvafen.atlas.tv.R.layout.dialog_albums_and_camera);
      sKeys.put("layout/dialog_choose_city_0", com.calvafen.atlas.tv.R.layout.dialog_choose_city);
      sKeys.put("layout/dialog_choose_date_0", com.calvafen.atlas.tv.R.layout.dialog_choose_date);
      sKeys.put("layout/dialog_gender_0", com.calvafen.atlas.tv.R.layout.dialog_gender);
      sKeys.put("layout/dialog_gift_0", com.calvafen.atlas.tv.R.layout.dialog_gift);
      sKeys.put("layout/domm_item_0", com.calvafen.atlas.tv.R.layout.domm_item);
      sKeys.put("layout/dream_store_layout_0", com.calvafen.atlas.tv.R.layout.dream_store_layout);
      sKeys.put("layout/feedback_activity_0", com.calvafen.atlas.tv.R.layout.feedback_activity);
      sKeys.put("layout/fragment_call_chat_0", com.calvafen.atlas.tv.R.layout.fragment_call_chat);
      sKeys.put("layout/fragment_home_0", com.calvafen.atlas.tv.R.layout.fragment_home);
      sKeys.put("layout/fragment_media_list_0", com.calvafen.atlas.tv.R.layout.fragment_media_list);
      sKeys.put("layout/fragment_news_0", com.calvafen.atlas.tv.R.layout.fragment_news);
      sKeys.put("layout/fragment_personal_0", com.calvafen.atlas.tv.R.layout.fragment_personal);
      sKeys.put("layout/fragment_recent_0", com.calvafen.atlas.tv.R.layout.fragment_recent);
      sKeys.put("layout/fragment_same_city_0", com.calvafen.atlas.tv.R.layout.fragment_same_city);
      sKeys.put("layout/fragment_tempinfo_0", com.calvafen.atlas.tv.R.layout.fragment_tempinfo);
      sKeys.put("layout/fragment_videoinfo_0", com.calvafen.atlas.tv.R.layout.fragment_videoinfo);
      sKeys.put("layout/fragment_videolist_0", com.calvafen.atlas.tv.R.layout.fragment_videolist);
      sKeys.put("layout/fragment_videopager_0", com.calvafen.atlas.tv.R.layout.fragment_videopager);
      sKeys.put("layout/gift_page_item_0", com.calvafen.atlas.tv.R.layout.gift_page_item);
      sKeys.put("layout/goods_list_layout_0", com.calvafen.atlas.tv.R.layout.goods_list_layout);
      sKeys.put("layout/header_city_list_0", com.calvafen.atlas.tv.R.layout.header_city_list);
      sKeys.put("layout/item_black_list_0", com.calvafen.atlas.tv.R.layout.item_black_list);
      sKeys.put("layout/item_city_list_0", com.calvafen.atlas.tv.R.layout.item_city_list);
      sKeys.put("layout/item_diamond_0", com.calvafen.atlas.tv.R.layout.item_diamond);
      sKeys.put("layout/item_friend_list_0", com.calvafen.atlas.tv.R.layout.item_friend_list);
      sKeys.put("layout/item_gift_page_0", com.calvafen.atlas.tv.R.layout.item_gift_page);
      sKeys.put("layout/item_gift_top_0", com.calvafen.atlas.tv.R.layout.item_gift_top);
      sKeys.put("layout/item_hot_city_0", com.calvafen.atlas.tv.R.layout.item_hot_city);
      sKeys.put("layout/item_living_message_listview_0", com.calvafen.atlas.tv.R.layout.item_living_message_listview);
      sKeys.put("layout/item_same_city_list_0", com.calvafen.atlas.tv.R.layout.item_same_city_list);
      sKeys.put("layout/item_search_city_0", com.calvafen.atlas.tv.R.layout.item_search_city);
      sKeys.put("layout/item_share_0", com.calvafen.atlas.tv.R.layout.item_share);
      sKeys.put("layout/item_started_remind_list_0", com.calvafen.atlas.tv.R.layout.item_started_remind_list);
      sKeys.put("layout/item_tempinfo_0", com.calvafen.atlas.tv.R.layout.item_tempinfo);
      sKeys.put("layout/pop_gift_num_0", com.calvafen.atlas.tv.R.layout.pop_gift_num);
      sKeys.put("layout/recent_item_0", com.calvafen.atlas.tv.R.layout.recent_item);
      sKeys.put("layout/system_recent_message_item_0", com.calvafen.atlas.tv.R.layout.system_recent_message_item);
      sKeys.put("layout/top_up_item_0", com.calvafen.atlas.tv.R.layout.top_up_item);
      sKeys.put("layout/user_tag_item_0", com.calvafen.atlas.tv.R.layout.user_tag_item);
      sKeys.put("layout/view_bottom_accept_0", com.calvafen.atlas.tv.R.layout.view_bottom_accept);
      sKeys.put("layout/view_bottom_navigation_0", com.calvafen.atlas.tv.R.layout.view_bottom_navigation);
      sKeys.put("layout/view_empty_0", com.calvafen.atlas.tv.R.layout.view_empty);
      sKeys.put("layout/view_login_edit_0", com.calvafen.atlas.tv.R.layout.view_login_edit);
      sKeys.put("layout/view_network_error_0", com.calvafen.atlas.tv.R.layout.view_network_error);
      sKeys.put("layout/view_other_personal_header_0", com.calvafen.atlas.tv.R.layout.view_other_personal_header);
      sKeys.put("layout/view_recycle_0", com.calvafen.atlas.tv.R.layout.view_recycle);
      sKeys.put("layout/view_search_city_null_0", com.calvafen.atlas.tv.R.layout.view_search_city_null);
      sKeys.put("layout/view_share_0", com.calvafen.atlas.tv.R.layout.view_share);
      // view_title's tag leads to local number 101, so the round trip from tag to id to binding
      // goes through createBindingPart3.
      sKeys.put("layout/view_title_0", com.calvafen.atlas.tv.R.layout.view_title);
      // This is the last of the 102 puts, so the map now holds one key for every layout this class
      // can bind. A tag not found here makes getLayoutId return 0.
      sKeys.put("layout/view_top_accept_0", com.calvafen.atlas.tv.R.layout.view_top_accept);
    }
  }
}
