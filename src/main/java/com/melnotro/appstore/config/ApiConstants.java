/*
 * Holds the server base address under several names, all with one value.
 */
package com.melnotro.appstore.config;

/**
 * The app-store server address. Every name below is the same address, read from the
 * "appstore.server" setting so that runs and tests reach the server on this machine.
 */
public class ApiConstants {

	/**
	 * Read once when the class loads from the system property appstore.server, or the default when
	 * it is unset. Changing the property moves every constant below at once.
	 */
	public static final String SERVER_URL = System.getProperty("appstore.server",
			"http://localhost:8090/appstore");

	public static final String apiUrl = SERVER_URL;
	public static final String url = SERVER_URL;
	public static final String checkUpdateUrl = SERVER_URL;
	public static final String BASE_URL = SERVER_URL;
	public static final String API_URL = SERVER_URL;
	public static final String PINGLUN_URL = SERVER_URL;
}
