/*
 * Implements Twitter login on the Platform interface; share and pay are empty. init sets up the
 * global SDK with a consumer key and secret from string resources, then creates the auth client
 * that login uses. login starts authorization in the activity. Its result only reaches the
 * callback once the host forwards the activity result through onActivityResult. On success the
 * user id, token and token secret go into platFormResp before actionListener is told.
 */
package com.calvafen.atlas.tv.mob.platform;

import com.calvafen.atlas.tv.R;
import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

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

    /**
     * Null until init, and login uses it without a check, so init must come first.
     */
    public TwitterAuthClient twitterAuthClient;                      //官方提供的登录类
    @Override
    public void init(Activity context) {
        super.init(context);
        //开发平台获取的AppKey和AppSecret
        TwitterConfig build = new TwitterConfig.Builder(context.getApplicationContext())
                .logger(new DefaultLogger(3))
                .twitterAuthConfig(new TwitterAuthConfig(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret)))
                .debug(true)
                .build();
        // The SDK is initialized before the auth client is created, so the client is built from
        // this configuration.
        com.twitter.sdk.android.core.Twitter.initialize(build);
        twitterAuthClient = new TwitterAuthClient();
    }

    @Override
    public void login() {
        twitterAuthClient.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Success
                TwitterSession session = result.data;
                long id =  session.getUserId();
                TwitterAuthToken twitterAuthToken = session.getAuthToken();

                platFormResp = new PlatFormResp();
                // The numeric user id is stored as text, e.g. 12345 becomes "12345". Twitter
                // stores both the token and its secret, while QQ and WeChat here store a token
                // only.
                platFormResp.setUserId(String.valueOf(id));
                platFormResp.setAccess_token(twitterAuthToken.token);
                platFormResp.setToken_secret(twitterAuthToken.secret);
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
        // Results for other request codes are skipped, and the null check makes this a no-op when
        // init never ran.
        if (twitterAuthClient != null && requestCode == twitterAuthClient.getRequestCode()){
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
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
