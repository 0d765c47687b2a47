/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity: the engine and its renderer are not
 * rebuilt. init() shows the view that onCreateView() makes as the activity's content.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

	protected Cocos2dxHandler mHandler;

	public void init() {
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}
}
