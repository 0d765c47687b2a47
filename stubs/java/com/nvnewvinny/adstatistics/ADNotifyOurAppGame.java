/*
 * Stand-in for the ad-statistics library's ADNotifyOurAppGame: how the our-app-game link arrives.
 */
package com.nvnewvinny.adstatistics;

public interface ADNotifyOurAppGame {

	void OurAppGameNotify(boolean isShow, String pckg, String avoid);
}
