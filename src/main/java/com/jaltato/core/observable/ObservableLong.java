/*
 * Data-binding observable long that starts at 0; every setValue call notifies the bound property,
 * whether or not the value changed.
 */
package com.jaltato.core.observable;

import android.databinding.BaseObservable;

public class ObservableLong extends BaseObservable {

    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
        notifyPropertyChanged(118);
    }
}
