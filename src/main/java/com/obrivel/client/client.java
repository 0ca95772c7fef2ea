package com.obrivel.client;

/**
 * Build settings of this client: preview (demo) mode and the content server's address.
 */
public class client {
	// true: the app starts with the preview login and runs any app id the server grants it
	public static boolean DEMOMODE = false;

	// The content server's address; the one place where the app's server is set.
	public static String SERVER_URL = "http://127.0.0.1:8080/";

	// The address the tweets are asked at (+ the user name or hashtag + ".json"); the Twitter
	// service can't be had, so by default the content server answers from its files.
	public static String TWITTER_URL = "http://127.0.0.1:8080/files/twitter/";
}
