package com.brametia.tech;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.nvnewvinny.adstatistics.ADCtrl;
import com.nvnewvinny.adstatistics.NewAdCtrl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Puts the process-wide state back as a new process has it (the first interstitial already shown),
 * and drives Game as the app does: started by Robolectric, polled by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

	@Before
	public void resetProcessState() throws Exception {
		for (Field field : CJni.class.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
				field.setAccessible(true);
				Class<?> type = field.getType();
				field.set(null, type == boolean.class ? false : type == int.class ? 0 : null);
			}
		}
		AD.inId = "";
		AD.spShown = true;
		AdAllActivity.interstitial = null;
		ADCtrl.ourAppGamePackage = "";
		NewAdCtrl.inType = 0;
		NewAdCtrl.inId = "stand-in-interstitial";
	}

	static Game startGame() {
		return Robolectric.buildActivity(Game.class).setup().get();
	}

	static void tick(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static String market(String pckg) {
		return "market://details?id=" + pckg;
	}
}
