/*
 * Base screen that fixes the setup order in onCreate: the layout is built first, then the title
 * bar, data and listeners, so later hooks can use views bound in initView. It also offers a
 * class-based launch with a slide transition, and it closes the screen on the back key.
 */
package com.norbelix.carshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.norbelix.carshop.R;

/**
 * Activity基类
 * 
 */
public abstract class BaseActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initTitle();
		initData();
		initEvents();
	}

	// ====================初始化页面====================
	// 初始化title栏
	protected abstract void initTitle();

	// 抽象方法(每个页面必须初始化android界面)
	protected abstract void initView();

	// 初始化数据
	protected abstract void initData();

	// 初始化事件
	protected abstract void initEvents();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void startActivity(Class<?> name) {
		Intent intent = new Intent(this, name);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 拦截返回键，直接关闭当前页面
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Returning true without calling super consumes the key here, so the screen finishes
			// directly rather than going through onBackPressed.
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
    public void finish() {
		super.finish();
    }

}
