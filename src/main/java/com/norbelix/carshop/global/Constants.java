package com.norbelix.carshop.global;

public class Constants {
	// 服务器地址，可由系统属性 carshop.mainUrl 指定
	public static final String MainUrl = System.getProperty("carshop.mainUrl", "http://203.0.113.10/app");
	public static final String imgUrl = "http://203.0.113.10/img/";
	public static final String shareUrl = "";
	/**
	 * SharedPreferences' key and value
	 */
	//保存是否登录记录
	public static final String ISLOGIN = "is_login";
    //保存登录用户信息
	public static final String LOGINUSER = "login_user";
	//登陆时间记录
	public static final int LOGIN_EXPIRATION = 300000; // 5 * 60 * 1000 登陆时间
	//保存accessToken
	public static final String ACCESSTOKEN="accessToken";
	//是否显示引导页
	public static final String OPENGUIDE = "isguide";
		
	//服务器成功返回编码
	public static final String successCode="126000";
	//秘钥
	public static final String privateKey="PRIVATE_KEY_PLACEHOLDER";
	//登录秘钥
	public static final String USERKEY="USERKEY";
	//tokenbase的编号
	public static final String TOKENBASENO="tokenBaseNo";
	//快速登录接口 String
	public static String fastLoginUrl = MainUrl+"/app/common/fastLogin";
	//发送手机验证码 String
	public static String sendcodeUrl = MainUrl+"/app/common/sendcode";
	//获取token String
	public static String getTokenUrl= MainUrl+"/token/getToken";
	//基本登录接口  String
	public static String basicLoginUrl = MainUrl+"/app/common/loginCheck";
	//确认订单（订单管理） String
	public static String confirmOrderUrl = MainUrl+"/order/details/confirm/receipt";
	//修改密码  String
	public static String editPasswordUrl = MainUrl+"/user/app/changepwd";
	//忘记密码 String
	public static String forgetPasswordUrl = MainUrl+"/app/common/resetpwd";
	//首页（对应个人中心）String 
	public static String IndexUrl=MainUrl+"/dealer/info/merchant";
	//收入统计 String
	public static String statisticUrl=MainUrl+"/order/info/earnings/";
	//首页收入统计     String
	public static String IndexStatisticUrl=MainUrl+"/order/info/earnings";
	//请求服务器时间 String
	public static String serviceTimeUrl=MainUrl+"/app/common/currentTime";	
	
	// 微信AppID
	public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
	
	public static final String WX_SHARE_URL = "www.baidu.com";
	
	//订单管理页的链接
	public static final String orderManageUrl = MainUrl+"/order/details/pageDealerList";
	
}
