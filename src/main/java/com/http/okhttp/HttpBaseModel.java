package com.http.okhttp;

import android.databinding.BaseObservable;

/**
 * Base of every model HttpTask parses into; observable so bound views follow field changes.
 */
public class HttpBaseModel extends BaseObservable {

    /**
     * A model that carries an error of its own says so here; HttpTask then reports a failure
     * instead of a success.
     */
    public boolean isError() {
        return false;
    }
}
