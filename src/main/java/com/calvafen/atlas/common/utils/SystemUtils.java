/*
 * Reads device and runtime state from Android framework services: storage, IDs, locale, activity
 * lifecycle and network type. Every method is a stateless query. The locale queries choose between
 * the locale list on Android N and later and the deprecated single locale field before it.
 */
package com.calvafen.atlas.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;

import java.util.Locale;

public class SystemUtils {

	/**
	 * True only when external storage reports the mounted state. Read-only mounts report a
	 * different state and give false.
	 */
	public static boolean checkIsHasSdcard() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Available blocks times block size gives bytes, and the divide and multiply by 1024 cancel
	 * out. Converting the double to int saturates, so anything above Integer.MAX_VALUE, about 2
	 * GiB, comes back as Integer.MAX_VALUE.
	 */
	public static int freeSpaceOnSd() {
		StatFs sf = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		double SDFreeSize = ((double) sf.getAvailableBlocks())
				* ((double) sf.getBlockSize()) / 1024;
		SDFreeSize = SDFreeSize * 1024;
		return (int) SDFreeSize;
	}

	/**
	 * return the id of the device
	 *
	 * @param context
	 *            the context
	 * @return the ID of the device
	 */
	public static String getDeviceId(Context context) {
		return Settings.System.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	/**
	 * return mac address
	 *
	 * @param context
	 *            the context
	 * @return the mac address
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	/**
	 * Get system country
	 */
	public static String getSystemCountry(Context context){
		// A null context gives "". Otherwise the result is the country of the first configured
		// locale.
		if (context == null) {
			return "";
		}
		Locale systemLocale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			systemLocale = getSystemLocale(context.getResources().getConfiguration());
		} else {
			systemLocale = getSystemLocaleLegacy(context.getResources().getConfiguration());
		}
		return  systemLocale.getCountry();
	}

	/**
	 * Same locale choice as getSystemCountry, but returns the language code.
	 */
	public static String getSystemLanguage(Context context){
		if (context == null) {
			return "";
		}
		Locale systemLocale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			systemLocale = getSystemLocale(context.getResources().getConfiguration());
		} else {
			systemLocale = getSystemLocaleLegacy(context.getResources().getConfiguration());
		}
		return  systemLocale.getLanguage();
	}

	@TargetApi(Build.VERSION_CODES.N)
	public static Locale getSystemLocale(Configuration config){
		// Index 0 is the user's top preferred locale. The call needs Android N or later, so only
		// call this after the version check.
		return config.getLocales().get(0);
	}

	@SuppressWarnings("deprecation")
	public static Locale getSystemLocaleLegacy(Configuration config){
		return config.locale;
	}

	/**
	 * A null activity counts as destroyed. When DeviceUtils.hasJellyBeanMr1() is true, it uses
	 * isDestroyed; otherwise isFinishing is the nearest signal.
	 */
	public static boolean isDestroyed(final Activity activity) {
		if (activity == null) {
			return true; // not safe to run a task on this activity.
		}

		if (DeviceUtils.hasJellyBeanMr1()) {
			return activity.isDestroyed();
		}

		return activity.isFinishing();
	}

	/**
	 * True only when an active network exists and its type is Wi-Fi. Any exception, such as a null
	 * context, gives false.
	 */
	public static boolean isWifi(Context context) {
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetInfo != null
					&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
