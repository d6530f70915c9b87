/*
 * Holds its target only through a WeakReference, so this callback does not by itself keep the
 * target from being garbage collected, and gives empty success, start and failure handlers for
 * subclasses to override.
 */
package com.ixvovo.magicyo.module.common.http;

import com.http.okhttp.HttpTask;
import com.http.okhttp.TaskListenerAdapter;

import java.lang.ref.WeakReference;

public abstract class WeakTaskCallback<A> extends TaskListenerAdapter {

    protected WeakReference<A> target;

    public WeakTaskCallback(A activity) {
        target = new WeakReference<>(activity);
    }

    @Override
    public void handleSuccess(HttpTask task, Object result) {

    }

    @Override
    public void handleStart(HttpTask task) {

    }

    @Override
    public void handleFailure(HttpTask task, int code, String message) {

    }
}
