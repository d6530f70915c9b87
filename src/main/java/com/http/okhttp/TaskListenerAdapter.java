package com.http.okhttp;

/**
 * TaskListener whose callbacks go to the handle* methods; subclasses override only what they need.
 */
public class TaskListenerAdapter implements HttpTask.TaskListener {

    @Override
    public void onStart(HttpTask task) {
        handleStart(task);
    }

    @Override
    public void onSuccess(HttpTask task, Object result) {
        handleSuccess(task, result);
    }

    @Override
    public void onFailure(HttpTask task, int code, String message) {
        handleFailure(task, code, message);
    }

    public void handleStart(HttpTask task) {
    }

    public void handleSuccess(HttpTask task, Object result) {
    }

    public void handleFailure(HttpTask task, int code, String message) {
    }
}
