/*
 * Base activity that sets up the status bar and then inflates the data-binding layout named by
 * getLayoutId in onCreate. It logs each lifecycle callback with a "[life]" plus class-name tag. It
 * also keeps fragments registered by id and shows one at a time inside the getContainerId view.
 * addFragment must register a fragment before showFragment can find it; showFragment first hides
 * every other visible fragment, then adds the target if needed and shows it.
 */
package com.jaltato.core.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;

import com.jaltato.bar.StatusBarHelper;
import com.jaltato.log.Logger;

import java.util.Map;

/**
 * activity基类
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Prefix joined with the simple class name in logTag, for example "[life]MainActivity".
     */
    private final String tag = "[life]";
    protected B binding;
    /**
     * Created lazily by addFragment, so it stays null until the first registration; showFragment
     * and hideOtherFragments do nothing while it is null or empty.
     */
    private Map<Long, BaseFragment> fragments;

    protected abstract int getLayoutId();

    /**
     * Called from onCreate before super.onCreate and before binding is assigned, so an override
     * must not touch binding.
     */
    public void initStatusBar() {
        Logger.v(logTag());
        StatusBarHelper.setStatusBar(this, true, android.R.color.transparent, true);
    }

    /**
     * 碎片父容器id
     */
    protected int getContainerId() {
        // The default 0 is passed as is to FragmentTransaction.add, so subclasses that call
        // showFragment override this with their real container id.
        return 0;
    }

    /**
     * Hides every registered fragment except the one with this id, but only if it is currently
     * visible; the transaction is committed even when nothing was hidden.
     */
    private void hideOtherFragments(long id) {
        if (fragments != null && !fragments.isEmpty()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Map.Entry<Long, BaseFragment> entry : fragments.entrySet()) {
                // The Long key is unboxed for the comparison with the primitive id, so ids are
                // compared by value.
                if (entry.getKey() != id) {
                    BaseFragment fragment = entry.getValue();
                    if (fragment.isVisible()) {
                        Logger.d("hide fragment %s", fragment.getClass().getSimpleName());
                        ft.hide(fragment);
                    }
                }
            }
            // commitAllowingStateLoss lets this run after the activity state is saved, at the cost
            // that the change may be lost if the state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示指定id的碎片
     */
    public void showFragment(long id) {
        if (fragments != null && !fragments.isEmpty()) {
            BaseFragment newFragment = fragments.get(id);
            if (newFragment != null) {
                // Hiding is committed in its own transaction before the show transaction below. An
                // unknown id skips both and only logs an error.
                hideOtherFragments(id);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Adds the fragment to the container only on its first show; later calls for the
                // same id only show it.
                if (!newFragment.isAdded()) {
                    Logger.d("addCommonParams fragment %s", newFragment.getClass().getSimpleName());
                    ft.add(getContainerId(), newFragment);
                }
                Logger.d("show fragment %s", newFragment.getClass().getSimpleName());
                ft.show(newFragment);
                ft.commitAllowingStateLoss();
            } else {
                Logger.e("no fragment for id %d", id);
            }
        }
    }

    /**
     * 添加碎片，用于显示和隐藏
     */
    public void addFragment(long id, BaseFragment fragment) {
        if (fragments == null) {
            fragments = new ArrayMap<>();
        }
        // A duplicate id keeps the first fragment and logs a warning; an id mapped to null is
        // overwritten.
        if (fragments.containsKey(id) && fragments.get(id) != null) {
            Logger.w("碎片%d已经存在", id);
            return;
        }
        fragments.put(id, fragment);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private String logTag() {
        return tag + getClass().getSimpleName();
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        Logger.v(logTag());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.v(logTag());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.v(logTag());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initStatusBar();
        super.onCreate(savedInstanceState);
        Logger.v(logTag());
        // Runs after super.onCreate, so getBinding returns null until this line has run.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.v(logTag());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.v(logTag());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.v(logTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.v(logTag());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.v(logTag());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.v(logTag());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.v(logTag());
    }
}
