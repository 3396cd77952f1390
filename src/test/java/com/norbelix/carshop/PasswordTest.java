/*
 * Covers resetting a forgotten password by SMS code and changing it while signed in. Each test
 * ends by signing in with the new password, which proves the change took effect. Messages are read
 * from the latest toast through ShadowToast.
 */
package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.norbelix.carshop.activity.EditPasswordActivity;
import com.norbelix.carshop.activity.ForgetPasswordActivity;
import com.norbelix.carshop.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTest {
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.et_phone_num, PHONE);
        click(forget, R.id.btn_sendCode);
        // The send button must be disabled right after the click.
        assertFalse(forget.findViewById(R.id.btn_sendCode).isEnabled());
        type(forget, R.id.et_msm_code, SERVER.code(PHONE));
        type(forget, R.id.et_password, "654321");
        click(forget, R.id.btn_login);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), login("654321"));
    }

    @Test
    public void passwordIsChanged() throws Exception {
        login("123456");
        Activity edit = start(EditPasswordActivity.class);
        // A mismatched confirmation must be caught before any request is made, which shows as no
        // new dialog beyond this count.
        int requests = ShadowDialog.getShownDialogs().size();
        change(edit, "123456", "abc", "abd");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, ShadowDialog.getShownDialogs().size());

        // A wrong old password passes the local check and must be refused with the server's
        // message.
        change(edit, "000000", "abc", "abc");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        // The old password is still 123456, because neither earlier attempt changed it.
        change(edit, "123456", "abc", "abc");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), login("abc"));
    }

    /**
     * Fills the old, new and confirm fields in that order, then presses save.
     */
    private static void change(Activity edit, String oldPassword, String newPassword, String again) throws InterruptedException {
        type(edit, R.id.et_old_password, oldPassword);
        type(edit, R.id.et_new_password, newPassword);
        type(edit, R.id.et_ensure_password, again);
        click(edit, R.id.btn_save);
    }
}
