/*
 * Stand-in for the ad-statistics library's NewAdNotify: how the ad settings reach the activity.
 */
package com.nvnewvinny.adstatistics;

public interface NewAdNotify {

	void notify(boolean isShowAd, int inType, int videoType, int moreType, String id, String inId);
}
