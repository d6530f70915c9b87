package com.ixvovo.magicyo.model;

import java.util.List;

/**
 * Wraps a list response. data stays null until it is filled, for example by Gson; size() counts a
 * missing list as 0.
 */
public class ResponseTs<T> extends BaseModel {

    protected List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int size() {
        return data == null ? 0 : data.size();
    }
}
