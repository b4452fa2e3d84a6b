package com.melretia.onlinelibrary.util;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.melretia.onlinelibrary.Entities.MsgEntity;
import com.melretia.onlinelibrary.OnPositionListener;

import io.reactivex.rxjava3.functions.Consumer;
import rxhttp.wrapper.param.RxHttp;

public class UnreadCountHelper {
    /**
     * Posts to getNoReadCount and passes msgCount, parsed as an int, to listener.onPosition. A
     * null listener is allowed. Errors are dropped, so on failure the listener is not called.
     */
    public static void loadUnreadCount(LifecycleOwner lifecycleOwner, final OnPositionListener listener) {
        RxHttp.postEncryptJson("api/customer/getNoReadCount")
                .asEncryptResponse(MsgEntity.class)
                .to(RxLife.to(lifecycleOwner))
                .subscribe(new Consumer<MsgEntity>() {
                    @Override
                    public void accept(MsgEntity result) throws Throwable {
                        if (listener != null)
                            listener.onPosition(Integer.parseInt(result.getMsgCount()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }
}
