/*
 * Home screen with two entries, order management and password change. initData copies the access
 * token and token base number from shared preferences into GlobalData when the in-memory token is
 * null, as after a process restart, so later requests find them again. Both text items share the
 * one onClick switch, which opens the matching activity.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norbelix.carshop.R;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.global.GlobalData;
import com.norbelix.carshop.util.SharedUtil;
import com.norbelix.carshop.widgets.TitleBarView;

/**
 * 首页：订单管理、修改密码
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView mTitleBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // Reads mTitleBar, which initView assigns, so initView has to run before this.
        mTitleBar.setBackgroundResource(R.color.orange1);
        mTitleBar.initOnlyTitle("首页");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        mTitleBar = findViewById(R.id.title_bar);
    }

    @Override
    protected void initData() {
        // 重新启动时取回保存的token
        if (GlobalData.getAccessToken() == null) {
            // Both values are copied together; a key that was never saved comes back as null from
            // SharedUtil.getString, so GlobalData stays null in that case.
            GlobalData.setAccessToken(SharedUtil.getString(this, Constants.ACCESSTOKEN));
            GlobalData.setTokenBaseNo(SharedUtil.getString(this, Constants.TOKENBASENO));
        }
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.tv_order_manage).setOnClickListener(this);
        findViewById(R.id.tv_edit_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id match no case and do nothing.
        switch (v.getId()) {
            case R.id.tv_order_manage:
                startActivity(OrderActivity.class);
                break;
            case R.id.tv_edit_password:
                startActivity(EditPasswordActivity.class);
                break;
        }
    }
}
