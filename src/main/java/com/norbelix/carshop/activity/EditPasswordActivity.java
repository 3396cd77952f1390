/*
 * Change-password screen. The save button compares the new and confirmation fields and, only when
 * they match exactly, posts the old and new passwords with the stored access token. The server's
 * code decides the toast: success shows a fixed message, and any other code shows the server's own
 * message. The back image in the title bar finishes the screen.
 */
package com.norbelix.carshop.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.norbelix.carshop.util.ToastUtil;
import com.norbelix.carshop.widgets.TitleBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPasswordActivity extends BaseActivity {
    private Context mContext;

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.et_ensure_password)
    EditText et_ensure_password;
    @BindView(R.id.btn_save)
    Button btn_save;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        mTitleBar.setBackgroundResource(R.color.orange1);
        mTitleBar.initTitleWithLeftImg("修改密码", R.drawable.top_btn_back);
        mTitleBar.setOnLeftImgClickListener(new TitleBarView.OnLeftImgClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_edit_password);
        mContext = this;
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.equals compares the two strings exactly, so "abc" and "abc " differ
                // and show the mismatch toast; two empty fields count as equal and go on to the
                // request.
                if (TextUtils.equals(et_new_password.getText().toString(),et_ensure_password.getText().toString())) {
                    requestObject();
                }else{
                    ToastUtil.showShort("两次输入密码不一致");
                }
            }
        });

    }
    private void requestObject() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Constants.editPasswordUrl, RequestMethod.POST);

        // When no access token is held, nothing is added, yet the request below is still sent,
        // carrying no parameters, not even the passwords.
        if (BaseApplication.globalData.getAccessToken() != null) {

            request.add("accessToken", BaseApplication.globalData.getAccessToken());
            request.add("tokenBaseNo", BaseApplication.globalData.getTokenBaseNo());
            request.add("oldpwd", et_old_password.getText().toString());
            request.add("newpwd", et_new_password.getText().toString());

        }

        CallServer.getRequestInstance().add(this, 0, request, new HttpListener<JSONObject>() {

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                LogUtil.d("code", "成功！！！！！！！！！！！" + response.get());
                try {
                    // A missing code or message key throws JSONException, which is only printed,
                    // so no toast appears in that case.
                    if (response.get().getString("code").equalsIgnoreCase(Constants.successCode)) {  //修改成功
                        ToastUtil.showShort("修改成功") ;
                    }else{
                        ToastUtil.showShort(response.get().getString("message"));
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
