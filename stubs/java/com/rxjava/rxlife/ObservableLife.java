// Stand-in for rxlife: subscription that is disposed when the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Lifecycle lifecycle = owner.getLifecycle();
        Disposable d = upstream.subscribe(onNext, onError);
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
        } else {
            Runnable observe = () -> lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
            });
            // Lifecycle observers may only be added on the main thread, as rxlife does it.
            if (Looper.myLooper() == Looper.getMainLooper()) observe.run();
            else new Handler(Looper.getMainLooper()).post(observe);
        }
        return d;
    }
}
