/*
 * Static ids shared app-wide; cid and pid_game are concatenated into the two portal URL strings
 * when the class loads.
 */
package com.sylaro.rotatecircleandball;

public class DefaultData {
	
	public static int cid=10003;
	
	public static String score_row="10";

	public static String pid_game="935";
		
	// Portal links built from the ids above
	public static String RateUrl="http://www.portal.example/wap/index.aspx?Cid="+cid+"&Appid="+pid_game, defaultUrl="http://www.portal.example/wap/index.aspx?Cid="+cid;
	
	
}
