/*
 * Connects a BridgeWebView page to native code. JavaScript calls to named bridge handlers are
 * turned into Handler messages, and handleMessage parses each JSON argument. Depending on the
 * request it replies through the bridge callback, opens a screen, writes to the clipboard, posts
 * an EventBus event or notifies the JsBridgeListener. The constructor registers the handlers and
 * sends an init call to the page. Each message from sendHandlerMessage carries the raw argument
 * string in a Bundle under "arguments", the handler's number in what and the callback in obj.
 * releaseHandler cancels pending messages and makes later bridge calls do nothing.
 */
package app.jsbridge;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.UserSession;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import com.torlavex.tv.data.FeedEntity;
import com.torlavex.tv.data.JsLiveBean;
import com.torlavex.tv.data.PersonalDynamic;
import com.torlavex.tv.data.ShareEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.calvafen.atlas.common.utils.AppUtil;
import com.calvafen.atlas.common.utils.Logger;
import com.calvafen.atlas.common.utils.MD5;
import com.calvafen.atlas.common.utils.StringUtils;
import com.calvafen.atlas.common.utils.SystemUtils;
import com.calvafen.atlas.tv.app.TitanApplication;
import com.calvafen.atlas.tv.im.activity.ChatActivity;
import com.calvafen.atlas.tv.personal.topupcenter.activity.TopUpCenterActivity;

import com.calvafen.atlas.common.bus.CallMessageEvent;
import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridgeHelper {

    /**
     * Receives amount, action and share events; while it is null those events are dropped. Set it
     * with setListener.
     */
    public JsBridgeListener listener;

    public BridgeWebView webView;

    /**
     * Used to start activities, read the device id and reach the clipboard service.
     */
    public Context context;


    /**
     * Field initializers run before this body, so messageHandler already exists when
     * registerHandlers wires the bridge to it. A null webView skips all registration.
     */
    public JsBridgeHelper(Context context, BridgeWebView webView) {
        this.context = context;
        this.webView = webView;
        registerHandlers();
    }

    /**
     * Built with the no-argument constructor, the Handler binds to the Looper of the thread that
     * creates this helper. All JSON handling below runs on that thread, after the bridge handler
     * has returned.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Any JSONException from parsing or from a missing key ends handling of the message;
            // see the catch below.
            try {
                Bundle bundle;
                // Messages without a non-empty arguments string are ignored, so a getData call
                // with no payload gets no reply at all.
                if ((bundle = message.getData()) == null || TextUtils.isEmpty(bundle.getString("arguments"))) {
                    return;
                }
                String arguments = bundle.getString("arguments");
                Logger.e("JavaScriptHelp", "arguments:" + arguments);
                JSONObject jsonObject = new JSONObject(arguments);

                // what holds the number chosen in registerHandlers: 1 getData, 2 gotoNative, 3
                // doAction, 4 pushData, 5 saveImage. A number with no matching case is only parsed
                // and logged.
                switch (message.what) {
                    case 1:
                        String info = "";
                        // getData: the reply goes back through the bridge callback carried in obj,
                        // which may be null.
                        final CallBackFunction handler = (CallBackFunction) message.obj;
                        // The request type picks which single value is returned as a small JSON
                        // object. An unknown type leaves info empty, so the page receives an empty
                        // string.
                        switch (jsonObject.getInt("type")) {
                            case 1:
                                // Type 1 answers with the channel helper's extra string under
                                // "city", turning null into an empty string.
                                info = new JSONObject().put("city", StringUtils.ifNullReturnEmpty(TitanApplication.getInstance().getChannelHelper().getExtra())).toString();
                                break;
                            case 4:
                                info = new JSONObject().put("version", AppUtil.getVersionName(TitanApplication.getInstance())).toString();
                                break;
                            case 3:
                                // Type 3 sends the MD5 of the device id, not the raw id.
                                info = new JSONObject().put("deviceid", MD5.stringToMD5(SystemUtils.getDeviceId(context))).toString();
                                break;
                            case 2:
                                UserInfoBeen user = UserSession.getInstance().getUser();
                                Gson gson = new Gson();
                                // Type 2 serializes the whole current session user with Gson; Gson
                                // writes a null user as the text null.
                                info = gson.toJson(user);
                                break;
                            default:
                                break;
                        }
                        if (handler != null) {
                            Logger.e("JavaScriptHelp", "info:" + info);
                            handler.onCallBack(info);
                        }
                        break;
                    // gotoNative: the payload must carry an integer type and a data object; a
                    // missing data key throws JSONException and ends handling.
                    case 2:
                        int type = jsonObject.getInt("type");
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        if (dataObject == null) {
                            return;
                        }
                        switch (type) {
                            case 1:
                                String uid = dataObject.getString("uid");
                                break;
                            case 2:
                                Gson livegson = new Gson();
                                JsLiveBean bean = livegson.fromJson(arguments, JsLiveBean.class);
                                Logger.e("JavaScriptHelp", bean.toString());
                                if (bean == null || bean.getData() == null) {
                                    return;
                                }
                                JsLiveBean.DataBean liveDetailBean = bean.getData();
                                PersonalDynamic dynamic = new PersonalDynamic();
                                FeedEntity feed = new FeedEntity();
                                feed.setCover(liveDetailBean.getCover());
                                feed.setRelateid(liveDetailBean.getLiveid());
                                feed.setFlv(liveDetailBean.getLiveUrl());
                                feed.setPrivacy(liveDetailBean.getIsPrivacy() == 1);
                                dynamic.setFeed(feed);
                                UserInfoBeen user = new UserInfoBeen();
                                user.setUid(liveDetailBean.getAnchorId());
                                user.setNickname(liveDetailBean.getName());
                                user.setAvatar(liveDetailBean.getAvatar());
                                user.setMedal(liveDetailBean.getMedal());
                                dynamic.setAuthor(user);
                                break;
                            case 3:
                                String liveId = dataObject.getString("liveid");
                                String cover = dataObject.getString("cover");
                                String avatar = dataObject.getString("avatar");
                                String url = dataObject.getString("url");
                                PersonalDynamic videoDynamic = new PersonalDynamic();
                                FeedEntity videoFeed = new FeedEntity();
                                videoFeed.setCover(cover);
                                videoFeed.setRelateid(liveId);
                                videoFeed.setMp4(url);
                                videoDynamic.setFeed(videoFeed);
                                UserInfoBeen videoUser = new UserInfoBeen();
                                videoUser.setUid(dataObject.getString("uid"));
                                videoUser.setAvatar(avatar);
                                videoDynamic.setAuthor(videoUser);
                                break;
                            // Type 6 opens the top-up center. Reading liveid still makes the
                            // message fail with JSONException when that key is absent.
                            case 6:
                                dataObject.getString("liveid");
                                Intent topUpIntent = new Intent(context, TopUpCenterActivity.class);
                                context.startActivity(topUpIntent);
                                break;
                            // Types 7, 8, 10 and 11 differ only in the fixed code handed to
                            // onAmountChosen. Each forwards the data's amount string and does
                            // nothing when amount is absent or no listener is set.
                            case 7:
                                if (dataObject.has("amount")) {
                                    String amount = dataObject.getString("amount");
                                    if(listener != null){
                                        listener.onAmountChosen(711, amount);
                                    }
                                }
                                break;
                            case 8:
                                if (dataObject.has("amount")) {
                                    String amount = dataObject.getString("amount");
                                    if(listener != null){
                                        listener.onAmountChosen(897, amount);
                                    }
                                }
                                break;
                            // Type 9 opens the chat screen with conversationType 7 as an extra.
                            case 9:
                                Intent chatIntent = new Intent(context, ChatActivity.class);
                                chatIntent.putExtra("conversationType", 7);
                                context.startActivity(chatIntent);
                                break;
                            case 10:
                                if (dataObject.has("amount")) {
                                    String amount = dataObject.getString("amount");
                                    if(listener != null){
                                        listener.onAmountChosen(872, amount);
                                    }
                                }
                                break;
                            case 11:
                                if (dataObject.has("amount")) {
                                    String amount = dataObject.getString("amount");
                                    if(listener != null){
                                        listener.onAmountChosen(873, amount);
                                    }
                                }
                                break;
                        }
                        break;
                    // doAction: reads type, and for copy and share their further keys, from the
                    // top-level object rather than from a nested data object.
                    case 3:
                        int bizType = jsonObject.getInt("type");
                        switch (bizType) {
                            case 4:
                                if(listener != null){
                                    listener.onPrimaryAction();
                                }
                                break;
                            // Type 1 puts the page's content string on the system clipboard as
                            // plain text labelled h5_clipboard, replacing the current clip.
                            case 1:
                                String content = jsonObject.getString("content");
                                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData cd = ClipData.newPlainText("h5_clipboard", content);
                                manager.setPrimaryClip(cd);
                                break;
                            // Type 2 parses shareContent only when a listener is set, then reports
                            // it as a share request.
                            case 2:
                                if(listener != null){
                                    listener.onShareRequested(parseShareEntity(jsonObject));
                                }
                                break;
                            case 3:
                                if(listener != null){
                                    listener.onSecondaryAction();
                                }
                                break;
                            // Type 5 posts a CallMessageEvent with code 165 on the default
                            // EventBus, for subscribers outside this class.
                            case 5:
                                EventBus.getDefault().post(new CallMessageEvent(165, "JavaScriptHelp"));
                                break;
                            default:
                                break;
                        }
                        break;
                    // pushData: a missing or non-boolean shareStatus throws. On true the share
                    // content is parsed and reported as a success; on false the listener gets a
                    // failure with no entity.
                    case 4:
                        if (jsonObject.getBoolean("shareStatus")) {
                            if(listener != null){
                                listener.onShareResult(true, parseShareEntity(jsonObject));
                            }
                        } else {
                            if(listener != null){
                                listener.onShareResult(false, null);
                            }
                        }
                        break;
                }
            } catch (JSONException e) {
                // Only getData replies to the page, so on a parse failure its callback still
                // receives an empty string instead of no reply.
                e.printStackTrace();
                if (message.what == 1 && message.obj instanceof CallBackFunction) {
                    ((CallBackFunction) message.obj).onCallBack("");
                }
            }
        }
    };

    /**
     * shareContent holds JSON encoded as a string, so it is read as text and then parsed by Gson
     * into a ShareEntity. A missing key throws JSONException, and malformed content makes Gson
     * throw its own unchecked exception.
     */
    public final ShareEntity parseShareEntity(@NonNull JSONObject jsonObject) throws JSONException {
        String shareStr = jsonObject.getString("shareContent");
        return new Gson().fromJson(shareStr, ShareEntity.class);
    }

    public void setListener(JsBridgeListener listener){
        this.listener = listener;
    }

    /**
     * Maps each JavaScript handler name to a message number. All but answerGoLiveRoom defer their
     * work to messageHandler instead of acting inside the bridge callback.
     */
    public final void registerHandlers() {
        if (webView == null) {
            return;
        }
        // The init call goes to the page before the native handlers are registered.
        registerInitCallback();

        webView.registerHandler("getData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                sendHandlerMessage(s, callback, 1);
            }
        });
        webView.registerHandler("gotoNative", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                sendHandlerMessage(s, callback, 2);
            }
        });
        webView.registerHandler("doAction", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                sendHandlerMessage(s, callback, 3);
            }
        });
        webView.registerHandler("pushData", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                sendHandlerMessage(s, callback, 4);
            }
        });
        webView.registerHandler("saveImage", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                sendHandlerMessage(s, callback, 5);
            }
        });
        // answerGoLiveRoom parses the argument and reads liveid inline, without a message or a
        // reply; parse errors are printed and swallowed.
        webView.registerHandler("answerGoLiveRoom", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callback) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String liveid = jsonObject.optString("liveid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls the page's init handler with the data "init" and only logs whatever the page answers.
     */
    public void registerInitCallback() {
        if (webView != null) {
            webView.callHandler("init", "init", new CallBackFunction() {
                @Override
                public void onCallBack(String s) {
                    Logger.e("JavaScriptHelp", "init:" + s);
                }
            });
        }
    }

    /**
     * Queues the call for messageHandler; the callback rides along in obj so getData can reply
     * later. After releaseHandler the null check drops the call silently.
     */
    public final void sendHandlerMessage(String data, CallBackFunction callback, int id) {
        if (messageHandler != null) {
            Logger.e("JavaScriptHelp", "sendHandlerMsg:" + id);
            // obtainMessage takes a pooled Message already targeted at this handler.
            Message message = messageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("arguments", data);
            message.setData(bundle);
            message.what = id;
            message.obj = callback;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * Call when the page is torn down. Pending messages are removed and the handler is cleared, so
     * bridge calls arriving afterwards are ignored and queued getData calls never get a reply.
     */
    public void releaseHandler() {
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

}
