/*
 * Backs the personal screen. Its click commands either open a screen through the base class's
 * startActivity or post a SingleLiveEvent for the view to act on, and several fields reuse those
 * same commands under second names. loadUserInfo fetches the user and, when an OnUserInfoListener
 * is registered, hands it to that listener and to UserSession; an EventBus message of type 165
 * runs it again. loadSameCityVideos pages results into the bound TempInfoAdapter, and
 * BaseRecycleView's load-more callback re-enters it with the remembered query and the next offset.
 */
package com.calvafen.atlas.tv.personal;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.personal.model.PersonalModel;
import app.util.UserSession;

import com.torlavex.tv.data.SameCityVideoListEntity;
import com.torlavex.tv.data.UserInfoBeen;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.personal.adapter.TempInfoAdapter;
import com.calvafen.atlas.tv.personal.topupcenter.activity.TopUpCenterActivity;
import com.calvafen.atlas.tv.widget.BaseRecycleView;

import app.net.BaseEntityObserver;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalViewModel extends BaseViewModel<PersonalModel> implements BaseRecycleView.LoadingListener {
    /**
     * The String events below carry an empty string as a bare signal for the observing view. Only
     * tabEvent's value matters: zeroTabCommand posts "0" and oneTabCommand posts "1".
     */
    public SingleLiveEvent<String> cacheClearedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> shareEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> tabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> feedbackEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> followEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> favoriteEvent = new SingleLiveEvent<>();
    /**
     * Receives every successful same-city page before the adapter is touched, so its observers see
     * the data even when no adapter has been bound.
     */
    public SingleLiveEvent<SameCityVideoListEntity> sameCityVideos = new SingleLiveEvent<>();
    /**
     * Commands that open a screen go through the base class's startActivity; the rest only post
     * one of the events above.
     */
    public ImageSource settingCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.startActivity(SettingActivity.class);
        }
    });
    public ImageSource userDataCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.startActivity(UserDataActivity.class);
        }
    });
    public ImageSource topUpCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.startActivity(TopUpCenterActivity.class);
        }
    });
    public ImageSource clearCacheCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.cacheClearedEvent.setValue("");
        }
    });
    public ImageSource shareCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.shareEvent.setValue("");
        }
    });
    public ImageSource zeroTabCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.tabEvent.setValue("0");
        }
    });
    public ImageSource oneTabCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.tabEvent.setValue("1");
        }
    });
    public ImageSource feedbackCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.feedbackEvent.setValue("");
        }
    });
    public ImageSource messageCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.messageEvent.setValue("");
        }
    });
    public ImageSource favoriteCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.favoriteEvent.setValue("");
        }
    });
    public ImageSource followCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.followEvent.setValue("");
        }
    });
    public ImageSource storeCommand = new ImageSource<>(new CommandConsumer() {
        @Override
        public void call(Object value) {
            PersonalViewModel.this.startActivity(StoreActivity.class);
        }
    });
    // The names FragmentPersonalBindingImpl reads. The header's gear opens the settings, the "edit"
    // text the user data; the two tab headers switch tabs; the diamond count and its row open the
    // exchange, the friends and followings counts the lists; then the rows store, VIP, level and
    // feedback.
    public ImageSource fansClickCommand = settingCommand;
    /**
     * Each of these fields holds the very same ImageSource instance as the field it is assigned
     * from. Java runs field initialisers in textual order, so a source command must be declared
     * above its alias or the alias would be null.
     */
    public ImageSource pointsClickCommand = userDataCommand;
    public ImageSource rightCommand = clearCacheCommand;
    public ImageSource shareClickCommand = shareCommand;
    public ImageSource messageClickCommand = followCommand;
    public ImageSource followClickCommand = zeroTabCommand;
    public ImageSource feedbackClickCommand = oneTabCommand;
    public ImageSource myCouponCommand = storeCommand;
    public ImageSource itemClickCommand = messageCommand;
    public ImageSource leftCommand = feedbackCommand;
    public ImageSource chargePointCommand = favoriteCommand;
    public BaseRecycleView recyclerView;
    public TempInfoAdapter adapter;
    public PersonalViewModel.OnUserInfoListener userInfoListener;
    /**
     * Kept so onLoadMore can repeat the last query with a new offset; it stays null until
     * loadSameCityVideos is first called.
     */
    public String currentQuery;

    public PersonalViewModel(@NonNull Application application) {
        super(application);
        this.model = new PersonalModel();
    }

    /**
     * Must run before same-city videos are loaded for results to reach the list, because the
     * success path skips the adapter while it is null. Registering this as the loading listener
     * routes the list's load-more calls to onLoadMore.
     */
    public void bindViews(TempInfoAdapter adapter, BaseRecycleView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.recyclerView.setLoadingLisenter(this);
    }

    public void loadUserInfo() {
        // The observer is subscribed first and then given to addSubscribe cast to Disposable, so
        // BaseEntityObserver must implement that interface or the cast throws.
        Observable observable = ((PersonalModel)this.model).getUserInfo().compose(RxUtils.applySchedulers());
        BaseEntityObserver observer = new BaseEntityObserver<UserInfoBeen>() {
            @Override
            public void onSuccess(UserInfoBeen user) {
                if (PersonalViewModel.this.userInfoListener != null) {
                    PersonalViewModel.this.userInfoListener.onUserInfoLoaded(user);
                    UserSession.getInstance().setUser(user);
                }

            }
        };
        observable.subscribe(observer);
        this.addSubscribe((io.reactivex.disposables.Disposable)observer);
    }

    /**
     * EventBus delivers this on the main thread. Every type other than 165 misses the only case
     * and is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallMessageEvent messageEvent) {
        int type = messageEvent.getType();
        // event 165 asks for the user info to be reloaded
        switch(type) {
            case 165:
                this.loadUserInfo();
        }

    }

    public void loadSameCityVideos(final String query, final int page) {
        this.currentQuery = query;
        // The page size of 20 requested here is the same 20 that the full-page test below checks
        // against.
        Observable observable = ((PersonalModel)this.model).getSameCityVideos("2", query, 20, page).compose(RxUtils.applySchedulers());
        BaseEntityObserver observer = new BaseEntityObserver<SameCityVideoListEntity>() {
            @Override
            public void onSuccess(SameCityVideoListEntity feeds) {
                PersonalViewModel.this.sameCityVideos.setValue(feeds);
                if (PersonalViewModel.this.adapter != null && PersonalViewModel.this.adapter != null) {
                    // Page 0 replaces the items, and any other page appends. For example, a first
                    // call returns 20 feeds with offset "20": the list is filled, setOffset(20)
                    // and setLoad(true) run, and the list's next onLoadMore(20) calls this method
                    // again with the same query and page 20, which appends.
                    if (page == 0) {
                        PersonalViewModel.this.adapter.setItems(feeds.getFeeds());
                    } else {
                        PersonalViewModel.this.adapter.getItems().addAll(feeds.getFeeds());
                    }

                    // A page shorter than 20 leaves the list's offset and load flag as they were.
                    // The offset arrives as a string and is parsed to an int here.
                    if (feeds.getFeeds().size() >= 20) {
                        PersonalViewModel.this.recyclerView.setOffset(Integer.parseInt(feeds.getOffset()));
                        PersonalViewModel.this.recyclerView.setLoad(true);
                    }

                    // A full data-set notification runs for both a replacement and an append.
                    PersonalViewModel.this.adapter.notifyDataSetChanged();
                }
            }
        };
        observable.subscribe(observer);
        this.addSubscribe((io.reactivex.disposables.Disposable)observer);
    }

    public void setUserInfoListener(PersonalViewModel.OnUserInfoListener listener) {
        this.userInfoListener = listener;
    }

    @Override
    public void onLoadMore(int offset) {
        this.loadSameCityVideos(this.currentQuery, offset);
    }

    public interface OnUserInfoListener {
        void onUserInfoLoaded(UserInfoBeen user);
    }
}
