/*
 * Base for the user system adapters: it holds the activity and purchase state for one instance,
 * and static identifiers that every instance shares and that static getters expose. Subclasses
 * must supply SDK init, logout, user center and purchase logic, while login, debug logging, update
 * and the channel queries have defaults here.
 */
package com.veltevio.jni.usersystem;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.veltevio.utils.UpdateHelper;
import com.veltevio.utils.UtilsHelper;

import org.json.JSONException;

public abstract class UserSystemBase implements UserSystemInterface, UserSystemConfig{
    protected static boolean isDebugMode = false;
    
	/**
	 * These start as empty strings and are static, so one value is shared by all instances and
	 * subclasses.
	 */
	protected static String mCPID = "";
	protected static String mAppID = "";
	protected static String mAppKey = "";
	protected static String mServerID = "";
	protected static String mServerName = "";
	
	protected Activity mActivity = null;
	protected ProductInfo mProductInfo = null;
	protected UserSystemPayType mPayType = UserSystemPayType.kPayTypeDefault;
	
	public void setActivity(Activity activity) {
		this.mActivity = activity;
	}
	
	public Activity getActivity() {
		return this.mActivity;
	}

    public static String getCPID() {
        return mCPID;
    }

    public static String getAppID() {
        return mAppID;
    }

    public static String getAppKey() {
        return mAppKey;
    }
    
    public static String getAppServerID() {
    	return mServerID;
    }
    
    public static String getServerName() {
    	return mServerName;
    }
	
	public abstract void initSDK(String strJSON) throws JSONException;
	public abstract void logout();
	
	public abstract void openUserCenter();
	
	public abstract UserSystemPayType[] getSupportPayType();
	public abstract void purchase(ProductInfo info, UserSystemPayType payType);
	
	public abstract boolean hasUserCenter();
	
	/**
	 * The default only shows a long toast when no network is available; otherwise it does nothing.
	 */
	public void login(){
		if (!UtilsHelper.isNetworkAvailable()) {
			Toast.makeText(mActivity, "登陆失败!请检查网络设置!", Toast.LENGTH_LONG).show();
		}
	}
	
    public void loginYSDK(int qqOrWx) {
        
    }

	public void setDebugMode(boolean value){
        // isDebugMode is static, so calling this on any instance turns LogD on or off for every
        // instance.
        isDebugMode = value;
    }

	public String getAgentCode(){
		return "";
	}

	public int getChannelId(){
    	return 0;
	}
	
	public void update(String updateAddress) {
		UpdateHelper.downloadAndInstallApk(updateAddress);
	}
	
	public static void LogD(String text){
	    // Debug text is logged at warn level under LOGD_TAG and dropped unless debug mode is on,
	    // while LogE always logs at error level.
	    if(isDebugMode){
	        Log.w(LOGD_TAG, text);
	    }
	}
	
	public static void LogE(String text){
	    Log.e(LOGE_TAG, text);
	}

    public void notifyLoginInfo(RoleInfo info){
	}
}
