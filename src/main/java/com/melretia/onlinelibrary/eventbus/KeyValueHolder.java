/*
 * A mutable event payload that pairs a String key with a value of type T. The value stays null
 * when only the key constructor is used.
 */
package com.melretia.onlinelibrary.eventbus;

public class KeyValueHolder<T> {

    private  String key;
    private  T  value;

    public KeyValueHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public KeyValueHolder(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
