/*
 * Data-binding observable text that starts as an empty string. setText notifies bound views.
 * setTextSilently changes the value without notifying, so views keep showing the old text until
 * the next notifying change.
 */
package com.jaltato.core.observable;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class ObservableString extends BaseObservable {

    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(118);
    }

    public void setTextSilently(String text) {
        this.text = text;
    }

    public boolean isEmpty() {
        // Returns true for null as well as "", since setText may store null.
        return TextUtils.isEmpty(text);
    }
}
