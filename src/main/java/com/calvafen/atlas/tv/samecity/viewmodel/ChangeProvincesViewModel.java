/*
 * Backs the city picker. loadCities fetches the list through ProvincesModel, sorts the names by
 * pinyin initial, and builds sectionIndex for the floating letter bar. It then fills the header
 * and province adapters that mergeAdapter joins. letterCommand uses sectionIndex to scroll
 * layoutManager, and searchCities filters cityNames into searchCityAdapter, so both see nothing
 * until a load succeeds. selectCity posts an EventBus event chosen by page and closes the screen.
 */
package com.calvafen.atlas.tv.samecity.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;

import com.calvafen.atlas.tv.util.PinyinUtils;
import app.util.UserSession;

import com.calvafen.atlas.common.binding.command.CommandConsumer;
import com.calvafen.atlas.common.binding.command.ImageSource;
import com.calvafen.atlas.common.bus.CallMessageEvent;
import app.net.BaseEntityObserver;
import app.samecity.model.ProvincesModel;
import app.samecity.viewmodel.AreaItemViewModel;
import app.samecity.viewmodel.HotCitiesViewModel;
import app.samecity.viewmodel.ProvinceItemViewModel;

import com.torlavex.tv.data.ProvincesListEntity;
import com.calvafen.atlas.common.base.BaseApplication;
import com.calvafen.atlas.common.base.BaseViewModel;
import com.calvafen.atlas.common.event.SingleLiveEvent;
import com.calvafen.atlas.common.utils.RxUtils;
import com.calvafen.atlas.tv.samecity.adapter.CityHeaderAdapter;
import com.calvafen.atlas.tv.samecity.adapter.ProvincesAdapter;
import com.calvafen.atlas.tv.samecity.adapter.SearCityAdapter;
import com.calvafen.atlas.tv.view.sidebar.FloatingBarItemDecoration;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangeProvincesViewModel extends BaseViewModel<ProvincesModel> {
    public int page;

    public String currentLetter;
    /**
     * Keys are positions in mergeAdapter, starting at 1 because the header takes position 0. The
     * LinkedHashMap iterates in insertion order, which is ascending position.
     * floatingBarDecoration receives this same instance, so refilling the map changes what it
     * reads.
     */
    public Map<Integer, String> sectionIndex = new LinkedHashMap<>();
    public List<String> cityNames = new ArrayList<>();

    public ProvincesAdapter provincesAdapter = new ProvincesAdapter(null);
    public CityHeaderAdapter cityHeaderAdapter = new CityHeaderAdapter(null);
    public SearCityAdapter searchCityAdapter = new SearCityAdapter(null);
    /**
     * Header first, so city i of cityNames sits at adapter position i + 1.
     */
    public ConcatAdapter mergeAdapter = new ConcatAdapter(cityHeaderAdapter, provincesAdapter);
    public FloatingBarItemDecoration floatingBarDecoration = new FloatingBarItemDecoration(BaseApplication.getContext(), sectionIndex);
    public LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());

    public List<String> searchResults = new ArrayList<>();
    public MutableLiveData<String> searchKeyword = new MutableLiveData<>();

    public ImageSource<View> refreshCommand = new ImageSource<>(z -> loadCities());
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<String> currentCity = new MutableLiveData<>();

    public MutableLiveData<Boolean> isSearching = new MutableLiveData<>(false);
    public SingleLiveEvent<Boolean> clearSearchEvent = new SingleLiveEvent<>();

    public ImageSource<View> cancelCommand = new ImageSource<>(z -> {
        clearSearchEvent.setValue(false);
        finish();
    });

    public ImageSource<Boolean> searchModeCommand = new ImageSource<>(isSearching::setValue);

    public ImageSource<View> cancelSearchCommand = new ImageSource<>(z -> {
        isSearching.setValue(false);
        clearSearchEvent.setValue(false);
        searchResults.clear();
    });

    public ImageSource<View> clearCommand = new ImageSource<>(view -> {
        searchKeyword.setValue("");
        searchResults.clear();
    });

    public ImageSource<String> letterCommand = new ImageSource<>(new CommandConsumer<String>() {
        @Override
        public void call(String letter) {
            // Selecting the same letter twice in a row does nothing the second time, even if the
            // list was scrolled in between.
            if (TextUtils.equals(letter, currentLetter)) return;
            currentLetter = letter;

            // "▲" jumps to the top, where the header is.
            if (TextUtils.equals("▲", letter)) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                return;
            }

            // 0 is never a key, so an index still at 0 means no section matched and no scroll
            // happens.
            int index = 0;
            for (Integer key : sectionIndex.keySet()) {
                if (TextUtils.equals(sectionIndex.get(key), letter)) {
                    index = key;
                    break;
                }
            }

            if (index != 0) {
                layoutManager.scrollToPositionWithOffset(index, 0);
            }
        }
    });

    public ChangeProvincesViewModel(@NonNull Application application) {
        super(application);

        currentCity.setValue(UserSession.getInstance().getProvince());

        model = new ProvincesModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null for an empty keyword and an empty list before any names are loaded. Both early
     * returns leave searchCityAdapter unchanged.
     */
    public List<String> searchCities(String keyword) {
        searchResults.clear();
        if (TextUtils.isEmpty(keyword)) return null;
        if (cityNames.isEmpty()) return searchResults;

        // For a first character that passes isLetter, an exact name match yields only that name.
        // Otherwise every name containing the keyword is kept.
        if (PinyinUtils.isLetter(keyword.charAt(0))) {
            if (cityNames.contains(keyword)) {
                searchResults.add(keyword);
            } else {
                for (String name : cityNames) {
                    if (name.contains(keyword)) {
                        searchResults.add(name);
                    }
                }
            }
        } else {
            // Otherwise it matches by pinyin initial: a keyword whose initial is "B" collects
            // every name whose initial is "B". A "#" initial collects nothing.
            String initial = getInitial(keyword);
            if (!TextUtils.equals(initial, "#")) {
                for (String name : cityNames) {
                    if (TextUtils.equals(getInitial(name), initial)) {
                        searchResults.add(name);
                    }
                }
            }
        }

        if (searchResults.isEmpty()) {
            searchCityAdapter.getItems().clear();
            searchCityAdapter.notifyDataSetChanged();
            return searchResults;
        }

        // The adapter's own list is refilled in place, then notifyDataSetChanged redraws it.
        List<AreaItemViewModel> items = searchCityAdapter.getItems();
        items.clear();
        for (String name : searchResults) {
            items.add(new AreaItemViewModel(this, name));
        }
        searchCityAdapter.notifyDataSetChanged();

        return searchResults;
    }

    /**
     * Page 212 posts event 926 and page 816 posts 145. Any other page posts nothing but still
     * finishes.
     */
    public void selectCity(String city) {
        switch (page) {
            case 212:
                EventBus.getDefault().post(new CallMessageEvent(926, city));
                break;

            case 816:
                EventBus.getDefault().post(new CallMessageEvent(145, city));
                break;
        }
        finish();
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Takes the first character of the pinyin form, so toPinyin must return a non-empty string.
     */
    public final String getInitial(String content) {
        String pinyin = PinyinUtils.toPinyin(content);
        return pinyin.substring(0, 1);
    }

    public void loadCities() {
        BaseEntityObserver<ProvincesListEntity> observer = new BaseEntityObserver<ProvincesListEntity>() {
            @Override
            public void onSuccess(ProvincesListEntity response) {
                loading.setValue(false);
                // A retry reloads the whole list, so the names of an earlier load go first.
                cityNames.clear();
                cityNames.addAll(response.getCityList());
                // On an empty list the earlier sectionIndex and adapter contents stay as they
                // were.
                if (cityNames.isEmpty()) {
                    return;
                }

                // Only initials are compared, and Collections.sort is stable, so names sharing an
                // initial keep the server's order.
                Collections.sort(cityNames, (pyone, pytwo) -> getInitial(pyone).compareTo(getInitial(pytwo)));

                sectionIndex.clear();
                // For initials [B, B, C] the map becomes {1:
                // B, 3: C}.
                sectionIndex.put(1, getInitial(cityNames.get(0)));
                List<ProvinceItemViewModel> items = new ArrayList<>();
                for (int i = 0; i < cityNames.size(); i++) {
                    String city = cityNames.get(i);
                    items.add(new ProvinceItemViewModel(ChangeProvincesViewModel.this, city));
                    if (i != 0) {
                        String pre = getInitial(cityNames.get(i - 1));
                        String cur = getInitial(city);
                        if (!TextUtils.equals(pre, cur)) {
                            sectionIndex.put(i + 1, cur);
                        }
                    }
                }
                provincesAdapter.refreshItems(items);

                List<HotCitiesViewModel> headerItem = new ArrayList<>();
                // The header gets the currentCity LiveData itself, so later changes to it reach
                // the header.
                headerItem.add(new HotCitiesViewModel(ChangeProvincesViewModel.this,
                        currentCity, response.getHotCityList()));

                cityHeaderAdapter.refreshItems(headerItem);
            }

            @Override
            public void onErrorCode(int errorCode, String errorMsg) {
                super.onErrorCode(errorCode, errorMsg);
                // Only -5 sets loading to true and clears the search. Other codes get just the
                // base handling.
                if (errorCode == -5) {
                    loading.setValue(true);
                    clearSearchEvent.setValue(false);
                }
            }
        };
        model.getProvincesList().compose(RxUtils.applySchedulers()).subscribe(observer);
        // The cast requires BaseEntityObserver to implement Disposable.
        addSubscribe((Disposable) observer);
    }
}
