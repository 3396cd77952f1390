/*
 * Checks both sign-in routes: the password route through the login helper, and the SMS-code route
 * driven field by field on LoginActivity. Each test first gives a wrong credential and expects no
 * next activity, then the right one and expects MainActivity and an access token in GlobalData.
 */
package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.norbelix.carshop.activity.LoginActivity;
import com.norbelix.carshop.activity.MainActivity;
import com.norbelix.carshop.global.Constants;
import com.norbelix.carshop.global.GlobalData;
import com.norbelix.carshop.util.SharedUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {
    @Test
    public void passwordLogin() throws Exception {
        // A rejected password must make login return null, while the right one returns
        // MainActivity's class name.
        assertNull(login("wrong"));
        assertEquals(MainActivity.class.getName(), login("123456"));
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(GlobalData.getAccessToken());
        // The in-memory token and token base number must also be persisted through SharedUtil
        // under their Constants keys.
        assertEquals(GlobalData.getAccessToken(), SharedUtil.getString(context, Constants.ACCESSTOKEN));
        assertEquals(GlobalData.getTokenBaseNo(), SharedUtil.getString(context, Constants.TOKENBASENO));
    }

    @Test
    public void fastLogin() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_num, PHONE);
        click(login, R.id.btn_sendCode);
        String code = SERVER.code(PHONE);
        // Appending "0" always yields a string unlike the code sent, so this attempt must be
        // refused.
        type(login, R.id.et_msm_code, code + "0");
        click(login, R.id.btn_login);
        assertNull(next(login));

        type(login, R.id.et_msm_code, code);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), next(login));
        assertNotNull(GlobalData.getAccessToken());
    }
}
