package com.zenvetor.wzsf.chs.hwlycqqk;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
