/*
 * Sets up process-wide state when the app starts. onCreate stores the Application instance, its
 * context, the main thread id and a Handler in static fields. It then initializes NoHttp, its
 * logger, ButterKnife, AppConfig and the image loader. The static getters only read these fields,
 * so they return null or 0 until onCreate has run.
 */
package com.norbelix.carshop.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.NoHttp;
import com.norbelix.carshop.global.AppConfig;
import com.norbelix.carshop.global.GlobalData;

public class BaseApplication extends Application {
	public static GlobalData globalData = new GlobalData();	
	private static BaseApplication app;
	private static int mMainThreadId;
	/**
	 * Created in onCreate, which Android runs on the main thread, so this Handler posts to the
	 * main looper.
	 */
	private static Handler mHandler;
	private static Context applicationContext;

	@Override
	public void onCreate() {
		super.onCreate();
		//全局上下文
		app = this;
		//全局上下文
		applicationContext = getApplicationContext();
		//全局的主线程id
		mMainThreadId = android.os.Process.myTid();
		//获取mHandler
		mHandler = new Handler();
		//初始化NoHttp
		NoHttp.initialize(this);
		// 初始化Logger。 这里Logger是NoHttp框架自带的，只需要设置setDebug(boolean)就可以将本框架所有的日志关闭。
		Logger.setTag("CarShop");
		Logger.setDebug(true);
		//关闭ButterKnife调试模式
		ButterKnife.setDebug(false);
		//初始化AppConfig
		AppConfig.getInstance();
		//初始化ImageLoader
		initImageLoader(getApplicationContext());
	}
    //获取Application对象
	public static BaseApplication getInstance() {
		return app;
	}
	//判断当前线程是否为主线程
	public static boolean isMainThread() {
		// Compares loopers rather than thread ids; a thread with no Looper gets null from myLooper
		// and so counts as not main.
		return Looper.myLooper() == Looper.getMainLooper();
	}
	//获取主线程id
	public static int getmMainThreadId() {
		return mMainThreadId;
	}
	//ImageLoader加载图像配置
		public static void initImageLoader(Context context) {
			ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
			// NORM_PRIORITY is 5, so loader threads run at priority 3, below normal threads.
			config.threadPriority(Thread.NORM_PRIORITY - 2);
			config.denyCacheImageMultipleSizesInMemory();
			config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
			config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
			// With LIFO, if images 1, 2 and 3 are queued, image 3 loads first.
			config.tasksProcessingOrder(QueueProcessingType.LIFO);
			config.writeDebugLogs();

			// Initialize ImageLoader with configuration.
			ImageLoader.getInstance().init(config.build());
		}

}
