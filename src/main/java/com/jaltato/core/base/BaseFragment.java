/*
 * Fragment base that inflates its data-binding layout in onCreateView, calls initView once binding
 * exists, and logs lifecycle and visibility changes with a "[life]" plus class-name tag. Any
 * fragments kept in childFragments are removed through the child fragment manager when the view is
 * destroyed.
 */
package com.jaltato.core.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.log.Logger;

import java.util.Map;

/**
 * fragment基类
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    private final String tag = "[life]";
    protected B binding;
    private Map<Long, BaseFragment> childFragments;

    {
        // Instance initializer runs for every constructor, so childFragments is never null and
        // removeChildFragments can call isEmpty directly.
        childFragments = new ArrayMap<>();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    private String logTag() {
        return tag + getClass().getSimpleName();
    }

    /**
     * 通过FragmentTransaction remove所有的child fragment。
     */
    private void removeChildFragments() {
        // Removes all children in one transaction and then clears the map, so a second call finds
        // it empty and does nothing.
        if (!childFragments.isEmpty()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : childFragments.values()) {
                ft.remove(fragment);
            }
            ft.commit();
            childFragments.clear();
            Logger.d("%s:remove all fragments finished.", logTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.v(getClass().getSimpleName());

        // attachToParent is false because the fragment manager attaches the returned root itself;
        // the container only supplies layout params.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Children are removed before super.onDestroyView runs.
        removeChildFragments();
        super.onDestroyView();
        Logger.v(logTag());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when a fragment transaction hides or shows this fragment, as
        // BaseActivity.showFragment does; here it only logs the new state.
        Logger.v("%s,hidden=%b", logTag(), hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.v(logTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.v(logTag());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.v("%s,isVisibleToUser=%b", logTag(), isVisibleToUser);
    }
}
