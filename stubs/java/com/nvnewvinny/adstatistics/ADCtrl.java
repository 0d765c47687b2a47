/*
 * Stand-in for the ad-statistics library's ADCtrl: the our-app-game package that checkAdNew sets.
 */
package com.nvnewvinny.adstatistics;

public class ADCtrl {

	public static String ourAppGamePackage = "";
}
