/*
 * Generic holder that exposes one payload of type T through getData.
 */
package com.ixvovo.magicyo.model;

public class ResponseT<T> extends BaseModel {

    protected T data;

    public T getData() {
        return data;
    }
}
