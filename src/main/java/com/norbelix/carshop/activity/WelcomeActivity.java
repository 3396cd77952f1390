/*
 * Launch screen that routes the user onward. On first run it opens GuideActivity and closes at
 * once. Otherwise, after 5 s (or 300 ms after a skip-button tap), it opens MainActivity when an
 * access token is stored and LoginActivity when not. Both timed paths check isFinishing, so the
 * first one to fire navigates and later ones do nothing.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norbelix.carshop.R;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.util.SharedUtil;
import com.norbelix.carshop.util.sharedpreference.SettingSharedPreUtils;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_welcome;
    private Button btn_jump;

    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_welcome);
        iv_welcome = findViewById(R.id.iv_welcome);
        btn_jump = findViewById(R.id.btn_jump);

        // 首次启动先进入引导页，否则延时后自动跳转
        if (!SettingSharedPreUtils.getGuideState(this, false)) {
            // The guide flag is set only by GuideActivity.entryApp, so every launch returns here
            // until the guide is completed.
            GuideActivity.start(this);
            finish();
        } else {
            // Runs on the main thread after 5000 ms, posted through the skip button's view.
            btn_jump.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips navigation if the activity is already finishing, for example after the
                    // skip button routed first, so Main or Login is not opened twice.
                    if (!isFinishing()) {
                        // Only a non-null, non-empty stored token leads to MainActivity; anything
                        // else goes to login.
                        if (SharedUtil.getString(WelcomeActivity.this, Constants.ACCESSTOKEN) != null && !TextUtils
                                .equals(SharedUtil.getString(WelcomeActivity.this, Constants.ACCESSTOKEN), "")) {
                            MainActivity.start(WelcomeActivity.this);
                        } else {
                            LoginActivity.start(WelcomeActivity.this);
                        }
                        finish();
                    }
                }
            }, 5000);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        btn_jump.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_jump:
                // Does the same routing as the timed path after 300 ms. Repeated taps queue more
                // runnables, but the isFinishing check lets only the first one navigate.
                btn_jump.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (SharedUtil.getString(WelcomeActivity.this, Constants.ACCESSTOKEN) != null && !TextUtils
                                .equals(SharedUtil.getString(WelcomeActivity.this, Constants.ACCESSTOKEN), "")) {
                            MainActivity.start(WelcomeActivity.this);
                        } else {
                            LoginActivity.start(WelcomeActivity.this);
                        }
                        finish();
                    }
                }, 300);
                break;
        }
    }

}
