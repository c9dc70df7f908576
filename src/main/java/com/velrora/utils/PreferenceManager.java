/*
 * An Application subclass that opens the private "AppPreferences" store when the app process
 * starts and exposes static accessors for a few saved values and a network check. The two static
 * fields are only assigned in onCreate, so the static getters and setters work only after
 * Application.onCreate has run. Each setter writes one key and commits it synchronously.
 */
package com.velrora.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.InterstitialAd;

public class PreferenceManager extends Application {

	/**
	 * Shared by all static accessors; it stays null until onCreate assigns it.
	 */
	static SharedPreferences preferences;
	static SharedPreferences.Editor prefEditor;
	InterstitialAd mInterstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences("AppPreferences", MODE_PRIVATE);
		// One editor is reused by every setter, and each setter commits immediately after its
		// single put.
		prefEditor = preferences.edit();
	}

	
	public static void SetFirstTime(int value) {
		prefEditor.putInt("FirstTime", value).commit();
	}

	public static int GetFirstTime() {
		return preferences.getInt("FirstTime", 0);
	}
	
	public static void SetQuestions(String Que) {
		prefEditor.putString("Questions", Que).commit();
	}

	public static String GetQuestions() {
		return preferences.getString("Questions", "");
	}
	
	public static void SetDeviceHeight(int value) {
		prefEditor.putInt("Height", value).commit();
	}

	public static int GetDeviceHeight() {
		// Defaults to 1280 when no height has been saved; the width default below is 720.
		return preferences.getInt("Height", 1280);
	}
	
	public static void SetDeviceWidth(int value) {
		prefEditor.putInt("Width", value).commit();
	}

	public static int GetDeviceWidth() {
		return preferences.getInt("Width", 720);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is called twice; the first call guards the second against a null
		// result.
		return connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isConnected();
	}
	
	public static void SetRateCount(int value) {
		prefEditor.putInt("Rate", value).commit();
	}

	public static int GetRateCount() {
		// Defaults to 1, so the first call in UpcharList sees 1 and stores 2.
		return preferences.getInt("Rate", 1);
	}
}
