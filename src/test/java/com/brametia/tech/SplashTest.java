/*
 * Checks Splash: it restores the saved interstitial id into AD, starts Game after a delay and
 * later finishes itself.
 */
package com.brametia.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends GameHarness {

	@Test
	public void launchReadsSavedIdStartsGameThenFinishes() {
		// Saved before Splash is built, since Splash reads it during creation.
		RuntimeEnvironment.getApplication().getSharedPreferences("solitaire5", Context.MODE_PRIVATE)
				.edit().putString("inId", "saved-interstitial").commit();
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertTrue(shadowOf(splash).getContentView() instanceof FrameLayout);
		assertEquals("saved-interstitial", AD.inId);

		// Game starts between 200 and 300 ms after launch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertNull(nextStarted());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Game.class.getName(), nextStarted().getComponent().getClassName());

		// Splash finishes between 4900 ms (200+100+4600) and 5000 ms after launch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
	}
}
