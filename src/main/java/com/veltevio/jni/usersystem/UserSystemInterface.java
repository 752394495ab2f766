package com.veltevio.jni.usersystem;

import android.app.Activity;

import org.json.JSONException;

/**
 * 这是一个接口类，其中的每一个函数都是由native层经UserSystemManager调用。
 * UserSystemType 类型决定什么类会作为实例
 * 支持这个接口的类需要继承自UserSystemBase，统一放在com.flamingo.jni.usersystem.xxx包下。
 * xxx由 UserSystemFactory.packageSuffixMap决定
 * 
 */
public interface UserSystemInterface {
	
	// Basic Interface
	/*
	 * 保留函数
	 */
	void update(String updateAddress);
	
	// android activity hook
	void setActivity(Activity activity);
	/**
	 * Pairs with setActivity. UserSystemManager.load calls setActivity right after creating the
	 * instance and before setDebugMode, so the activity is set before any SDK call is made.
	 */
	Activity getActivity();
	
	
	// User System
	/**
	 * 设置debug模式
	 * @param isDebugMode
	 */
	void setDebugMode(boolean isDebugMode);
	
	/**
	 * 初始化SDK
	 * @param appParamJson
	 * @throws JSONException
	 */
	void initSDK(String appParamJson) throws JSONException;
	
	/**
	 * 登入
	 */
	void login();
	
	/**
	 * 可发起激活登入的YSDK
	 */
	void loginYSDK(int type);
	
	/**
	 * 登出
	 */
	void logout();
	
	/**
	 * 是否有双方自己的会员中心
	 * @return
	 */
	boolean hasUserCenter();
	
	/**
	 * 打开会员中心
	 */
	void openUserCenter();
	
	/**
	 * 支持支付方式
	 * @return
	 */
	UserSystemConfig.UserSystemPayType[] getSupportPayType();
	
	/**
	 * 发起购买请求
	 * @param productInfo
	 * @param payType
	 */
	void purchase(ProductInfo productInfo, UserSystemConfig.UserSystemPayType payType);
	
	/**
	 * 从渠道sdk拉取到的渠道 ID（不存在返回 0）
	 * @return
	 */
	int getChannelId();
	
	/**
	 * 从渠道sdk拉取到的推广渠道 ID（不存在返回空字符串）
	 * @return
	 */
	String getAgentCode();
	
	/**
	 * 通知渠道sdk角色数据
	 * @param roleInfo
	 */
	void notifyLoginInfo(RoleInfo roleInfo);
}
