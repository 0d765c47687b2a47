/*
 * Checks how Game uses the ad settings that NewAdCtrl.checkAdNew posts and the requests sent
 * through CJni.testFunWithInt. Each test starts Game and lets its once-a-second poll run by idling
 * the main looper with tick. It then reads AD statics, dialogs or the next started Intent.
 */
package com.brametia.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.nvnewvinny.adstatistics.MoveActivity;
import com.nvnewvinny.adstatistics.NewAdCtrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class AdTest extends GameHarness {

	/**
	 * The preference file Splash reads inId from, so tests can see what Game saved.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("solitaire5", Context.MODE_PRIVATE);
	}

	/** Sends kind through CJni as the game does, checks that the poll shows a dialog, and presses button. */
	static AlertDialog requestDialogAndPress(int kind, int button) {
		CJni.testFunWithInt(kind);
		// The request only sets a flag, and the poll shows the dialog one second later.
		tick(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void adSettingsAreCopiedAndOnlyTypeZeroIdIsSavedForNextSplash() {
		NewAdCtrl.inType = 2;
		NewAdCtrl.inId = "other-interstitial";
		Game game = startGame();
		assertEquals(2, AD.inType);
		assertEquals(2, game.interstitialAdType);
		assertEquals("other-interstitial", AD.inId);
		// Only type 0 writes inId, so Splash has nothing to restore from this start.
		assertFalse(prefs().contains("inId"));

		NewAdCtrl.inType = 0;
		NewAdCtrl.inId = "type-zero-interstitial";
		game = startGame();
		assertEquals(0, game.interstitialAdType);
		assertEquals("type-zero-interstitial", prefs().getString("inId", null));
		// Cleared so the check below proves that Splash restored the saved id.
		AD.inId = "";
		Robolectric.buildActivity(Splash.class).setup();
		assertEquals("type-zero-interstitial", AD.inId);
	}

	@Test
	public void interstitialRequestsAreSpacedMoreThanThirtyTicksAndReloadAfterClose() {
		AD.inId = "saved-interstitial";
		startGame();
		InterstitialAd first = AdAllActivity.interstitial;
		assertTrue(first.isLoaded());
		// Loading and closing happen at once in InterstitialAd, so one poll shows the first ad and
		// its close loads a new one.
		CJni.testFunWithInt(3);
		tick(1);
		assertFalse(first.isLoaded());
		InterstitialAd reloaded = AdAllActivity.interstitial;
		assertNotSame(first, reloaded);
		assertTrue(reloaded.isLoaded());

		// The show ran on the poll at second 1. The poll at second 31, thirty after it, still
		// refuses and drops the request, so isShowAD is false and a second request is needed. That
		// request is shown at second 32.
		tick(29);
		CJni.testFunWithInt(3);
		tick(1);
		assertFalse(CJni.isShowAD);
		assertTrue(reloaded.isLoaded());
		CJni.testFunWithInt(3);
		tick(1);
		assertFalse(reloaded.isLoaded());
	}

	@Test
	public void onlyOtherTypesLoadWhenNoneIsReadyAndOnlyWithIdOverFiveChars() {
		Game game = startGame();
		// Each row is type, id and result: type 0 loads nothing, and other types need an id longer
		// than five characters.
		String[][] cases = {{"0", "stand-in-interstitial", "no load"}, {"1", "12345", "no load"}, {"1", "123456", "load"}};
		for (String[] c : cases) {
			game.notify(true, Integer.parseInt(c[0]), 0, 0, "", c[1]);
			CJni.testFunWithInt(3);
			tick(31);
			assertEquals(c[2], AdAllActivity.interstitial != null && AdAllActivity.interstitial.isLoaded() ? "load" : "no load");
		}
	}

	@Test
	public void firstInterstitialFromSettingsShowsOncePerProcess() {
		AD.spShown = false;
		AD.inId = "saved-interstitial";
		// Five characters, so the settings reply loads nothing over the saved-id ad.
		NewAdCtrl.inId = "short";
		startGame();
		// With spShown false, the first start shows the saved-id ad, while the second start in the
		// same process keeps it loaded.
		assertFalse(AdAllActivity.interstitial.isLoaded());

		AD.inId = "saved-interstitial";
		startGame();
		assertTrue(AdAllActivity.interstitial.isLoaded());
	}

	@Test
	public void backDialogStaysOrExits() {
		Game game = startGame();
		AlertDialog dialog = requestDialogAndPress(2, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		requestDialogAndPress(2, AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void rateDialogOpensMarketPage() {
		Game game = startGame();
		requestDialogAndPress(6, AlertDialog.BUTTON_POSITIVE);
		assertEquals(market(game.getPackageName()), nextStarted().getDataString());
	}

	@Test
	public void moreGamesStartsMoveActivity() {
		startGame();
		CJni.testFunWithInt(7);
		tick(1);
		assertEquals(MoveActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void ourAppGameOpensPackageFromSettings() {
		startGame();
		assertTrue(ShadowLog.getLogsForTag("OurAppGameNotify").get(0).msg.contains(NewAdCtrl.ourAppGamePackage));
		CJni.testFunWithInt(100);
		tick(1);
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(market(NewAdCtrl.ourAppGamePackage), market.getDataString());
	}
}
