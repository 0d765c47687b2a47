/*
 * Stand-in for the cocos2d-x engine's Cocos2dxHandler: a main-thread Handler for the activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;

public class Cocos2dxHandler extends Handler {

	public Cocos2dxHandler(Activity activity) {
	}
}
