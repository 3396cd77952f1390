/*
 * Login screen for username and password that runs a two-step exchange. A login POST whose success
 * yields a user key and real name is followed by a token POST keyed by the device IMEI and that
 * user key. Both results go into GlobalData and SharedUtil storage before MainActivity opens and
 * this screen finishes. The quick-login and forgot-password links only launch other screens. The
 * request-taking requestLogin overload is package-visible, so other classes in the package can
 * send their own login request through the same success path.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.norbelix.carshop.R;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.global.GlobalData;
import com.norbelix.carshop.nohttp.CallServer;
import com.norbelix.carshop.nohttp.HttpListener;
import com.norbelix.carshop.util.AppUtil;
import com.norbelix.carshop.util.LogUtil;
import com.norbelix.carshop.util.SharedUtil;
import com.norbelix.carshop.widgets.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicLoginActivity extends BaseActivity {
    /**
     * Set in initView; later used as the Context for requests, stored values and launching other
     * screens.
     */
    Context mContext;

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;             //标题栏
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_fast_login)
    TextView tv_fast_login;

    /**
     * Plain launch, without the slide animation that BaseActivity.startActivity(Class) adds.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BasicLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        mTitleBar.setBackgroundResource(R.color.orange1);
        mTitleBar.initOnlyTitle("登录");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_basic_login);
        mContext = this;
        // Binding comes after setContentView so the ids resolve, and before initTitle, which
        // BaseActivity calls next and which uses mTitleBar.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLogin();
            }
        });

        tv_fast_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.start(mContext);
            }
        });


        tv_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPasswordActivity.start(mContext);
            }
        });


    }

    // 登录
    private void requestLogin() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.basicLoginUrl, RequestMethod.POST);
        request.add("username", et_username.getText().toString());
        request.add("password", et_password.getText().toString());
        requestLogin(request);
    }

    // 发送登录请求（快速登录共用）
    void requestLogin(Request<JSONObject> request) {
        CallServer.getRequestInstance().add(mContext, 0, request, new HttpListener<JSONObject>() {

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    LogUtil.d("code", "成功！！！！！！！！！！！" + response.get());
                    // Only a code equal to Constants.successCode, ignoring case, starts the token
                    // request; any other code leaves the screen as it is, and a missing key throws
                    // JSONException, which is caught below.
                    if (response.get().getString("code").equalsIgnoreCase(Constants.successCode)) {  //登录成功
                        GlobalData.setUserkey(response.get().getJSONObject("object").getString("refrenceId"));
                        GlobalData.setRealName(response.get().getJSONObject("object").getString("realName"));
                        // Only the user key is persisted here; the real name stays in GlobalData
                        // alone.
                        SharedUtil.putString(mContext, Constants.USERKEY, response.get().getJSONObject("object").getString("refrenceId"));
                        // 请求TOKEN
                        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.getTokenUrl, RequestMethod.POST);
                        // The token request pairs the device IMEI with the user key just stored in
                        // GlobalData, so it must come after the setUserkey call above.
                        request.add("privateKey", AppUtil.getIMEI(mContext));
                        request.add("userKey", GlobalData.getUserkey());
                        LogUtil.d("USERKEY", GlobalData.getUserkey());

                        // Its reply goes to httpListenertoken, which finishes the login.
                        CallServer.getRequestInstance().add(mContext, 0, request, httpListenertoken, false, true);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A failed login request is only logged; the user stays on this screen.
                LogUtil.d(mContext, "失败");
            }
        }, false, true);
    }

    /**
     * Stores accessToken and tokenBaseNo, which other screens send with later requests, and saves
     * them for the next start. MainActivity is opened only once both are read.
     */
    private HttpListener<JSONObject> httpListenertoken = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            try {
                // Each value is written to GlobalData as soon as it is read. A reply without
                // tokenBaseNo therefore leaves only the in-memory access token updated, with
                // nothing persisted and no navigation.
                GlobalData.setAccessToken(response.get().getJSONObject("object").getString("accessToken"));
                GlobalData.setTokenBaseNo(response.get().getJSONObject("object").getString("tokenBaseNo"));
                SharedUtil.putString(mContext, Constants.ACCESSTOKEN, GlobalData.getAccessToken());
                SharedUtil.putString(mContext, Constants.TOKENBASENO, GlobalData.getTokenBaseNo());
                // 登录完成之后进入MainActivity界面
                startActivity(MainActivity.class);
                // Finishing removes the login screen, so pressing back from MainActivity does not
                // return here.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };


}
