/*
 * Success-or-failure listener carrying an OrderStatus result or a failure message.
 */
package com.daldero.chat.callback;

import com.daldero.chat.entity.OrderStatus;

public interface OrderStatusCallback {
    void onOrderLoaded(OrderStatus orderStatus);
    void onFailure(String message);
}
