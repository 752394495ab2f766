/*
 * Stand-in for the channel SDK's sign-in (the SDK and its login screen are not rebuilt here). The
 * account that a test entered on the login screen signs in; with none entered the screen is closed.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
	private static User sInstance = null;

	private UserInfo enteredAccount;
	private UserInfo userInfo;
	private GameRoleInfo gameRoleInfo;
	private boolean isCreateRole;

	public static User getInstance() {
		if (sInstance == null) {
			sInstance = new User();
		}
		return sInstance;
	}

	/**
	 * What the player types on the login screen; null closes it.
	 */
	public void enterAccount(UserInfo account) {
		enteredAccount = account;
	}

	public void login(Activity activity) {
		if (enteredAccount == null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
			return;
		}
		userInfo = enteredAccount;
		QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
	}

	public void logout(Activity activity) {
		userInfo = null;
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
		this.gameRoleInfo = info;
		this.isCreateRole = isCreateRole;
	}

	public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }

	public boolean isCreateRole() { return isCreateRole; }
}
