package com.calvafen.atlas.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the data-bound fragments. initParam runs in onCreate (arguments are read there),
 * onCreateView inflates the layout of initContentView, and onViewCreated runs the chain of
 * BaseActivity: the view model, its binding and lifecycle observation,
 * registerUIChangeLiveDataCallBack, initView, initData, initViewObservable and the view model's
 * EventBus registration.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {
    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) createViewModel(this, BaseActivity.viewModelClass(getClass(), BaseFragment.class));
        }
        int variableId = initVariableId();
        if (variableId != 0) {
            binding.setVariable(variableId, viewModel);
        }
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        registerUIChangeLiveDataCallBack();
        initView();
        initData();
        initViewObservable();
        viewModel.registerBus();
    }

    /**
     * Carries out what the view model asks of its screen: start an activity, finish the host
     * activity, go back.
     */
    public void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.startActivityEvent.observe(this, request -> {
            Intent intent = request.intent;
            if (request.clz != null) {
                intent.setClass(requireContext(), request.clz);
            }
            startActivity(intent);
        });
        uc.finishEvent.observe(this, v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        uc.onBackPressedEvent.observe(this, v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.removeBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The layout id of this fragment.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The BR id the view model is bound to; 0 binds nothing.
     */
    public abstract int initVariableId();

    /**
     * The view model, or null to build the one named by the second type argument.
     */
    public VM initViewModel() {
        return null;
    }

    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return new ViewModelProvider(fragment, ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.requireActivity().getApplication())).get(cls);
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(cls);
    }

    /**
     * Whether the fragment is still attached to a live activity.
     */
    public boolean isContextAlive() {
        FragmentActivity activity = getActivity();
        return isAdded() && getContext() != null && activity != null && !activity.isFinishing();
    }

    public void initParam() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
