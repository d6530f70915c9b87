/*
 * Data-binding observable int whose setter notifies listeners only when the value actually
 * changes.
 */
package com.jaltato.core.observable;

import android.databinding.BaseObservable;

public class ObservableInt extends BaseObservable {

    private int value;

    public ObservableInt() {

    }

    public ObservableInt(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Setting 5 on a holder that already holds 5 returns here, so bound views are not
        // refreshed.
        if (this.value == value) return;

        this.value = value;
        notifyPropertyChanged(118);
    }
}
