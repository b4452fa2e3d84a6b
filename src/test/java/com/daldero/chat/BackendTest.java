/*
 * Calls the app's api singletons directly, with no screen, against the local backend and checks
 * what their callbacks deliver. Each call stores either the parsed answer or the failure message
 * in an AtomicReference, and await runs the main looper until one arrives. A failed call therefore
 * shows up as a ClassCastException at the cast.
 */
package com.daldero.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.daldero.chat.api.ChatApi;
import com.daldero.chat.api.PayConfigApi;
import com.daldero.chat.callback.CasesListCallback;
import com.daldero.chat.callback.OrderStatusCallback;
import com.daldero.chat.entity.CasesListInfo;
import com.daldero.chat.entity.OrderStatus;
import com.daldero.chat.entity.UserEntity;
import com.daldero.chat.utils.ChatPreferences;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The app's own api classes against the backend stand-in, reached through the JVM's HTTP proxy properties. */
public class BackendTest extends BackendTestBase {
    private static final String MOBILE = "13800000000";

    @Test
    public void casesPageEchoesThePageWithTrueTotals() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        // The callback stores either the parsed page or the failure text; the cast after await
        // throws if the call failed.
        ChatApi.getInstance(ctx).loadCasesPage(2, 129, new CasesListCallback() {
            @Override public void onListLoaded(CasesListInfo info) { got.set(info); }
            @Override public void onFailure(String message) { got.set(message); }
        });
        CasesListInfo info = (CasesListInfo) await(got);
        // The backend echoes the requested page 2, reports 2 pages in all, and lists 5006 as the
        // first id on that page.
        assertEquals(2, info.getPageInfo().getCurrentPage());
        assertEquals(2, info.getPageInfo().getTotalPages());
        assertEquals(5006, info.getData().get(0).getId());
    }

    @Test
    public void mobileLoginThenVipOrderTurnsPaidOnlyThroughMarkPaid() throws Exception {
        UserEntity user = signIn(MOBILE);
        assertEquals(MOBILE, user.getData().getUser().getMobile());
        // Login stores the session id from the answer in ChatPreferences.
        assertEquals(user.getData().getSessionid(), ChatPreferences.getInstance().getSessionId(ctx));

        String orderNo = createVipOrder();
        // A new order is not yet paid; only the server's markPaid turns its status to 1.
        assertNotEquals(1, orderStatus(orderNo));
        server.markPaid(orderNo);
        assertEquals(1, orderStatus(orderNo));
    }

    private int orderStatus(String orderNo) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        PayConfigApi.getInstance(ctx).queryOrder(orderNo, new OrderStatusCallback() {
            // Only the status integer is kept; a failure leaves a String, and the Integer cast in
            // orderStatus then throws.
            @Override public void onOrderLoaded(OrderStatus status) { got.set(status.getData().getOrderStatus()); }
            @Override public void onFailure(String message) { got.set(message); }
        });
        return (Integer) await(got);
    }
}
