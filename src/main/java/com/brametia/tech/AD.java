/*
 * Process-wide static ad settings, set by AdAllActivity.notify and Splash and read by both
 * activities.
 */
package com.brametia.tech;

public class AD {
	
	public static String id = "";
	public static String inId = "";
	public static boolean spShown = false;
	public static int adType = 0;
	
	public static boolean isShowAd = true;
	public static int inType = 0;
	public static int moreType = 0;
	public static int videoType = 0;
}
