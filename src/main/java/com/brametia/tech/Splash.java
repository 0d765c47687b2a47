/*
 * Launch screen that shows the splash layout and passes a saved interstitial id on to the ad code.
 * onCreate reads "inId" from preferences "solitaire5", written by an earlier AdAllActivity.notify,
 * into AD.inId. This runs before the delayed start message fires, so Game's first ad load can use
 * it.
 */
package com.brametia.tech;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import qinz.tripeaks.solitaire.tripeakssolitaire.R;

/**
 * Launch screen. It starts Game after 300 ms and finishes itself after 5 s, unless it is destroyed
 * sooner.
 */
public class Splash extends Activity{

	@Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        mHandler = new StartGameHandler();
		mHandler.sendMessageDelayed(new Message(), 300);
		
		mHandlerFinish = new FinishHandler();
		mHandlerFinish.sendMessageDelayed(new Message(), 5000);
		
		SharedPreferences mSharedPreferences= getSharedPreferences("solitaire5", MODE_PRIVATE);  
		// Empty until notify has saved an id; loadAdmobInterstitial ignores ids of 5 or fewer
		// characters.
		AD.inId = mSharedPreferences.getString("inId", "");
		Log.e("get id " , AD.inId);
        
       
    }  

	@Override
	protected void onDestroy() {
		// Drops the pending start and finish, so Game does not open after the user has left.
		mHandler.removeCallbacksAndMessages(null);
		mHandlerFinish.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	StartGameHandler mHandler;
	class StartGameHandler extends Handler
	{
		
		public StartGameHandler()
		{
			
		}
		@Override  
	    public void handleMessage(Message msg) {   
	         super.handleMessage(msg);   
	    
	    
	    	 Intent i = new Intent(Splash.this,Game.class);
		        startActivity(i);
	    }
		
	}
	FinishHandler mHandlerFinish;
	class FinishHandler extends Handler
	{
		
		public FinishHandler()
		{
			
		}
		@Override  
	    public void handleMessage(Message msg) {   
	         super.handleMessage(msg);   
	    
	    
	        // Until this runs, Back from Game returns to the splash screen; afterwards Splash is
	        // gone from the stack.
	        finish();
	    }
		
	}
}
