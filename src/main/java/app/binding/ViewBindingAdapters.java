/*
 * Data-binding adapters that let layout XML attach listeners, callbacks, an adapter and a seconds
 * label to views. Each adapter is static and is called by generated binding code when its bound
 * attribute changes. Each one acts only on a non-null value, so binding null leaves whatever the
 * view already had in place rather than clearing it.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.calvafen.atlas.common.binding.command.ImageSource;

import com.calvafen.atlas.tv.view.sidebar.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ViewBindingAdapters {

    /**
     * 刷新 与 加载更多 监听绑定适配器
     *
     * @param smartRefreshLayout {@link SmartRefreshLayout}
     * @param refreshListener    {@link OnRefreshListener}
     * @param loadMoreListener   {@link OnLoadMoreListener}
     */
    @BindingAdapter(value = {"onRefreshListener", "onLoadMoreListener"}, requireAll = false)
    public static void bindRefreshListeners(SmartRefreshLayout smartRefreshLayout,
                                            OnRefreshListener refreshListener,
                                            OnLoadMoreListener loadMoreListener) {
        // With requireAll set to false either attribute may be bound alone; the unbound one
        // arrives as null and its listener on the layout is left unchanged.
        if (refreshListener != null) {
            // The method reference wraps the bound listener in a new listener object that forwards
            // each refresh event to it.
            smartRefreshLayout.setOnRefreshListener(refreshListener::onRefresh);
        }
        if (loadMoreListener != null) {
            smartRefreshLayout.setOnLoadMoreListener(loadMoreListener::onLoadMore);
        }

    }

    /**
     * 侧边栏字符串选择时回调
     *
     * @param sideBar          {@link SideBar}
     * @param selectedCallBack {@link ImageSource}
     */
    @BindingAdapter(value = {"selectedCallBack"}, requireAll = false)
    public static void bindSideBarCallback(SideBar sideBar, ImageSource<String> selectedCallBack) {
        if (selectedCallBack != null) {
            // The side bar reports both a position and the selected string; only the string is
            // passed on to the bound callback.
            sideBar.setOnStrSelectCallBack((position, selectStr) -> {
                selectedCallBack.accept(selectStr);
            });
        }
    }

    /**
     * 设置Grid View适配器
     *
     * @param gridView GridView
     * @param adapter  适配器
     */
    @BindingAdapter(value = {"gridAdapter"}, requireAll = false)
    public static void bindGridAdapter(GridView gridView, BaseAdapter adapter) {
        if (adapter != null) {
            gridView.setAdapter(adapter);
        }
    }

    /**
     * 计时器 计时任务的监听绑定
     *
     * @param chronometer             计时器
     * @param onChronometerTickCallBack 计时器的监听回调
     */
    @BindingAdapter(value = {"chronometerTickListener"}, requireAll = false)
    public static void bindChronometerTickListener(Chronometer chronometer, Chronometer.OnChronometerTickListener onChronometerTickCallBack) {
        if (onChronometerTickCallBack != null) {
            chronometer.setOnChronometerTickListener(onChronometerTickCallBack);
        }
    }

    /**
     * 绑定秒的文字展示
     *
     * @param textView 文本
     * @param second   秒
     */
    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = {"second"}, requireAll = false)
    public static void bindSecondsText(TextView textView, long second) {
        // 为负数不展示
        if (second >= 0) {
            // For example 45 becomes "45s"; for a negative value nothing is set, so the view keeps
            // its previous text.
            textView.setText(second + "s");
        }
    }

}
