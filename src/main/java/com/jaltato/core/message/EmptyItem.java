package com.jaltato.core.message;

import android.databinding.BaseObservable;

/**
 * Item of a list's empty row: flag, the kind of empty state (type) and the row height in pixels
 * (-1 keeps the layout's own height).
 */
public class EmptyItem extends BaseObservable {

    private int flag;
    private int type;
    private int height = -1;

    public EmptyItem(int flag, int type) {
        this.flag = flag;
        this.type = type;
    }

    public EmptyItem(int flag, int type, int height) {
        this(flag, type);
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public int getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }
}
