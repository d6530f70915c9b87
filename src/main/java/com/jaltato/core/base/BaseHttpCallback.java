/*
 * Adapts HTTP task callbacks to a screen that is held only through a weak reference, so a pending
 * request does not keep an Activity or Fragment in memory. onFailure and onSuccess first call
 * getView. getView yields null once the referent has been collected, once an Activity is
 * finishing, or once a Fragment has no Activity or a finishing one. Only a live view lets the call
 * reach handleFailure or handleSuccess, which subclasses override. The loading and list-adapter
 * helpers act only when the view implements the nested ProgressView or RecyclerViewProvider
 * interfaces.
 */
package com.jaltato.core.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.http.okhttp.HttpTask;

import java.lang.ref.WeakReference;

public abstract class BaseHttpCallback<VIEW> implements HttpTask.TaskListener {

    /**
     * Weak because the callback can outlive the screen while a request is still running.
     */
    private WeakReference<VIEW> viewRef;

    public BaseHttpCallback(VIEW view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Returns the view, or null once it is gone or its activity is finishing.
     */
    public VIEW getView() {
        VIEW view = viewRef.get();
        if (null == view) {
            return null;
        }

        if (view instanceof Activity && ((Activity) view).isFinishing()) {
            return null;
        }

        if (view instanceof Fragment) {
            Activity activity = ((Fragment) view).getActivity();
            if (null == activity || activity.isFinishing()) {
                return null;
            }
        }

        return view;
    }

    @Override
    public void onStart(HttpTask task) {

    }

    @Override
    public void onFailure(HttpTask task, int code, String message) {
        // The view is not passed to the handler, so a subclass that needs it calls getView again
        // inside handleFailure or handleSuccess.
        VIEW view = getView();
        if (view != null) {
            handleFailure(task, code, message);
        }
    }

    @Override
    public void onSuccess(HttpTask task, Object value) {
        VIEW view = getView();
        if (view != null) {
            handleSuccess(task, value);
        }
    }

    protected void showLoading(boolean showing) {
        VIEW view = getView();
        if (view == null) {
            return;
        }

        if (view instanceof ProgressView) {
            ((ProgressView) view).showLoading(showing);
        }
    }

    protected void finishView() {
        // Reads the reference directly rather than through getView, so a screen that is already
        // finishing is still finished; only a collected view stops this.
        VIEW view = viewRef.get();
        if (null == view) {
            return;
        }

        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
        // A Fragment is closed by finishing its host Activity, and a detached Fragment is left
        // alone.
        if (view instanceof Fragment) {
            Activity activity = ((Fragment) view).getActivity();
            if (null == activity) {
                return;
            }
            activity.finish();
        }
    }

    protected void handleSuccess(HttpTask task, Object value) {

    }

    protected void handleFailure(HttpTask task, int code, String message) {

    }

    protected RecyclerView getRecyclerView() {
        VIEW view = getView();
        if (view == null) {
            return null;
        }

        if (view instanceof RecyclerViewProvider) {
            return ((RecyclerViewProvider) view).getRecyclerView();
        }
        return null;
    }


    /**
     * 根据实际情况，应该返回具体实现了LoadingEmptyAdapter的xxxAdapter
     */
    protected LoadingEmptyAdapter getBaseAdapter() {
        RecyclerView rv = getRecyclerView();
        if (rv == null || rv.getAdapter() == null) {
            return null;
        }

        // The adapter is cast without a type check, so an adapter that is not a
        // LoadingEmptyAdapter throws ClassCastException here.
        return (LoadingEmptyAdapter) rv.getAdapter();
    }

    public interface ProgressView {
        void showLoading(boolean showing);
    }

    public interface RecyclerViewProvider {
        RecyclerView getRecyclerView();
    }
}
