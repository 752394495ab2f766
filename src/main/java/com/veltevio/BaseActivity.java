/*
 * Bootstraps the game's main activity on top of the Cocos2d-x activity: onCreate clears update
 * files once per fresh app data, wires native helper wrappers, crash reporting and sharing, and
 * starts a background cleanup. Its static members form a bridge that static callers use without an
 * activity reference: sContext holds the activity, sHandler carries requests onto the UI thread,
 * and mTextInput holds the last text input panel. Text input and clipboard requests are posted as
 * messages and handled on the UI thread, and clipboard text goes back to native code through a JNI
 * callback rather than a return value.
 */
package com.veltevio;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.crittercism.app.Crittercism;
import com.crittercism.app.CrittercismConfig;
import com.veltevio.jni.analyze.ApparkJNIWrapper;
import com.veltevio.jni.analyze.FlurryJNIWrapper;
import com.veltevio.jni.exceptionhandler.LogcatPhaser;
import com.veltevio.jni.exceptionhandler.NativeCrashHandler;
import com.veltevio.jni.exceptionhandler.UncaughtExceHandler;
import com.veltevio.jni.notification.FRPushNotificationCenter;
import com.veltevio.jni.social.SociaConfig;
import com.veltevio.jni.social.SocialManager;
import com.veltevio.utils.GlobValues;
import com.veltevio.utils.UpdateHelper;
import com.veltevio.utils.UtilsHelper;
import com.veltevio.view.textinput.TextInputJNIListener;
import com.veltevio.view.textinput.TextInputPanel;
import com.veltevio.view.textinput.TextInputWatcher;

import joy.audio.JoyAudioLibJNIWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Silences lint's leak warning for the anonymous Handler subclass built in initHandler, which
 * holds a reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class BaseActivity extends Cocos2dxActivity implements SociaConfig{
	/**
	 * Values for Message.what, matched by the switch in the handler from initHandler.
	 */
	protected final static int MSG_SHOW_TEXT_INPUT = 1;
	protected final static int MSG_GET_CLIP_BOARD_STR = 2;

	/**
	 * Static so the static setters and getters can reach the panel; it keeps the last panel even
	 * after closeTextInput dismisses it.
	 */
	protected static TextInputPanel mTextInput = null;
	protected static Context sContext;
	/**
	 * Null until initHandler runs in onCreate, so showTextInput or getClipBoardStr called earlier
	 * throws NullPointerException.
	 */
	public static Handler sHandler;
	private UtilsHelper mUtilsHelper;

	@Override
	protected void	onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}	
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Installed before the rest of setup so that exceptions thrown later in onCreate reach
		// this handler.
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceHandler(this)); 
		SharedPreferences sp = getSharedPreferences("update",Context.MODE_PRIVATE);
		// The flag defaults to false, so the update folder is removed once, on the first launch
		// with fresh preferences; commit writes the flag synchronously before setup continues.
		final boolean isUpdate = sp.getBoolean("update", false);
		if( !isUpdate ){
			Log.d("TAG","install delete file");
			UpdateHelper.removeMODS(Cocos2dxHelper.getSDPath() + "/" + GlobValues.updatePath);
			SharedPreferences.Editor edit = sp.edit();
			edit.putBoolean("update", true);
			edit.commit();
		}
        // Must be set before the helpers and the handler run, because getStaticContext, getContext
        // and the handler all read it.
        sContext = this;
        mUtilsHelper = new UtilsHelper(this);
        mUtilsHelper.initNative();
        
        // LogcatPhaser is initialised before clearLogcat is called on it.
        initHelpers();
        
        initHandler();
        
        initCrittercism();
        initShare();
        // Remove leftover resources of older versions on a background thread
        checkOldFiles();

	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming to the foreground stops pending notifications, and onStop marks the app as
		// backgrounded, so the two calls bracket each visible period.
		FRPushNotificationCenter.toStopNotification(sContext);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FRPushNotificationCenter.switchToBackstage();
	}
	
	@Override
	protected void onDestroy() {
		// Analytics sessions are closed before super.onDestroy tears the activity down.
		ApparkJNIWrapper.AppSessionEnd();
		FlurryJNIWrapper.AppSessionEnd();
		super.onDestroy();
	}	
	
	public static Context getStaticContext() {
		return sContext;
	}
	
	private void initHelpers()
	{
		JoyAudioLibJNIWrapper.sharedInstance().initFromJava(this);
        ApparkJNIWrapper.initFromJava(this);
		FlurryJNIWrapper.initFromJava(this);
        UpdateHelper.initFromJava(this);
        LogcatPhaser.initFromJava(this);
        LogcatPhaser.clearLogcat();
        NativeCrashHandler.initFromJava(this);

	}
	
	public static Context getContext(){
		return sContext;
	}
	
	private void initHandler() {
		// The no-argument Handler binds to the Looper of the thread that creates it, and onCreate
		// runs on the main thread, so handleMessage runs there too, where the panel can be built
		// and the clipboard read.
		sHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
			        case MSG_SHOW_TEXT_INPUT : {   	
			        	TextInputPanel.TextInputAttribute attr = (TextInputPanel.TextInputAttribute)msg.obj;
			            mTextInput = new TextInputPanel(sContext, attr);
			            mTextInput.show();
			        } break;
			        case MSG_GET_CLIP_BOARD_STR: {
			        	
			        	// The text goes to native code as bytes through the JNI listener, because
			        	// getClipBoardStr has already returned by the time this runs.
			        	String str = _getClipBoardStr();
			        	
				        //JNI invoke
				        TextInputJNIListener.nativeTextInputReplaceText(TextInputWatcher.convert2Byte(str));
			        }
			        break;

				}
			}
		};
	}
	
	/**
	 * Works asynchronously: it only queues the request and always returns "", and the real text
	 * arrives later through nativeTextInputReplaceText.
	 */
	public static String getClipBoardStr() {
		Message msg = new Message();
		msg.what = MSG_GET_CLIP_BOARD_STR;
        sHandler.sendMessage(msg);
		return "";
	}
	
    public static String _getClipBoardStr() {
        ClipboardManager cmb = (ClipboardManager) sContext.getSystemService(Context.CLIPBOARD_SERVICE);
        String s = "";
        // An empty clipboard has no description, and a clip without a text/plain MIME type (for
        // example an HTML-only clip) yields "". Only the first item is read, and an item with null
        // text also gives "".
        if( cmb.getPrimaryClipDescription()!=null ){
	        if (cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
	            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
	            
	            if (item.getText () == null) {
	            	s = "";
	            } else {
		            s = item.getText().toString();
	            }
	        }
        }
        
        return s;
    }
	
	/**
	 * Turns on logcat and NDK crash reporting, with the notification title taken from the app
	 * name, before the library is initialised.
	 */
	public void initCrittercism() {
		CrittercismConfig config = new CrittercismConfig();
		config.setLogcatReportingEnabled(true);
		config.setNdkCrashReportingEnabled(true);
		config.setNotificationTitle(UtilsHelper.getAppName());
		Crittercism.initialize(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID", config);
    }
	
	public void initShare(){
		SocialManager.shareManager().setActivity(this);
	}
	
	/**
	 * Deletion runs on its own unjoined thread so onCreate does not block on file I/O.
	 */
	public void checkOldFiles(){
		Thread checkThread = new Thread(){
			
			public void run(){
				UtilsHelper.removeDirectory(Cocos2dxHelper.getSDPath()+"/LieHuoRes");
			}
		};
		checkThread.start();
	}
    
    /**
     * The arguments are packed into an attribute object, and the panel itself is built later on
     * the UI thread by the handler.
     */
    public static void showTextInput(String orignalText, String hintText, int limit, boolean isMultiline) {
		TextInputPanel.TextInputAttribute attr = new TextInputPanel.TextInputAttribute(orignalText, hintText, limit, isMultiline);
		
		Message msg = new Message();
		msg.what = MSG_SHOW_TEXT_INPUT;
		msg.obj = attr;
		sHandler.sendMessage(msg);
	}
    
	public static void closeTextInput() {
		if(mTextInput != null) {
			mTextInput.dismiss();
		}
	}
    
    public static void setTextInputReturnType(int type) {
    	if(mTextInput != null) {
    		mTextInput.setKeyBoardReturnType(type);
    	}
    	
    }
    
    /**
     * Returns 0 when no panel has been shown yet.
     */
    public static int getTextInputReturnType() {
    	if(mTextInput != null) {
    		return mTextInput.getKeyBoardReturnType();
    	}
    	return 0;
    }
    
    public static void setTextInputInputType(int type) {
    	if(mTextInput != null) {
    		mTextInput.setKeyBoardInputType(type);
    	}
    }
}
