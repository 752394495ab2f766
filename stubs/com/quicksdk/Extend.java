/*
 * Stand-in for the channel SDK's channel information (the SDK is not served by any registry). The
 * channel type is 0 unless a test sets it.
 */
package com.quicksdk;

public class Extend {
	private static Extend sInstance = null;

	private int channelType = 0;

	public static Extend getInstance() {
		if (sInstance == null) {
			sInstance = new Extend();
		}
		return sInstance;
	}

	public int getChannelType() { return channelType; }

	public void setChannelType(int channelType) { this.channelType = channelType; }
}
