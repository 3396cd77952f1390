/*
 * Before each test, twelve orders are seeded, the user signs in, and OrderActivity's XListView is
 * opened. The tests then check row content, status tabs, pull-to-refresh, load-more paging and a
 * refresh after a failed load. Rows are read from the adapter that the list's
 * HeaderViewListAdapter wraps, so header and footer views are not counted.
 */
package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.norbelix.carshop.activity.OrderActivity;
import com.norbelix.carshop.widgets.XListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class OrderTest extends AppTest {
    private static final long TIME = 1700000000000L;
    /**
     * Statuses cycle with i % 4, so each status has three of the twelve orders; status 9, for
     * example, has i = 3, 7 and 11.
     */
    private static final int[] STATUS = {1, 2, 3, 9};

    private XListView list;

    @Before
    public void openOrders() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Order i is made i minutes after TIME at price 10 + i with quantity i + 1, so order
            // 11 is newest: price 21, quantity 12, total 21 × 12 = 252.
            SERVER.addOrder("dealer", "配件" + i, STATUS[i % 4], TIME + i * 60000L, 10 + i, i + 1);
        }
        login("123456");
        list = start(OrderActivity.class).findViewById(R.id.lv_order_manage);
        await();
    }

    @Test
    public void listsFirstPageNewestFirst() {
        // Twelve orders exist but only ten rows show, so the first load holds one page of ten.
        assertEquals(10, orders().getCount());
        for (int i = 0; i < 10; i++) {
            // Creation time grows with i, so row i shows order 11 - i.
            assertEquals("配件" + (11 - i), text(i, R.id.tv_description));
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(TIME + 11 * 60000L)), text(0, R.id.tv_time));
        assertEquals("已完成", text(0, R.id.tv_status));
        assertEquals("￥21.00", text(0, R.id.tv_price));
        assertEquals("X12", text(0, R.id.tv_number));
        assertEquals("应付款：252.00", text(0, R.id.tv_total_pay));
    }

    @Test
    public void tabsRefreshAndLoadMore() throws Exception {
        OrderActivity activity = (OrderActivity) list.getContext();
        click(activity, R.id.rb_4);
        assertStatus(3, "已完成");

        // A refresh on a filtered tab must keep its filter and not fall back to every order.
        pull(list);
        assertStatus(3, "已完成");

        click(activity, R.id.rb_1);
        // The last adapter position is taken as the load-more footer, and clicking it must append
        // the remaining two orders, making twelve.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        settle();
        assertEquals(12, orders().getCount());
        assertEquals("配件11", text(0, R.id.tv_description));
        assertEquals("配件0", text(11, R.id.tv_description));

        click(activity, R.id.rb_2);
        // rb_2 must show the three status 1 orders, from i = 0, 4 and 8.
        assertStatus(3, "待付款");
    }

    @Test
    public void refreshAfterFailedLoad() throws Exception {
        // clear runs after openOrders has signed in, so the new activity's load fails; the pull
        // must then run without error and leave no adapter.
        SERVER.clear();
        XListView failed = start(OrderActivity.class).findViewById(R.id.lv_order_manage);
        await();
        pull(failed);
        assertNull(failed.getAdapter());
    }

    /** Pulls the list down past its header, which refreshes it. */
    private static void pull(XListView list) throws InterruptedException {
        // All events share one down time; the move drags from y 10 to y 400, 390 pixels, before
        // the up releases.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 50, 400, 0));
        settle();
    }

    /** Lets the list's 2 s delay pass, then waits for the reply. */
    private static void settle() throws InterruptedException {
        idleFor(2000);
        await();
    }

    private void assertStatus(int count, String status) {
        assertEquals(count, orders().getCount());
        for (int i = 0; i < count; i++) {
            assertEquals(status, text(i, R.id.tv_status));
        }
    }

    private ListAdapter orders() {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private String text(int row, int id) {
        // A new row view is built on each call, with a null convertView.
        return ((TextView) orders().getView(row, null, list).findViewById(id)).getText().toString();
    }
}
