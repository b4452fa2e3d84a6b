/*
 * Pairs an int code with an optional payload of type T. The one-argument constructor leaves data
 * null, and EventBusHelper.removeSticky matches events by code alone.
 */
package com.daldero.chat.event;

public class MessageEvent<T> {

    private int code;
    private T data;

    public MessageEvent(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
