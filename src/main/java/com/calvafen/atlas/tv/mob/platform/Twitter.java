package com.calvafen.atlas.tv.mob.platform;

import android.app.Activity;
import android.content.Intent;

import b.t.d.a.a.Callback;
import b.t.d.a.a.DefaultLogger;
import b.t.d.a.a.Result;
import b.t.d.a.a.TwitterConfig;
import b.t.d.a.a.TwitterSession;
import b.t.d.a.a.t.TwitterAuthClient;

import com.calvafen.atlas.tv.mob.entity.PayParams;
import com.calvafen.atlas.tv.mob.entity.ShareParams;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;

/**
 * 推特平台实现
 */

public class Twitter extends Platform {
    public static final String NAME = "Twitter";

    public TwitterAuthClient twitterAuthClient;                      //官方提供的登录类
    @Override
    public void init(Activity context) {
        super.init(context);
        //开发平台获取的AppKey和AppSecret
        TwitterConfig build = new TwitterConfig.Builder(context.getApplicationContext())
                .a(new DefaultLogger(3))
                .a(new TwitterAuthConfig(context.getString(2131755499), context.getString(2131755500)))
                .a(true)
                .a();
        com.calvafen.atlas.tv.mob.platform.Twitter.b(build);
        twitterAuthClient = new TwitterAuthClient();
    }

    @Override
    public void login() {
        twitterAuthClient.a(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Success
                TwitterSession session = result.a;
                long id =  session.c();
                TwitterAuthToken twitterAuthToken = session.a();

                platFormResp = new PlatFormResp();
                platFormResp.setUserId(String.valueOf(id));
                platFormResp.setAccess_token(twitterAuthToken.d);
                platFormResp.setToken_secret(twitterAuthToken.e);
                platFormResp.setSource("twitter");
                if (actionListener != null){
                    actionListener.onComplete(Twitter.this);
                }
            }
            @Override
            public void failure(TwitterException exception) {
                if (actionListener != null){
                    actionListener.onError(Twitter.this, exception);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null && requestCode == twitterAuthClient.a()){
            twitterAuthClient.a(requestCode, resultCode, data);
        }
    }

    @Override
    public void share(ShareParams shareParams) {

    }

    @Override
    public void pay(PayParams payParams) {

    }

    @Override
    public String getName() {
        return NAME;
    }
}
