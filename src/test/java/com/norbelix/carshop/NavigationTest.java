/*
 * Checks which screen each link opens and that the back image and back key finish a screen. An
 * opened screen is checked by comparing next(activity) with the expected activity's class name.
 */
package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.norbelix.carshop.activity.BasicLoginActivity;
import com.norbelix.carshop.activity.EditPasswordActivity;
import com.norbelix.carshop.activity.ForgetPasswordActivity;
import com.norbelix.carshop.activity.LoginActivity;
import com.norbelix.carshop.activity.MainActivity;
import com.norbelix.carshop.activity.OrderActivity;

import org.junit.Test;

public class NavigationTest extends AppTest {
    @Test
    public void mainOpensOrdersAndPasswordChange() throws Exception {
        Activity main = start(MainActivity.class);
        click(main, R.id.tv_order_manage);
        assertEquals(OrderActivity.class.getName(), next(main));
        click(main, R.id.tv_edit_password);
        assertEquals(EditPasswordActivity.class.getName(), next(main));
    }

    @Test
    public void backImageAndBackKeyClose() {
        Activity edit = start(EditPasswordActivity.class);
        ((ViewGroup) edit.findViewById(R.id.title_bar)).getChildAt(1).performClick();
        assertTrue(edit.isFinishing());

        Activity forget = start(ForgetPasswordActivity.class);
        // Only a key-down is delivered, straight to onKeyDown with no key-up, so the activity must
        // finish on the down event itself.
        forget.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(forget.isFinishing());
    }

    @Test
    public void loginLinks() throws Exception {
        Activity fast = start(LoginActivity.class);
        click(fast, R.id.tv_basic_login);
        assertEquals(BasicLoginActivity.class.getName(), next(fast));

        // A fresh BasicLoginActivity is started instead of following the previous link, so the two
        // link checks do not depend on each other.
        Activity basic = start(BasicLoginActivity.class);
        click(basic, R.id.tv_fast_login);
        assertEquals(LoginActivity.class.getName(), next(basic));
        click(basic, R.id.tv_forget_password);
        assertEquals(ForgetPasswordActivity.class.getName(), next(basic));
    }
}
