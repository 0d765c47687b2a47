/*
 * Static mailbox between game code and Game's poll loop. testFunWithInt and sendGameMessage only
 * record requests as flags and values. Game.CheckJniHandler reads those on the main thread once a
 * second and clears each one it handles. Because a flag is a boolean, repeated requests before the
 * next read collapse into one. openUrl is the exception: it acts at once through sContext, which
 * Game sets in onCreate and clears in onDestroy.
 */
package com.brametia.tech;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public  class CJni {
	/**
	 * Request codes for testFunWithInt. There are no constants for 4 and 5, so passing them
	 * matches no branch and changes nothing.
	 */
	static final int ANDROID_MSG_GOOD = 0;
	static final int ANDROID_MSG_SHARE = 1;
	static final int ANDROID_MSG_SHOW_DIALOG = 2;
	static final int ANDROID_MSG_SHOW_AD = 3;
	static final int ANDROID_MSG_SHOW_RATE = 6;
	static final int ANDROID_MSG_SHOW_MORE = 7;
	static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
	static final int ANDROID_MSG_SHOW_CHARTBOOST_AD = 9;
	

	/**
	 * Codes 10001 to 10005 each set their own flag. Codes 10006 to 10029 all go to the single
	 * openGame field.
	 */
	static final int ANDROID_MSG_OPEN_FREECELL = 10001;
	static final int ANDROID_MSG_OPEN_SOLITAIRE = 10002;
	static final int ANDROID_MSG_OPEN_PYRAMID = 10003;
	static final int ANDROID_MSG_OPEN_TRIPEAKS = 10004;
	static final int ANDROID_MSG_OPEN_SPIDER = 10005;
	static final int ANDROID_MSG_OPEN_BUBBLE = 10006;
	static final int ANDROID_MSG_OPEN_V3SOLITAIRE = 10007;
	static final int ANDROID_MSG_OPEN_MAHJONG = 10008;
	static final int ANDROID_MSG_OPEN_REVERSI = 10009;
	static final int ANDROID_MSG_OPEN_STARBOX = 10010;
	static final int ANDROID_MSG_OPEN_SUDOKU = 10011;
	static final int ANDROID_MSG_OPEN_V2FREECELL = 10012;
	static final int ANDROID_MSG_OPEN_V2MAHJONG = 10013;
	static final int ANDROID_MSG_OPEN_V3BUBBLE = 10014;
	static final int ANDROID_MSG_OPEN_V3PYRAMID = 10015;
	static final int ANDROID_MSG_OPEN_V3SPIDER = 10016;
	static final int ANDROID_MSG_OPEN_V2SOLITAIRE = 10017;
	static final int ANDROID_MSG_OPEN_V2SPIDER = 10018;
	static final int ANDROID_MSG_OPEN_V3TRIPEAKS = 10019;
	static final int ANDROID_MSG_OPEN_V2PARAMID = 10020;
	static final int ANDROID_MSG_OPEN_ZBUBBLE = 10021;
	static final int ANDROID_MSG_OPEN_V3MAHJONG = 10022;
	static final int ANDROID_MSG_OPEN_V4MAHJONG = 10023;
	static final int ANDROID_MSG_OPEN_V4MAHJONG_P = 10024;
	static final int ANDROID_MSG_OPEN_UNBLOCK = 10025;
	static final int ANDROID_MSG_OPEN_V4SOLITAIRE_PRO = 10026;
	static final int ANDROID_MSG_OPEN_V4SPIDER = 10027;
	static final int ANDROID_MSG_OPEN_V4TRIPEAS= 10028;
	static final int ANDROID_MSG_OPEN_V4BUBBLE = 10029;
	
	/**
	 * Code 100 sets openOurGame, which Game answers by opening the store page named by
	 * ADCtrl.ourAppGamePackage.
	 */
	static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
	
	/**
	 * Code 11 sets isShowOtherAd.
	 */
	static final int ANDROID_MSG_SHOW_AD_NOADMOB = 11;
	
	
	
	
	/**
	 * Set true by testFunWithInt and reset to false by whichever branch of Game's poll handles
	 * them.
	 */
	public static boolean isShow = false;
	public static boolean isGood = false;
	public static boolean isShare = false;
	public static boolean isShowAD = false;
	public static boolean isShowRate = false;
	public static boolean isShowMore = false;
	public static boolean isShowVideo = false;

	public static boolean isShowChartboost = false;
	public static boolean openFreecell = false;
	public static boolean openSolitaire = false;
	public static boolean openPyramid = false;
	public static boolean openTripeaks = false;
	public static boolean openSpider = false;
	public static boolean openOurGame = false;
	public static int openGame = 0; 
	
	public static boolean isShowOtherAd = false;
	
	/**
	 * Set by every sendGameMessage call and cleared by Game's poll without other action.
	 */
	public static boolean bOpenShareDetail = false;
	/**
	 * gameMode decides which values the other fields hold. Example: sendGameMessage(id, 2, 90, 15)
	 * sets bigTime 90 and smallTime 15 and leaves jumpHeight unchanged.
	 */
	public static int gameMode = 0;
	public static int jumpHeight = 0;
	public static int bigTime = 0;
	public static int smallTime = 0;
	static Context sContext = null;
	/**
	 * Once true, Game's poll stops asking isVideoAdReady, and its isShowOtherAd branch becomes
	 * reachable.
	 */
	static boolean isVideoReady = false;
	public  CJni() {
	}
	

    /**
     * The constants are distinct, so each kind matches at most one branch, and any kind with no
     * matching constant or range is ignored.
     */
    public static void testFunWithInt(int kind) {
       if (kind == ANDROID_MSG_GOOD) // 0
    	{
    		isGood = true;
				
    	}
    	else if (kind == ANDROID_MSG_SHARE) // 1
    	{
    		isShare = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_AD) // 3
    	{
    		isShowAD = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_RATE) // 6
    	{
    		isShowRate = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_MORE) // 7
    	{
    		isShowMore = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_DIALOG) // 2
    	{
    		isShow = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_VIDEO_AD) // 8
    	{
    		isShowVideo = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_CHARTBOOST_AD) // 9
    	{
    		isShowChartboost = true;
    	}
    	
    	
    	
    	else if (kind == ANDROID_MSG_OPEN_FREECELL)
    	{
    		openFreecell = true;
    	}
    	else if (kind == ANDROID_MSG_OPEN_SOLITAIRE)
    	{
    		openSolitaire = true;
    	}
    	else if (kind == ANDROID_MSG_OPEN_PYRAMID)
    	{
    		openPyramid = true;
    	}
    	else if (kind == ANDROID_MSG_OPEN_TRIPEAKS)
    	{
    		openTripeaks = true;
    	}
    	else if (kind == ANDROID_MSG_OPEN_SPIDER)
    	{
    		openSpider = true;
    	}
    	else if (kind == ANDROID_MSG_SHOW_OUR_APP_GAME)
    	{
    		openOurGame = true;
    	}
    	else if (kind >= ANDROID_MSG_OPEN_BUBBLE && kind <= ANDROID_MSG_OPEN_V4BUBBLE)
    	{
    		// Covers every code from OPEN_BUBBLE (10006) to OPEN_V4BUBBLE (10029). A new value
    		// overwrites one that has not been read yet.
    		openGame = kind;
    	}
    	else if (kind == ANDROID_MSG_SHOW_AD_NOADMOB)
    	{
    		isShowOtherAd = true;
    	}
    }

	/**
	 * Mode 2 stores both params as times. Any other mode stores only para1, as the jump height,
	 * and leaves the times as they were.
	 */
	public static void sendGameMessage(int messageID, int mode, int para1, int para2)
	{
		bOpenShareDetail = true;
		gameMode = mode;
		if(mode==2)
		{
			bigTime = para1;
			smallTime = para2;
		}
		else
			jumpHeight = para1;
	}
	
	
	
	  /**
	   * Runs on the caller's thread, not through the poll loop.
	   */
	  public static void openUrl(
				final String url) {
		
		Log.e("openUrl", url);
		
		 Uri uri = Uri.parse(url);
		 Intent it = new Intent(Intent.ACTION_VIEW, uri);
		 // While no Game is alive (before its onCreate sets sContext, after its onDestroy clears it),
		 // the URL is only logged and no activity starts.
		 if(sContext!=null)
		 {
			 sContext.startActivity(it);
			 Log.e("openUrl", url);
		 }
	
	}
	  
}
