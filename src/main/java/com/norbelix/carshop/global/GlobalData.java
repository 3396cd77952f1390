/*
 * Keeps login session and user profile values in memory for the whole process. Most fields are
 * static, so every caller shares one copy through the static getters and setters. Only dealerName
 * and backgroundImg are per instance and are reached through an object such as
 * BaseApplication.globalData. The setters store values without checks, and the static fields stay
 * null until set. getStatus turns an order status code into a display label.
 */
package com.norbelix.carshop.global;

public class GlobalData {
	/**
	 * Instance fields: two GlobalData objects can hold different dealer names, unlike the static
	 * fields below.
	 */
	private String dealerName;
	private String backgroundImg;
	//登录秘钥（基本登录）
	private static String Userkey;
	//登录token
	private static String accessToken;
	//登录token的编号
	private static String tokenBaseNo;
	/**
	 * Counts and amounts such as groupSize, sumEarning and balance are kept as strings, exactly as
	 * they were given to the setters, with no parsing.
	 */
	private static String groupSize;
	private static String name;
	private static String realName;
	private static String userHeadImgUrl;
	//总计收入
	private static String sumEarning;
	private static String idCard;
	private static String nickName;
	private static String balance;
	private static String userId;
	
	public static String getUserkey() {
		return Userkey;
	}
	public static void setUserkey(String userkey) {
		Userkey = userkey;
	}
	public static String getAccessToken() {
		return accessToken;
	}
	public static void setAccessToken(String accessToken) {
		GlobalData.accessToken = accessToken;
	}
	public static String getTokenBaseNo() {
		return tokenBaseNo;
	}
	public static void setTokenBaseNo(String tokenBaseNo) {
		GlobalData.tokenBaseNo = tokenBaseNo;
	}
	public static String getName() {
		return name;
	}
	public static void setName(String name) {
		GlobalData.name = name;
	}
	public static String getRealName() {
		return realName;
	}
	public static void setRealName(String realName) {
		GlobalData.realName = realName;
	}
	public static String getUserHeadImgUrl() {
		return userHeadImgUrl;
	}
	public static void setUserHeadImgUrl(String userHeadImgUrl) {
		GlobalData.userHeadImgUrl = userHeadImgUrl;
	}
	
	//转化订单状态
	public static String getStatus(String status) {
		String condition="";
		// A switch on a String throws NullPointerException when status is null. An unlisted code
		// such as "4" matches no case, so the empty string from above is returned.
		switch (status) {
		case "1":
			condition="待付款";
			break;
		case "2":
			condition="待发货";
			break;
		case "3":
			condition="待收货";
			break;
		case "9":
			condition="已完成";
			break;	
		}	
		return condition;
	}
	//总收入
	public static String getSumEarning() {
		return sumEarning;
	}
	public static void setSumEarning(String sumEarning) {
		GlobalData.sumEarning = sumEarning;
	}
	public static String getGroupSize() {
		return groupSize;
	}
	public static void setGroupSize(String groupSize) {
		GlobalData.groupSize = groupSize;
	}
	public static String getIdCard() {
		return idCard;
	}
	public static void setIdCard(String idCard) {
		GlobalData.idCard = idCard;
	}
	public static String getNickName() {
		return nickName;
	}
	public static void setNickName(String nickName) {
		GlobalData.nickName = nickName;
	}
	public static String getBalance() {
		return balance;
	}
	public static void setBalance(String balance) {
		GlobalData.balance = balance;
	}
	public static String getUserId() {
		return userId;
	}
	public static void setUserId(String userId) {
		GlobalData.userId = userId;
	}
	public String getDealerName() {
		return dealerName;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public String getBackgroundImg() {
		return backgroundImg;
	}
	public void setBackgroundImg(String backgroundImg) {
		this.backgroundImg = backgroundImg;
	}
	

}
