/*
 * Password-reset screen driven by an SMS code. One button asks the server to text a code to the
 * entered phone number and starts a countdown on that button; the other posts the phone number,
 * code and new password. sendCode is static and takes the context and views as arguments, so other
 * classes in the package can reuse it with their own fields. A successful reset only shows a
 * toast, and the screen stays open.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.norbelix.carshop.R;
import com.norbelix.carshop.app.BaseApplication;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.nohttp.CallServer;
import com.norbelix.carshop.nohttp.HttpListener;
import com.norbelix.carshop.util.LogUtil;
import com.norbelix.carshop.util.TimeUtil;
import com.norbelix.carshop.util.ToastUtil;
import com.norbelix.carshop.widgets.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Assigned in initView after binding; used as the context passed to sendCode.
     */
    private Context mContext;
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;                 //标题栏
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;                 //手机号
    @BindView(R.id.et_msm_code)
    EditText et_msm_code;                 //短信验证码
    @BindView(R.id.et_password)
    EditText et_password;                 //新密码
    @BindView(R.id.btn_login)
    Button btn_login;                //重置密码按钮
    @BindView(R.id.btn_sendCode)
    Button btn_sendCode;             //发送验证码按钮

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        mTitleBar.setBackgroundResource(R.color.orange1);
        mTitleBar.initTitleWithLeftImg("忘记密码", R.drawable.top_btn_back);
        mTitleBar.setOnLeftImgClickListener(new TitleBarView.OnLeftImgClickListener() {
            @Override
            public void onClick() {
                finish();
            }
    });
}

    @Override
    protected void initView() {
        // setContentView must come before binding so the ids are found in this layout.
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        mContext = this;


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // 发送验证码
        btn_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this screen's phone field and button, so the static helper needs no
                // reference to this activity.
                sendCode(mContext, et_phone_num, btn_sendCode);
            }
        });

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestObject();
            }
        });

    }

    // 发送验证码（快速登录共用）
    static void sendCode(Context mContext, EditText et_phone_num, Button btn_sendCode) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.sendcodeUrl, RequestMethod.POST);
        // The number is read once, at click time, and sent as typed.
        request.add("userphone",et_phone_num.getText().toString());
        // The countdown starts before the request is queued and runs whatever the outcome, since
        // neither listener method below acts on the reply.
        TimeUtil.CountDown(btn_sendCode);

        CallServer.getRequestInstance().add(mContext, 0, request, new HttpListener<JSONObject>() {

            // The reply is not read, so neither a sent code nor a server error reaches the user.
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }
        }, false, true);
    }

    private void requestObject() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.forgetPasswordUrl, RequestMethod.POST);

        // Phone, code and new password are always sent; the token fields only when an access
        // token exists, since the reset is mostly used before any login.
        request.add("userphone", et_phone_num.getText().toString());
        request.add("mobileCode", et_msm_code.getText().toString());
        request.add("password", et_password.getText().toString());
        if (BaseApplication.globalData.getAccessToken() != null) {

            request.add("accessToken", BaseApplication.globalData.getAccessToken());
            request.add("tokenBaseNo", BaseApplication.globalData.getTokenBaseNo());

        }

        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                LogUtil.d("code", "成功！！！！！！！！！！！" + response.get());
                try {
                    // Only the success code gives feedback; any other code shows nothing, and the
                    // fields keep their values.
                    if (response.get().getString("code").equalsIgnoreCase(Constants.successCode)) {  //修改成功
                        ToastUtil.showShort("修改成功！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }
        }, false, true);
    }
}
