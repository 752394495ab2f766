/*
 * Stand-in for the audio library's Java side (not served by any registry); its sound plays in the
 * game's native library. It keeps the activity it is handed.
 */
package joy.audio;

import android.app.Activity;

public class JoyAudioLibJNIWrapper {
	private static JoyAudioLibJNIWrapper sInstance = null;
	private Activity mActivity = null;

	public static JoyAudioLibJNIWrapper sharedInstance() {
		if (sInstance == null) {
			sInstance = new JoyAudioLibJNIWrapper();
		}
		return sInstance;
	}

	public void initFromJava(Activity activity) {
		mActivity = activity;
	}
}
