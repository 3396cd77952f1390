/*
 * List view with a text header for pull-to-refresh and a text footer for load-more. onTouchEvent
 * follows vertical drags at half the finger's speed: a downward pull at the top grows the header,
 * an upward push at the bottom adds footer padding. On release, the distance is compared with
 * pullDistance to decide whether to call the listener's onRefresh or onLoadMore. mRefreshing and
 * mLoading block repeat calls until the owner calls stopRefresh or stopLoadMore. A tap on the
 * footer also starts load-more, and every touch event is still passed to ListView, so normal
 * scrolling keeps working.
 */
package com.norbelix.carshop.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉（或点击底部）加载更多的ListView
 */
public class XListView extends ListView {
    /**
     * 60 dp converted to pixels; at density 2.0 this is 120 px.
     */
    private final int pullDistance;           // 松开即触发的拉动距离
    private TextView mHeader;
    private TextView mFooter;
    /**
     * Raw screen Y of the previous event, so each move only measures the step since the last
     * event.
     */
    private float mLastY;
    /**
     * Current header height in px: 0 hides the header, and it is held at pullDistance while a
     * refresh runs.
     */
    private int mHeaderHeight;
    /**
     * Extra bottom padding that an upward drag has added to the footer.
     */
    private int mFooterPull;
    /**
     * Appended to the header text; it stays empty until setRefreshTime is called.
     */
    private String mRefreshTime = "";
    private boolean mEnablePullRefresh;
    private boolean mEnablePullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    private IXListViewListener mListener;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // The header starts at height 0, so it stays invisible until pulled; mRefreshTime is
        // already initialised to the empty string by this point.
        setHeaderHeight(0);
        // Header and footer are added as non-selectable rows.
        addHeaderView(mHeader, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLoadMore();
            }
        });
        addFooterView(mFooter, null, false);
        // Load-more starts disabled with the footer hidden; pull-to-refresh is also off, since its
        // flag defaults to false.
        setPullLoadEnable(false);
    }

    /**
     * Only controls whether drags grow the header; stopRefresh works either way.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooter.setVisibility(enable ? VISIBLE : GONE);
        // Resetting the footer also clears any footer drag still in progress.
        resetFooter();
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /**
     * The owner has to call this after its onRefresh work ends; until then, further pull refreshes
     * are ignored.
     */
    public void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(0);
    }

    /**
     * Until this is called after onLoadMore, the footer shows the loading text and ignores both
     * taps and drags.
     */
    public void stopLoadMore() {
        mLoading = false;
        resetFooter();
    }

    /**
     * The new time only appears the next time setHeaderHeight rebuilds the header text.
     */
    public void setRefreshTime(String time) {
        mRefreshTime = time;
    }

    private void setHeaderHeight(int height) {
        // Clamped at 0, so an upward drag cannot give the header a negative height.
        mHeaderHeight = Math.max(height, 0);
        mHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Refreshing takes priority, then the threshold decides: with pullDistance 120, a height
        // of 130 shows the release hint and 100 shows the pull hint.
        String hint = mRefreshing ? "正在刷新..." : mHeaderHeight > pullDistance ? "松开刷新数据" : "下拉刷新";
        mHeader.setText(hint + "\n最近更新：" + mRefreshTime);
    }

    private void resetFooter() {
        mFooterPull = 0;
        // Fixed padding of a third of pullDistance above and below, for example 40 px when
        // pullDistance is 120.
        mFooter.setPadding(0, pullDistance / 3, 0, pullDistance / 3);
        mFooter.setText(mLoading ? "正在加载..." : "查看更多");
    }

    private void startLoadMore() {
        // Blocks a second onLoadMore while one is running or while load-more is disabled, whether
        // the trigger is a tap or a drag.
        if (mEnablePullLoad && !mLoading) {
            mLoading = true;
            resetFooter();
            if (mListener != null) mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Halved and signed: a 50 px finger move downward gives +25, and a move upward
                // gives a negative value.
                float deltaY = (ev.getRawY() - mLastY) / 2;
                mLastY = ev.getRawY();
                // The header only reacts at the top of the list and only when it is already open
                // or the drag goes down, so an ordinary upward scroll with the header closed is
                // left alone.
                if (mEnablePullRefresh && !mRefreshing && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) deltaY);
                } else if (mEnablePullLoad && !mLoading && getLastVisiblePosition() == getCount() - 1 && (mFooterPull > 0 || deltaY < 0)) {
                    // A delta of -25 adds 25 to the pull and a downward delta takes it away, never
                    // below 0.
                    mFooterPull = Math.max(mFooterPull - (int) deltaY, 0);
                    mFooter.setPadding(0, pullDistance / 3, 0, pullDistance / 3 + mFooterPull);
                    mFooter.setText(mFooterPull > pullDistance ? "松开载入更多" : "查看更多");
                }
                break;
            default:
                // Handles UP, CANCEL and every other action code. Example: a header at 130 with a
                // threshold of 120 starts a refresh and snaps the header back to 120 while it
                // runs.
                if (mHeaderHeight > pullDistance && !mRefreshing) {
                    mRefreshing = true;
                    setHeaderHeight(pullDistance);
                    if (mListener != null) mListener.onRefresh();
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                if (mFooterPull > pullDistance) {
                    // A footer pulled past the threshold starts load-more; a shorter pull springs
                    // back unless a load is already running.
                    startLoadMore();
                } else if (!mLoading) {
                    resetFooter();
                }
                break;
        }
        // Always returns ListView's own result, so scrolling, flinging and item clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    // 刷新、加载更多的回调
    public interface IXListViewListener {
        /**
         * Runs on the UI thread once per pull; the owner ends it by calling stopRefresh.
         */
        void onRefresh();

        /**
         * Runs once per trigger, from a tap or a drag; the owner ends it by calling stopLoadMore.
         */
        void onLoadMore();
    }
}
