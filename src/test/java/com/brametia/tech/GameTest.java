/*
 * Checks Game's engine view and the CJni bridge. Requests from game code set static flags. Game's
 * poll runs every second on the main looper until the activity is destroyed, and it acts on one
 * flag per tick: opening the market page, sharing or opening links. flags() snapshots every CJni
 * field to prove that a request changed nothing.
 */
package com.brametia.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import qinz.tripeaks.solitaire.tripeakssolitaire.R;

public class GameTest extends GameHarness {

	/**
	 * The app's package, which both the market link and the R class use.
	 */
	static final String PACKAGE = "qinz.tripeaks.solitaire.tripeakssolitaire";

	@Test
	public void gameScreenShowsEngineViewAndPollsEverySecondUntilDestroyed() throws Exception {
		ActivityController<Game> controller = Robolectric.buildActivity(Game.class).setup();
		Game game = controller.get();
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view instanceof Cocos2dxGLSurfaceView);
		// GLSurfaceView keeps the EGL sizes in a private chooser, and reading its fields checks
		// that the view asks for RGB 565, no alpha, 16-bit depth and 8-bit stencil.
		Field chooserField = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
		chooserField.setAccessible(true);
		Object chooser = chooserField.get(view);
		StringBuilder sizes = new StringBuilder();
		for (String name : new String[] {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"}) {
			Field size = chooser.getClass().getDeclaredField(name);
			size.setAccessible(true);
			sizes.append(size.get(chooser)).append(' ');
		}
		assertEquals("5 6 5 0 16 8 ", sizes.toString());
		assertSame(game, CJni.sContext);

		// Kind 0 sets isGood, which is still set at 900 ms and cleared by the poll at 1000 ms. The
		// second round shows that the poll repeats.
		for (int round = 0; round < 2; round++) {
			CJni.testFunWithInt(0);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
			assertTrue(CJni.isGood);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertFalse(CJni.isGood);
		}

		// After destroy the poll no longer runs, so isGood stays set through two seconds.
		controller.destroy();
		CJni.testFunWithInt(0);
		tick(2);
		assertTrue(CJni.isGood);
	}

	@Test
	public void marketPageOpensOwnPackage() {
		startGame();
		CJni.testFunWithInt(0);
		tick(1);
		Intent market = nextStarted();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(market(PACKAGE), market.getDataString());
	}

	@Test
	public void shareOffersChooserOverPlainText() {
		Game game = startGame();
		CJni.testFunWithInt(1);
		tick(1);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(game.getString(R.string.title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(game.getString(R.string.subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(game.getString(R.string.content) + " " + game.getString(R.string.app_name) + " \n" + market(PACKAGE),
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(CJni.isShare);
	}

	@Test
	public void openUrlOnlyLogsBeforeGameThenOpensIt() {
		// No Game has started yet, so openUrl only logs the address and starts nothing.
		CJni.openUrl("https://example.org/first");
		assertNull(nextStarted());
		assertEquals("https://example.org/first", ShadowLog.getLogsForTag("openUrl").get(0).msg);

		startGame();
		CJni.openUrl("https://example.org/rules");
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.org/rules", view.getDataString());
	}

	@Test
	public void gameMessageStoresTimesOrJumpHeightAndPollClearsIt() {
		startGame();
		// A second argument of 2 stores the third and fourth as bigTime and smallTime. A second
		// argument of 1 stores the third as jumpHeight, leaves smallTime at 15 and sets
		// bOpenShareDetail.
		CJni.sendGameMessage(1, 2, 30, 15);
		assertEquals(30, CJni.bigTime);
		assertEquals(15, CJni.smallTime);
		assertEquals(0, CJni.jumpHeight);
		CJni.sendGameMessage(1, 1, 7, 99);
		assertEquals(7, CJni.jumpHeight);
		assertEquals(1, CJni.gameMode);
		assertEquals(15, CJni.smallTime);
		assertTrue(CJni.bOpenShareDetail);
		tick(1);
		assertFalse(CJni.bOpenShareDetail);
	}

	@Test
	public void routingSetsFlagsAndIgnoresKindsWithNoBranch() throws Exception {
		// No Game is started here, because routing only sets CJni fields that can be read
		// directly.
		CJni.testFunWithInt(10006);
		assertEquals(10006, CJni.openGame);
		CJni.testFunWithInt(10029);
		assertEquals(10029, CJni.openGame);
		CJni.testFunWithInt(100);
		assertTrue(CJni.openOurGame);

		// Kinds 4, 5 and 10030 have no branch, so the snapshot of every field must not change.
		String before = flags();
		CJni.testFunWithInt(4);
		CJni.testFunWithInt(5);
		CJni.testFunWithInt(10030);
		assertEquals(before, flags());
	}

	@Test
	public void pollHandlesOneRequestPerTickInItsOrder() {
		startGame();
		// Share is requested before the market page, yet the first tick opens only the market page
		// and leaves isShare set. The order comes from the poll, not from arrival.
		CJni.testFunWithInt(1);
		CJni.testFunWithInt(0);
		tick(1);
		assertEquals(market(PACKAGE), nextStarted().getDataString());
		assertNull(nextStarted());
		assertTrue(CJni.isShare);
		tick(1);
		assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
	}

	/**
	 * Joins name=value for each declared CJni field, so a change to any of them changes the
	 * string.
	 */
	static String flags() throws Exception {
		StringBuilder values = new StringBuilder();
		for (Field field : CJni.class.getDeclaredFields()) {
			field.setAccessible(true);
			values.append(field.getName()).append('=').append(field.get(null)).append(' ');
		}
		return values.toString();
	}
}
