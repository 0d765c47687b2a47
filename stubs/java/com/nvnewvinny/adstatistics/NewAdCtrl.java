/*
 * Stand-in for the ad-statistics library's NewAdCtrl: an ad service, not rebuilt. checkAdNew
 * answers in place of the ad server with the settings held below, on the main thread after the
 * caller's onCreate, as a reply would arrive; dialog() and dialogRate() show plain dialogs on the
 * activity that it keeps.
 */
package com.nvnewvinny.adstatistics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class NewAdCtrl {

	public static boolean isShowAd = true;
	public static int inType = 0;
	public static int videoType = 0;
	public static int moreType = 0;
	public static String id = "";
	public static String inId = "stand-in-interstitial";
	public static boolean showOurAppGame = true;
	public static String ourAppGamePackage = "org.example.othergame";
	public static String avoid = "";

	static Activity activity;

	public static void checkAdNew(Activity activity, NewAdNotify notify) {
		NewAdCtrl.activity = activity;
		new Handler(Looper.getMainLooper()).post(() -> {
			notify.notify(isShowAd, inType, videoType, moreType, id, inId);
			if (activity instanceof ADNotifyOurAppGame) {
				ADCtrl.ourAppGamePackage = ourAppGamePackage;
				((ADNotifyOurAppGame) activity).OurAppGameNotify(showOurAppGame, ourAppGamePackage, avoid);
			}
		});
	}

	public static void dialog() {
		new AlertDialog.Builder(activity)
				.setMessage("Leave the game?")
				.setPositiveButton("Exit", (dialog, which) -> activity.finish())
				.setNegativeButton("Stay", null)
				.show();
	}

	public static void dialogRate() {
		new AlertDialog.Builder(activity)
				.setMessage("Enjoying the game? Please rate it.")
				.setPositiveButton("Rate", (dialog, which) -> activity.startActivity(new Intent(
						Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))))
				.setNegativeButton("Later", null)
				.show();
	}
}
