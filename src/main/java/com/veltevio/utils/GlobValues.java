/*
 * Two mutable static strings shared app-wide: an update path name and title.
 */
package com.veltevio.utils;

public class GlobValues {

	public static String updatePath = "xgame_lycq";
	public static String titleStr = "龙炎传奇";

}
