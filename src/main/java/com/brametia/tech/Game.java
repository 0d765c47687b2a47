/*
 * Main game activity on top of the ad base. Loading the class also loads the "cocos2dcpp" native
 * library, which the native methods at the end need. After the ad setup in super.onCreate,
 * onCreate starts the poll loop and publishes itself as CJni.sContext for openUrl. Each tick
 * handles at most one pending CJni request, in a fixed priority order, then schedules the next
 * tick. Interstitial requests are rate-limited by the tick counter.
 */
package com.brametia.tech;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.nvnewvinny.adstatistics.ADCtrl;
import com.nvnewvinny.adstatistics.ADNotifyOurAppGame;
import com.nvnewvinny.adstatistics.NewAdCtrl;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHandler;
import org.cocos2dx.lib.Cocos2dxHelper;

import qinz.tripeaks.solitaire.tripeakssolitaire.R;

/**
 * Main game activity. Until it is destroyed, it polls CJni flags on a one-second Handler loop and
 * runs each requested platform action on the main thread.
 */
public class Game extends AdAllActivity implements ADNotifyOurAppGame {

	static {
        System.loadLibrary("cocos2dcpp");
    }
	
	CheckJniHandler mCheckJniHandler;
	
	/**
	 * count is the number of ticks so far. lastShowAd is the count at the last interstitial
	 * request that was acted on, and 0 means none yet.
	 */
	int count = 0;
	int lastShowAd = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCheckJniHandler = new CheckJniHandler();
		// The first tick comes one second after creation; each tick then schedules the next.
		mCheckJniHandler.sendMessageDelayed(new Message(), 1000);
		
		// Set before the first tick runs, so openUrl can start activities from then on.
		CJni.sContext = this;
		mHandler = new Cocos2dxHandler(this);
		this.init();
		Cocos2dxHelper.init(this, this);
		
	}

	@Override
	public void onDestroy() {
		// Ends the poll loop and lets go of this activity.
		mCheckJniHandler.removeCallbacksAndMessages(null);
		if (CJni.sContext == this)
			CJni.sContext = null;
		super.onDestroy();
	}
	
	class CheckJniHandler extends Handler
	{
		
		public CheckJniHandler()
		{
			
		}
		@Override  
	    public void handleMessage(Message msg) {   
	         // An else-if chain, so flags set together are handled on separate ticks in this
	         // order. Example: isShare and isShowRate set together are handled one second apart,
	         // share first.
	         super.handleMessage(msg);   
	         count++;
	        if(CJni.isShow)
	        {
	        	Log.e("","show back dialog");
	    		NewAdCtrl.dialog();
	    		CJni.isShow = false;
	        }
	        else if(CJni.isGood) {  
	        	Log.e("","show good");
	            Intent marketIntent = new Intent(Intent.ACTION_VIEW,  
	                    Uri.parse("market://details?id=" + getPackageName()));  
	            startActivity(marketIntent);  
	            
	            CJni.isGood = false;
	        }
	        else if(CJni.bOpenShareDetail) {  

	    		
	            CJni.bOpenShareDetail = false;
	            
	        }
	        else if(CJni.isShare) {  
	        	Log.e("","show share");
	        	CJni.isShare = false;
	            
	            Intent shareIntent = new Intent(Intent.ACTION_SEND);  
	            shareIntent.setType("text/plain");  
	            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources()  
	                    .getString(R.string.subject));  
	            // The text is the content string, a space, the app name, a newline, then the
	            // market link to this package.
	            shareIntent.putExtra(Intent.EXTRA_TEXT, (getResources()  
	                    .getString(R.string.content))  
	                    + " "  
	                    + getResources().getString(R.string.app_name)  
	                    + " \n" + ("market://details?id=" + getPackageName()));  
	            startActivity(Intent.createChooser(shareIntent,  
	                    getResources().getString(R.string.title)));  
	            
	            CJni.isShare = false;
	        }
	        else if(CJni.isShowRate) {  
	        	Log.e("","show rate");
	            NewAdCtrl.dialogRate();
	            
	            CJni.isShowRate = false;
	        }
	        else if(CJni.isShowVideo) {  
	        	Log.e("","show video");
	            showBetterVideoAd();
	            
	            CJni.isShowVideo = false;
	        }
	        else if(CJni.isShowMore) {  
	        	Log.e("","show more");
	            showBetterMore();
	            
	            CJni.isShowMore = false;
	        }
	        else if(CJni.openOurGame) {  
	        	CJni.openOurGame = false;
	        	Log.e("openOurGame",ADCtrl.ourAppGamePackage);
	            openPlayApp(ADCtrl.ourAppGamePackage);
	        }
	        else if(CJni.isShowAD) {  
	        	CJni.isShowAD = false;
            	Log.e("","show ad");
            	// The flag is already cleared, so a request that is too early is dropped and not
            	// retried. Example: first request at tick 5 is shown and lastShowAd becomes 5. A
            	// request at tick 30 gives 25, which is not over 30, so it is skipped. One at tick
            	// 36 gives 31 and is shown.
            	if(lastShowAd==0 || (count - lastShowAd > 30))
            	{
	        		lastShowAd = count;
	        		showBetterInterstitialAd();
            	}
	            
        	}
	        else if(!CJni.isVideoReady) {  
	        	if (isVideoAdReady()) {
	        		CJni.isVideoReady = true;
	        		// Tells native code once that video is ready; the flag set above stops further
	        		// calls.
	        		sendReady("");
			    }
	        }
	        else if(CJni.isShowOtherAd) {  
        		Log.e("","show otherAd");
        		showBetterOtherAd();
        		
        		CJni.isShowOtherAd = false;
        	}
	    
	        // Scheduled unconditionally; only the removeCallbacksAndMessages in onDestroy ends the
	        // loop.
	        mCheckJniHandler.sendMessageDelayed(new Message(), 1000);
	    }
		
	}
	
	/**
	 * Implemented in the native library loaded when the class initializes.
	 */
	public static native void SendInfo(String str);
	public static native void sendOurAppGame(String str);
	
	public static native void sendReady(String str);
	
	@Override
	public void videoAdComplete()
	{
		super.videoAdComplete();
		Log.e("videoAdComplete", "videoAdComplete");
		// Reports the finished video to native code with an empty string.
		SendInfo("");
	}
	  public void openPlayApp(String packageName){

		  Intent marketIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse("market://details?id=" + packageName));  
			   
		  startActivity(marketIntent);
	 }
	  @Override
	  public Cocos2dxGLSurfaceView onCreateView() {
			Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
			// Game should create stencil buffer
			glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

			return glSurfaceView;
	}

	@Override
	public void OurAppGameNotify(boolean isShow, String pckg, String avoid) {
		 // Only logs. The second log appears only when isShow is true and avoid does not contain
		 // "mahjong".
		 Log.e("OurAppGameNotify", isShow + " pckg=" + pckg + "a void=" + avoid);
		 if(isShow && !avoid.contains("mahjong"))
		 {
			 Log.e("1111111", isShow + " pckg=" + pckg + "a void=" + avoid);
		 }
	}
}
