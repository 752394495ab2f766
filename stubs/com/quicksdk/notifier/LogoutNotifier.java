/*
 * Stand-in for the channel SDK's notifier of the same name (the SDK is not served by any registry).
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
