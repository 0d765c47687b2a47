/*
 * Stand-in for the Google Mobile Ads InterstitialAd: an ad service, not rebuilt, and no network.
 * loadAd makes the ad loaded at once and reports onAdLoaded on the main thread; show() on a loaded
 * ad reports onAdOpened and then onAdClosed, as the stand-in ad closes at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener listener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		listener.onAdOpened();
		listener.onAdClosed();
	}
}
