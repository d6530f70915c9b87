/*
 * Message that pairs an integer code with an optional payload; the one-argument constructor leaves
 * the payload null.
 */
package com.jaltato.core.message;

public class Event {

    private int code;
    private Object data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
