/*
 * Loads libgame.so, which must happen before any native method it implements is called.
 */
package com.veltevio.jni.loader;

public class NativeLoader {
	/**
	 * Loads the game's native library (game and engine).
	 */
	public static void loadNative() {
		// A missing library throws UnsatisfiedLinkError here.
		System.loadLibrary("game");
	}
}
