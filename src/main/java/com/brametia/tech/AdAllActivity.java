/*
 * Base activity that gets the ad settings and keeps an AdMob interstitial loaded and ready to
 * show. onCreate asks NewAdCtrl.checkAdNew to report the settings through notify, then tries a
 * first load with whatever AD.inId already holds. notify copies the settings into AD and into
 * instance fields, and saves the interstitial id for the next launch. On the first call per
 * process it also shows or loads the first interstitial. A closed interstitial always triggers a
 * new load, so one is normally waiting for the next show request from Game's poll loop.
 */
package com.brametia.tech;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nvnewvinny.adstatistics.MoveActivity;
import com.nvnewvinny.adstatistics.NewAdCtrl;
import com.nvnewvinny.adstatistics.NewAdNotify;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdAllActivity extends Cocos2dxActivity implements NewAdNotify {
	
	/**
	 * Static, so every instance shares one interstitial. Each load call replaces it with a fresh
	 * object.
	 */
	static InterstitialAd interstitial = null;
	int videoAdType = 0;
	/**
	 * Starts at 1, so until notify supplies inType, showBetterInterstitialAd goes straight to
	 * showAdmobInterstitial, which loads when nothing is ready.
	 */
	int interstitialAdType = 1;
	int moreAdType = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passes this as the NewAdNotify target, so the settings arrive through notify.
		NewAdCtrl.checkAdNew(this,this);
		// Uses the id Splash read from preferences; if it has 5 or fewer characters, nothing loads
		// until notify supplies one.
		loadAdmobInterstitial();
	}
	
	public void videoAdComplete()
	{
		Log.e("", "videoAdComplete");
	}
	

	public void showBetterVideoAd() {
		if (AD.adType == 0)
		{

		}
		else
		{
		
		}
	}
	
	/**
	 * With inType 0 a request only shows an ad that is already loaded and never starts a load. Any
	 * other value delegates to showAdmobInterstitial, which loads when nothing is ready.
	 */
	public void showBetterInterstitialAd() {	
		Log.e("", "showBetterInterstitialAd  interstitialAdType = " + interstitialAdType);
		if(interstitialAdType==0)
		{
			if(interstitial != null && interstitial.isLoaded())
			{
				showAdmobInterstitial();
			}
		}
		else
		{
			showAdmobInterstitial();
		}
	}
	public void showBetterOtherAd() {
		if (AD.adType == 0)
		{
			
		}
		else if (AD.adType == 1)
		{
			if (AD.isShowAd)
			{
				
			}
		}
		else if (AD.adType == 2)
		{
			if (AD.isShowAd)
			{
				
			}
		}
	}
	public void showBetterMore() {
		Intent i = new Intent(this,MoveActivity.class);
		startActivity(i);
	}
	
	/**
	 * Only adType 0 acts. If nothing is loaded, this call starts a load and shows nothing, so only
	 * a later request can show the result.
	 */
	public void showAdmobInterstitial()
	{
		Log.e("", "showAdmobInterstitial");
		if (AD.adType == 0)
		{
			if(interstitial != null && interstitial.isLoaded()){          
		        interstitial.show(); 
		    }  
		    else
		    {
		    	loadAdmobInterstitial();
		    }
		}
		else 
		{
		
		}
	}
	
	/**
	 * Both nested conditions must hold: adType 0 and an id longer than 5 characters. Otherwise the
	 * call does nothing, and the previous interstitial, if any, stays in place.
	 */
	public void loadAdmobInterstitial()
	{
		Log.e("", "####################### admob loadAdmobInterstitial" + AD.adType + AD.inId);
		if(AD.adType==0)
		if(AD.inId!=null && AD.inId.length()>5)
		{
			Log.e("", "####################### admob loadAdmobInterstitial1");
			    // A new object on every call, so calling this while an ad is loaded discards that
			    // ad.
			    interstitial = new InterstitialAd(this);
		        interstitial.setAdUnitId(AD.inId);   
		        
		        interstitial.setAdListener(new AdListener() {  
		            @Override
		            public void onAdLoaded() { 
		            	Log.e("", "####################### admob onAdLoaded" );
		            }
		            
		            @Override
		            public void onAdFailedToLoad(int errorCode) { 
		            }
		            @Override
		            public void onAdClosed() {
		            	super.onAdClosed();
		            	// Reloading on close keeps a fresh ad ready for the next
		            	// showAdmobInterstitial.
		            	loadAdmobInterstitial();
		        	}

		            @Override
		            public void onAdOpened() {
		            	super.onAdOpened();
		            }
		        });  
		        
		        //create ad request obj and load ad;  
		        AdRequest adRequestIn = new AdRequest.Builder().build();  
		        interstitial.loadAd(adRequestIn);  
		}
	}
	
	
	/**
	 * Always false, so Game's poll never marks video as ready.
	 */
	public boolean isVideoAdReady()
	{

		return false;

	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	class LoadChartBoostHandler extends Handler
	{
		
		public LoadChartBoostHandler()
		{
			
		}
		@Override  
	    public void handleMessage(Message msg) {   
	         super.handleMessage(msg);   
	         
	    }
		
	}
	

	/**
	 * The server settings overwrite both the AD statics and this instance's fields, so the two
	 * always agree after a call.
	 */
	@Override
	public void notify(boolean isShowAd, int inType, int videoType,
			int moreType, String id, String inId) {
		AD.inType = inType;
		AD.videoType = videoType	;
		AD.moreType = moreType;
		AD.isShowAd = isShowAd;
		videoAdType = videoType;
		moreAdType = moreType;
		interstitialAdType = inType;
		AD.id = id;
		AD.inId = inId;
		Log.e("", "inType = " + AD.inType);
		Log.e("", "videoType = " + AD.videoType);
		Log.e("", "moreType = " + AD.moreType);
		Log.e("", "isShowAd = " + AD.isShowAd);
		
		Log.e("", "AD.id = " + AD.id + ";show ad = " + AD.isShowAd);
		Log.e("", "AD.inId = " + AD.inId + ";show ad = " + AD.isShowAd);
		// Saved under key "inId" in preferences "solitaire5", which Splash reads at the next
		// launch before Game's onCreate tries its first load.
		if(AD.inType==0)
		{
			SharedPreferences mSharedPreferences= getSharedPreferences("solitaire5", MODE_PRIVATE); 
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putString("inId", AD.inId);
			Log.e("save id ",  AD.inId);
			editor.commit();
		}
		
		// spShown is static, so only the first qualifying notify in the process gets here.
		// Example: inType 0 with nothing loaded makes showBetterInterstitialAd do nothing,
		// interstitial is still null, and the load below starts.
		if (AD.adType == 0 && AD.isShowAd && !AD.spShown)
		{
			AD.spShown = true;
			Log.e("", "show first in");
			showBetterInterstitialAd();
			// With inType other than 0 the show call above has already loaded through
			// showAdmobInterstitial, leaving interstitial non-null, provided the id passed the
			// length check.
			if(interstitial == null)
			{
				loadAdmobInterstitial();
			}
		}
	}
	
}
