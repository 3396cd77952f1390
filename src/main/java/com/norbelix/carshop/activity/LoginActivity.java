/*
 * Phone-number and SMS-code login screen that hands the finished request to its parent's login
 * handling. initView binds the layout and the inherited fields, and initTitle and initEvents both
 * depend on that having happened. The send-code button passes the phone field and itself to
 * ForgetPasswordActivity.sendCode. The login button builds a POST to the fast-login URL carrying
 * the phone number and code, then calls the inherited requestLogin, so the response is handled as
 * in the password login. A text link switches to the password login screen.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.norbelix.carshop.R;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.widgets.TitleBarView;

import org.json.JSONObject;

/**
 * 快速登录：手机号 + 短信验证码；登录结果的处理与BasicLoginActivity相同
 */
public class LoginActivity extends BasicLoginActivity {
    private EditText et_phone_num;
    private EditText et_msm_code;
    private Button btn_sendCode;

    /**
     * Static launcher so callers do not have to build the Intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // Reads mTitleBar, which initView assigns, so initView has to run before this.
        mTitleBar.setBackgroundResource(R.color.orange1);
        mTitleBar.initOnlyTitle("快速登录");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        // The inherited mContext is set here because the send-code and basic-login listeners below
        // pass it on.
        mContext = this;
        mTitleBar = findViewById(R.id.title_bar);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_msm_code = findViewById(R.id.et_msm_code);
        btn_sendCode = findViewById(R.id.btn_sendCode);
        btn_login = findViewById(R.id.btn_login);
    }

    @Override
    protected void initEvents() {
        btn_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPasswordActivity.sendCode(mContext, et_phone_num, btn_sendCode);
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.fastLoginUrl, RequestMethod.POST);
                // Both fields are sent exactly as typed; nothing here trims them or checks for
                // empty input.
                request.add("userphone", et_phone_num.getText().toString());
                request.add("mobileCode", et_msm_code.getText().toString());
                requestLogin(request);
            }
        });

        findViewById(R.id.tv_basic_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BasicLoginActivity.start(mContext);
            }
        });
    }
}
