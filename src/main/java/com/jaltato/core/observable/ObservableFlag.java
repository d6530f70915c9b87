/*
 * Data-binding observable boolean; setFlag stores the value and notifies the bound property on
 * every call, even when the value is unchanged.
 */
package com.jaltato.core.observable;

import android.databinding.BaseObservable;

public class ObservableFlag extends BaseObservable {

    private boolean flag;

    public ObservableFlag() {

    }

    public ObservableFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        // The other observable classes in this package notify with this same property id.
        notifyPropertyChanged(118);
    }

    public boolean getFlag() {
        return flag;
    }
}
