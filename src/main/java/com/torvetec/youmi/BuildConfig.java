package com.torvetec.youmi;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
