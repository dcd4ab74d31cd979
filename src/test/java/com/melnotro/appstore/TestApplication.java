/*
 * Overrides onTerminate with an empty body and no call to super, so none of MyAppLication's
 * shutdown code runs, while every other lifecycle hook stays inherited.
 */
package com.melnotro.appstore;

/**
 * The app's own application for the tests: Robolectric calls onTerminate() after every test,
 * and MyAppLication.onTerminate() ends the JVM through exitApp().
 */
public class TestApplication extends MyAppLication {
	@Override
	public void onTerminate() {
	}
}
