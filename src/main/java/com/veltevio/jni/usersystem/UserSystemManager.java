/*
 * Routes calls from native code to the chosen user system. load records the type, builds the
 * instance through UserSystemFactory and passes the type to native code. The static entry points
 * then either query the instance directly or post a Message to this Handler, and handleMessage
 * runs the call on the handler's thread. All state is static and shared: product, role, pay type
 * and YSDK login type are stored in fields before a post and read back when the message runs.
 * Before load, or after loading kUserSystemNone, posted calls are dropped.
 */
package com.veltevio.jni.usersystem;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.veltevio.utils.UtilsHelper;

import org.json.JSONException;

public class UserSystemManager extends Handler implements UserSystemConfig{
	
	protected static String mChannelID = "";
	protected static Activity mActivity = null;
	protected static ProductInfo mProductInfo = null;
	protected static RoleInfo mRoleInfo = null;
	protected static UserSystemBase mUserSystem = null;
	protected static int mYSDKLoginType = 0;
	
	public static UserSystemType mUserSystemType = UserSystemType.kUserSystemNone;
	protected static UserSystemPayType mUserSystemPayType = UserSystemPayType.kPayTypeDefault;
	
	public static boolean isKoreaApk() {
		return (mUserSystemType == UserSystemType.kUserSystemKoreag)
				|| (mUserSystemType == UserSystemType.kUserSystemKoreat)
				|| (mUserSystemType == UserSystemType.kUserSystemKorean);
	}
	
	public UserSystemManager() {
	}

	private static UserSystemManager sManager = null;

	/**
	 * The no-arg Handler constructor binds to the Looper of the calling thread, so queued calls
	 * run on whichever thread first calls this method. That thread must already have a Looper, or
	 * construction throws.
	 */
	public static UserSystemManager sharedInstance(){
		if(sManager == null){
			sManager = new UserSystemManager();
		}
		return sManager;
	}
	
	
	public UserSystemBase getUserSystem(){
		return mUserSystem;
	}
	
	public native void nativeLoadUserSystem(int type);

	/**
	 * If the channel check fails, mUserSystemType and mUserSystem from any earlier load stay in
	 * place.
	 */
	public void load(Activity activity, UserSystemType type, boolean isDebugMode) throws Exception {
		mActivity = activity;
		mChannelID = UtilsHelper.getChannelID();
		// The channel ID must be exactly 6 characters. When this throws, mActivity has already
		// been assigned, but mUserSystemType has not.
		if(mChannelID.length() != CHANNEL_ID_LENGTH){
			throw new Exception("channelID length error! length should be 6");
		}
		mUserSystemType = type;
		
		if (mUserSystemType != UserSystemType.kUserSystemNone) {
			// A null from createByType shows up as a NullPointerException out of load on the next
			// line, after mUserSystemType has already been set.
			mUserSystem = UserSystemFactory.shareInstance().createByType(type);
			mUserSystem.setActivity(mActivity);
			mUserSystem.setDebugMode(isDebugMode);
			// Native code receives the type's position in UserSystemType, so reordering that enum
			// changes the value sent.
			this.nativeLoadUserSystem(type.ordinal());
		}
	}
	
	/**
	 * Runs directly on the caller's thread, not through the handler, and returns an empty string
	 * when no user system exists.
	 */
	public static String getAgentCode(){
		String r = "";
		if(mUserSystem != null){
			r = mUserSystem.getAgentCode();
			Log.d("TAG","native get Agent code: " + r);
		}
		return r;
	}
	
	public static int getChannelId(){
		int r = 0;
		if(mUserSystem != null){
			r = mUserSystem.getChannelId();
			Log.d("TAG","native get Channel Id: " + r);
		}
		return r;
	}

	
	// Posts the call to this handler's thread, unless no user system is loaded
	protected static void invokeMainThreadMethod(UserSystemNativeInterface interfaceID, Bundle params){
		if (mUserSystemType != UserSystemType.kUserSystemNone) {
			Message msg = sharedInstance().obtainMessage();
			msg.what = interfaceID.ordinal();
			msg.obj = params;
			sharedInstance().sendMessage(msg);
		}
	}
	
	@Override
	public void handleMessage(Message msg){
		// msg.what holds the ordinal set in invokeMainThreadMethod, so both ends rely on the same
		// enum order.
		UserSystemNativeInterface methodID = 
				UserSystemNativeInterface.values()[msg.what];
		Bundle content = (Bundle) msg.obj;
		
		// Only JSONException is caught here; anything else thrown by the user system propagates
		// out of handleMessage.
		try {
			switch (methodID) {
			case kUserSystemNativeInit:{
				String appParamJson = content.getString("appparams");
				mUserSystem.initSDK(appParamJson);
			}
				break;
			case kUserSystemNativeLogin:
				mUserSystem.login();
				break;
			case kUserSystemNativeLoginYSDK:
				// The static field is read when the message runs, so if two loginYSDK calls are
				// queued before it runs, both messages use the second type; mProductInfo and
				// mRoleInfo below work the same way.
				mUserSystem.loginYSDK(mYSDKLoginType);
				break;
			case kUserSystemNativePurchase:
				mUserSystem.purchase(mProductInfo, mUserSystemPayType);
				break;
			case kUserSystemNativeLogout:
				mUserSystem.logout();
				break;
			case kUserSystemNativeOpenUserCenter:
				mUserSystem.openUserCenter();
				break;
			case kUserSystemNativeUpdate:{
				String address = content.getString("updateaddress");
				mUserSystem.update(address);
			}
				break;
			case kUserSystemNativeNotify:
				mUserSystem.notifyLoginInfo(mRoleInfo);
				break;
			default:
				Log.e("Flamingo US Error","unsupported method: " + methodID.name());
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void initSDK(String appParamJson){
		Bundle bundle = new Bundle();
		bundle.putString("appparams", appParamJson);
		invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeInit, bundle);
	}

	public static void login(){
		invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeLogin, null);
	}

	public static void loginYSDK(int type) {
		Bundle bundle = new Bundle();
		mYSDKLoginType = type;
		invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeLoginYSDK, bundle);
	}
	
	public static void logout(){
		invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeLogout, null);
	}
	
	public static boolean hasUserCenter(){
		if (mUserSystem != null) {
			return mUserSystem.hasUserCenter();
		}
		return false;
	}
	
	public static void openUserCenter(){
		invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeOpenUserCenter, null);
	}
	
	public static void update(String updateAddress){
		Bundle bundle = new Bundle();
		bundle.putString("updateaddress", updateAddress);
		invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeUpdate, bundle);
	}

	// Fixed-size array of pay type ordinals, unused slots filled with -1
	public static int[] getSupportPayType(){
		UserSystemPayType[] types = null;
		if(mUserSystemType != UserSystemType.kUserSystemNone){
			types = mUserSystem.getSupportPayType();
		}
		
		// The array length is the ordinal of kPayTypeMaxCount, and extra types are dropped. For
		// example, with a length of 4 and a system that returns types A and B, the result is
		// [A.ordinal, B.ordinal, -1, -1].
		int[] intTypes =new int[UserSystemPayType.kPayTypeMaxCount.ordinal()];
		for(int i = 0; i < UserSystemPayType.kPayTypeMaxCount.ordinal(); i++){
			if(types != null && i < types.length){
				intTypes[i] = types[i].ordinal();
			}else{
				intTypes[i] = -1;
			}
		}
		return intTypes;
	}

	/**
	 * Only JSONException is caught; a payType outside UserSystemPayType.values() throws
	 * ArrayIndexOutOfBoundsException to the caller after mProductInfo has already been replaced.
	 */
	public static void purchase(String productJson, int payType){
		try {
			mProductInfo = ProductInfo.prase(productJson);
			mUserSystemPayType = UserSystemPayType.values()[payType];
			Bundle bundle = new Bundle();
			invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativePurchase, bundle);
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse failure is reported at once through the callback with kUserSystemStatusFail,
			// and no message is posted.
			UserSystemCallback.getInstance().nativeCallback(
					UserSystemNativeInterface.kUserSystemNativePurchase, 
					UserSystemStatusCode.kUserSystemStatusFail, 
					"Product JSON Error !");
		}
	}
	
	
	public static void notifyLoginInfo(String roleInfoJson){
		try {
			
			mRoleInfo = RoleInfo.prase(roleInfoJson);
			Bundle bundle = new Bundle();
			invokeMainThreadMethod(UserSystemNativeInterface.kUserSystemNativeNotify, bundle);
		} catch (JSONException e) {
			// On a parse failure mRoleInfo keeps its previous value and nothing is posted.
			e.printStackTrace();
		}
	}
}
