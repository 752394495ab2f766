/*
 * A lazily created shared instance whose one method forwards an interface ID, a status code and a
 * data string to native code. The tests shadow that method to record each call.
 */
package com.veltevio.jni.usersystem;

/**
 * Hands the result of each user system call to the native side.
 */
public class UserSystemCallback {
	private static UserSystemCallback sCallback = null;

	public static UserSystemCallback getInstance() {
		if (sCallback == null) {
			sCallback = new UserSystemCallback();
		}
		return sCallback;
	}

	public native void nativeCallback(UserSystemConfig.UserSystemNativeInterface interfaceID,
			UserSystemConfig.UserSystemStatusCode code, String data);
}
