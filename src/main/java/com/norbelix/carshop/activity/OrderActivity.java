/*
 * Shows the user's orders in a paged list with pull-to-refresh, filtered by four status tabs. A
 * tab click sets status and calls changeView, which resets to page 1, highlights the tab and calls
 * requestOrder. Pull gestures reach onRefresh and onLoadMore, which adjust currentPage after a 2 s
 * delay and request again. requestOrder posts the token, status and page through CallServer. On
 * success it parses the rows into goodInfoList and sets a new OrderManageAdapter. status,
 * currentPage, loadMore and goodInfoList are shared between these handlers and the response
 * callback.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.norbelix.carshop.R;
import com.norbelix.carshop.adapter.OrderManageAdapter;
import com.norbelix.carshop.bean.OrderGoodInfo;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.global.GlobalData;
import com.norbelix.carshop.nohttp.CallServer;
import com.norbelix.carshop.nohttp.HttpListener;
import com.norbelix.carshop.util.DateUtil;
import com.norbelix.carshop.util.LogUtil;
import com.norbelix.carshop.widgets.TitleBarView;
import com.norbelix.carshop.widgets.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity implements XListView.IXListViewListener {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;

    @BindView(R.id.rb_1)
    RadioButton rb_1;

    @BindView(R.id.rb_2)
    RadioButton rb_2;

    @BindView(R.id.rb_3)
    RadioButton rb_3;

    @BindView(R.id.rb_4)
    RadioButton rb_4;


    @BindView(R.id.v1)
    View v1;

    @BindView(R.id.v2)
    View v2;

    @BindView(R.id.v3)
    View v3;

    @BindView(R.id.v4)
    View v4;

    @BindView(R.id.lv_order_manage)
    XListView lv_order_manage;

    /**
     * Active status filter reused by refresh and load-more. The tabs set -1 for all orders, then
     * 1, 2 and 9.
     */
    private int status = -1;

    // 上拉加载更多
    private boolean loadMore = true;

    // 当前页数
    private int currentPage = 1;

    private Context mContext;

    private OrderManageAdapter orderManageAdapter = null;

    /**
     * Rows shown in the list. Page 1 replaces it, later pages append to it, and onRefresh clears
     * it.
     */
    private List<OrderGoodInfo> goodInfoList = new ArrayList<>();

    /**
     * Created in initView and used only to delay the pull handlers by 2000 ms.
     */
    private Handler mHandler;

    @Override
    protected void initTitle() {

        mTitleBar.setBackgroundResource(R.color.orange1);
        mTitleBar.initTitleWithLeftImg("订单管理", R.drawable.top_btn_back);
        mTitleBar.setOnLeftImgClickListener(new TitleBarView.OnLeftImgClickListener() {

            @Override
            public void onClick() {
                finish();

            }
        });

    }

    @Override
    protected void initView() {
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout.
        setContentView(R.layout.activity_order);
        mContext = this;
        ButterKnife.bind(this);

        lv_order_manage.setPullLoadEnable(true); // 上拉加载
        lv_order_manage.setPullRefreshEnable(true); // 下拉刷新
        lv_order_manage.setXListViewListener(this);
        mHandler = new Handler();
    }

    @Override
    protected void initData() {

        // The first load shows all orders, matching the default status of -1 and the first tab.
        requestOrder(-1);

    }

    @Override
    protected void initEvents() {
        rb_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tab stores its status code first so later refresh and load-more reuse it.
                // changeView then passes the same code to requestOrder.
                status = -1;
                changeView(1);

            }
        });

        rb_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                status = 1;
                changeView(2);

            }
        });

        rb_3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                status = 2;
                changeView(3);

            }
        });

        rb_4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                status = 9;
                changeView(4);

            }
        });

    }

    /**
     * Resets to page 1 and paints all four underline views and tab labels black. It then paints
     * the chosen one orange and requests that tab's orders; positions 1 to 4 map to status -1, 1,
     * 2 and 9.
     */
    private void changeView(int position) {
        currentPage = 1;
        v1.setBackgroundResource(R.color.text_black);
        v2.setBackgroundResource(R.color.text_black);
        v3.setBackgroundResource(R.color.text_black);
        v4.setBackgroundResource(R.color.text_black);
        rb_1.setTextColor(getResources().getColor(R.color.text_black));
        rb_2.setTextColor(getResources().getColor(R.color.text_black));
        rb_3.setTextColor(getResources().getColor(R.color.text_black));
        rb_4.setTextColor(getResources().getColor(R.color.text_black));

        switch (position) {
            case 1:
                v1.setBackgroundResource(R.color.orange1);
                rb_1.setTextColor(getResources().getColor(R.color.orange1));
                requestOrder(-1);

                break;

            case 2:
                v2.setBackgroundResource(R.color.orange1);
                rb_2.setTextColor(getResources().getColor(R.color.orange1));
                requestOrder(1);

                break;

            case 3:
                v3.setBackgroundResource(R.color.orange1);
                rb_3.setTextColor(getResources().getColor(R.color.orange1));
                requestOrder(2);

                break;

            case 4:
                v4.setBackgroundResource(R.color.orange1);
                rb_4.setTextColor(getResources().getColor(R.color.orange1));
                requestOrder(9);

                break;

            // An unknown position only highlights the first tab and sends no request.
            default:
                v1.setBackgroundResource(R.color.orange1);
                rb_1.setTextColor(getResources().getColor(R.color.orange1));
                break;
        }
    }

    /**
     * @param status 订单状态，-1 表示全部
     * @func: 请求订单数据
     */
    private void requestOrder(final int status) {
        // The parameter status shadows the field, and the request uses the value passed in.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.orderManageUrl,
                RequestMethod.POST);


        // With no access token, the request is sent with none of these four parameters.
        if (GlobalData.getAccessToken() != null) {
            request.add("accessToken", GlobalData.getAccessToken());
            request.add("tokenBaseNo", GlobalData.getTokenBaseNo());
            request.add("status", status);
            request.add("currentPage", currentPage);
        }

        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    LogUtil.d("code", "成功！！！！！！！！！！！" + response.get());

                    if (response.get().getString("code").equalsIgnoreCase(Constants.successCode)) {
                        // Stops paging when the requested page is past the page the server
                        // reports. For example, currentPage 4 with a reply of "3" sets loadMore
                        // false and leaves the list and adapter unchanged.
                        if (currentPage > Integer.parseInt(response.get().getString("currentPage"))) {
                            loadMore = false;

                        } else {
                            loadMore = true;
                            JSONArray goodsArray = response.get().getJSONArray("rows");

                            // Page 1 starts a fresh list, so a tab switch or refresh replaces
                            // earlier rows; any later page appends to them.
                            if (currentPage == 1) {
                                goodInfoList = new ArrayList<>();
                            }

                            for (int i = 0; i < goodsArray.length(); i++) {
                                JSONObject objectItem = goodsArray.getJSONObject(i);

                                OrderGoodInfo info = new OrderGoodInfo();
                                info.setDescription(objectItem.getString("productTitle"));
                                // createTime is parsed from a string to a long and formatted as
                                // yyyy-MM-dd HH:mm; a non-numeric value throws
                                // NumberFormatException, which is not a JSONException.
                                info.setTime(DateUtil
                                        .getStringByFormat(Long.parseLong(objectItem.getString("createTime")), "yyyy-MM-dd HH:mm"));
                                info.setStatus(GlobalData.getStatus(objectItem.getString("status")));
                                info.setPrice("￥" + objectItem.getString("productPrice"));
                                info.setGoodImgUrl(objectItem.getString("productImage"));
                                info.setNumber("X" + objectItem.getString("number"));
                                info.setTotalPay("应付款：" + objectItem.getString("productPay"));
                                info.setReferenceId(objectItem.getString("refrenceId"));

                                goodInfoList.add(info);
                            }
                            // A new adapter is built over the whole list after every successful
                            // page, so the view shows goodInfoList as it now stands.
                            orderManageAdapter = new OrderManageAdapter(mContext, goodInfoList);
                            lv_order_manage.setAdapter(orderManageAdapter);
                        }

                    }
                } catch (JSONException e) {
                    // A missing key or wrong type ends parsing here. Rows added before the failure
                    // stay in goodInfoList, but the adapter is not rebuilt.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, false, true);

    }

    /**
     * Ends both the pull-down and pull-up indicators and labels the refresh time "just now".
     */
    private void onLoad() {
        lv_order_manage.stopRefresh();
        lv_order_manage.stopLoadMore();
        lv_order_manage.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // After 2000 ms, resets to page 1, clears the rows and requests the current tab again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                goodInfoList.clear();

                requestOrder(status);
                if (orderManageAdapter != null) {
                    orderManageAdapter.notifyDataSetChanged();
                }
                LogUtil.d("下拉刷新", "停止");
                onLoad();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advances to the next page before requesting. If the server reports a lower page,
                // the reply handler sets loadMore false instead of appending.
                currentPage++;

                requestOrder(status);
                if (loadMore && orderManageAdapter != null) {
                    orderManageAdapter.notifyDataSetChanged();
                }
                onLoad();
            }
        }, 2000);
    }

}
