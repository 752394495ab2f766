/*
 * Main Activity that boots the game: its static initializer loads native code, and onCreate loads
 * the user-system implementation, hands itself to FRApplication, clears a stored downloaded APK
 * and registers QuickSDK notifiers. Those notifiers turn SDK login, logout, account-switch,
 * payment and exit events into UserSystemCallback.nativeCallback calls, with the static mUserInfo
 * shared between them as the current account. Each lifecycle method calls super and then forwards
 * to Sdk.getInstance(), and onResume also starts a package check whose result comes back through
 * mHandler.
 */
package com.fenlatro.xlws.chs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.veltevio.BaseActivity;
import com.veltevio.jni.loader.NativeLoader;
import com.veltevio.jni.usersystem.UserSystemCallback;
import com.veltevio.jni.usersystem.UserSystemConfig;
import com.veltevio.jni.usersystem.UserSystemManager;
import com.veltevio.utils.Constan;
import com.lhyd.killprocess.CheckPackageUtil;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class xgame extends BaseActivity implements Constan {
	
	/**
	 * Static reference read by the exit notifier to finish this Activity; set in onCreate before
	 * initSDK and cleared in onDestroy.
	 */
	private static Activity mActivity = null;

	/**
	 * Receives what=110 from CheckPackageUtil.checkPakcage (started in onResume) with the package
	 * name in obj and the version code in arg1, and shows the dialog on the main thread; other
	 * codes are ignored.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 检测到已安装的游戏包
			case 110:
				String pgName=(String)msg.obj;
				int versionCode=msg.arg1;
				CheckPackageUtil.dialog(xgame.this, pgName, versionCode);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Account from the last SDK login or account switch, or null after logout; the switch notifier
	 * compares its UID to tell whether the account really changed.
	 */
	public static UserInfo mUserInfo = null;
	static {
		// Runs once when the class is initialized, so native code is loaded before onCreate and
		// before any nativeCallback.
		NativeLoader.loadNative();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.e("TAG", df.format(new Date()));
		super.onCreate(savedInstanceState);
    	// 加载usersystem实现类。
        try {
            // A failure here is only printed; onCreate still goes on with the rest of its setup.
            UserSystemManager.sharedInstance().load(this, UserSystemConfig.UserSystemType.kUserSystemAowan, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
		// 游戏层初始化。
		FRApplication.sharedApplication().setMainActivity(this);
		Cocos2dxHelper.setFDelegate(FRApplication.sharedApplication());

		// mActivity must be set before initSDK, because the exit notifier registered there
		// finishes it.
		checkInstalledAPK();
		mActivity = this;
		initSDK();
	}

	private void initSDK() {
			QuickSDK.getInstance().setIsLandScape(true);
			//设置初始化回调
			QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
				@Override
				public void onSuccess() {
					//初始化成功
					Log.d("TAG", "init onSuccess");
				}

				@Override
				public void onFailed(String message, String trace) {
					//初始化失败
					Log.d("TAG","init onFailed" + message + trace);
				}
			});
			//设置注销回调
			QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

				@Override
				public void onSuccess() {
					//注销成功
					Log.d("TAG", "Logout onSuccess");
					// With the account cleared, the next switch notification always counts as a
					// change.
					mUserInfo = null;
					UserSystemCallback.getInstance().nativeCallback(
							UserSystemConfig.UserSystemNativeInterface.kUserSystemNativeLogout,
							UserSystemConfig.UserSystemStatusCode.kUserSystemStatusSuccess, "");
				}

				@Override
				public void onFailed(String message, String trace) {
					//注销逻辑失败的回调
					Log.d("TAG", "Logout onFailed" + message + trace);
				}
			});
			//设置登录回调
			QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

				@Override
				public void onCancel() {
					//登陆取消
					Log.d("TAG", "Login onCancel");
				}
				@Override
				public void onFailed(String message, String trace) {
					//登陆失败
					Log.d("TAG", "Login onFailed" + message + trace);
				}
				@Override
				public void onSuccess(UserInfo userInfo) {
					//登陆成功
					Log.d("TAG", "Login onSuccess");
					UserSystemConfig.UserSystemStatusCode retcode = UserSystemConfig.UserSystemStatusCode.kUserSystemStatusSuccess;
					
					// The native login payload is {us_type, tokenKey = SDK token, name = UID}; if
					// a put throws, the partly filled object is still sent with success status.
					JSONObject jsonResult = new JSONObject();
					try {
						jsonResult.put("us_type", "jsss");
						jsonResult.put("tokenKey", userInfo.getToken());
						jsonResult.put("name", userInfo.getUID());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					UserSystemCallback
							.getInstance()
							.nativeCallback(
									UserSystemConfig.UserSystemNativeInterface.kUserSystemNativeLogin,
									retcode,
									jsonResult.toString());

					mUserInfo = userInfo;

				}
			});
			//设置账号切换回调
			QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

				@Override
				public void onSuccess(UserInfo userInfo) {
					//切换成功，userInfo为最新的用户信息
					if(mUserInfo == null || !TextUtils.equals(mUserInfo.getUID(), userInfo.getUID())) {
						Log.d("TAG", "SwitchAccount onSuccess");
						mUserInfo = userInfo;
						UserSystemCallback.getInstance().nativeCallback(
								UserSystemConfig.UserSystemNativeInterface.kUserSystemNativeLogout,
								UserSystemConfig.UserSystemStatusCode.kUserSystemStatusSuccess, "");
					}
				}

				@Override
				public void onCancel() {
					//切换取消，可以不做任何处理
					Log.d("TAG", "SwitchAccount onCancel");
				}

				@Override
				public void onFailed(String message, String trace) {
					//切换逻辑失败的回调，可以不处理
					Log.d("TAG", "SwitchAccount onCancel" + message + trace);
				}
			});
			//设置支付回调
			QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

				@Override
				public void onSuccess(String sdkOrderID,
						String cpOrderID, String extrasParams) {
					//支付成功
					Log.e("TAG", "Pay onSuccess");

					UserSystemConfig.UserSystemStatusCode retcode = UserSystemConfig.UserSystemStatusCode.kUserSystemStatusSuccess;
			
					// Only success reaches native, with an empty payload; cancel and failure are
					// just logged.
					UserSystemCallback.getInstance().nativeCallback(
							UserSystemConfig.UserSystemNativeInterface.kUserSystemNativePurchase,
							retcode, "");
				}

				@Override
				public void onCancel(String cpOrderID) {
					//支付取消
					Log.e("TAG", "Pay onCancel");
				}
				@Override
				public void onFailed(String cpOrderID, String message, String trace) {
					//支付失败
					Log.e("TAG", "Pay onFailed" + message + "," + cpOrderID + "," + trace);
				}
			});
			//设置退出回调
			QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
				@Override
				public void onSuccess() {
					//退出成功
					Log.d("TAG", "Exit onSuccess");
					// Finishes the Activity, then ends the whole process.
					mActivity.finish();   
					System.exit(0);
				}

				@Override
				public void onFailed(String message, String trace) {
					//退出失败
					Log.d("TAG", "Exit onFailed");
				}
			});

			//初始化游戏Activity
			Sdk.getInstance().init(this);
		Sdk.getInstance().onCreate(this);
	}

	@Override
	public void onDestroy(){
		// Cleared before the SDK teardown so the static field no longer holds this destroyed
		// Activity.
		mActivity=null;
		super.onDestroy();
		//销毁SDK
		Sdk.getInstance().onDestroy(this);
	}

	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
		Log.d("TAG", "onResume");
		// Runs on every resume; a found package comes back as message 110 to mHandler.
		CheckPackageUtil.checkPakcage(xgame.this, mHandler);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.e("TAG", df.format(new Date()));
	}

    
    /**
     * Deletes the file whose path is stored under UPDATED_APK_NAME in the FLAMINGO_GAME
     * preferences, then resets that key so the same path is not handled again.
     */
    public void checkInstalledAPK() {
    	SharedPreferences frPreferences;
    	frPreferences = this.getSharedPreferences("FLAMINGO_GAME",
				Context.MODE_PRIVATE);
		String downloadFilePath = frPreferences.getString("UPDATED_APK_NAME", "");
		File downloadFile = new File(downloadFilePath);
		if (downloadFile.exists()) {
			downloadFile.delete();
		}
		// commit writes synchronously, so the key is already cleared before onCreate continues.
		frPreferences.edit().putString("UPDATED_APK_NAME", "").commit();
		
    }
	
	/**
	 * This and the following lifecycle callbacks call super first and then forward the same event
	 * to Sdk.
	 */
	protected void onStart() {
		super.onStart();
		Sdk.getInstance().onStart(this);
	}
	
	protected void onRestart() {
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}
	
	protected void onPause() {
		super.onPause();
		Sdk.getInstance().onPause(this);
	}
	
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}
	
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}
	
	/**
	 * Passes requestCode, resultCode and data unchanged to the SDK after the base handling.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

}
