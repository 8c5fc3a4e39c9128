/*
 * Static helpers that read numbers from org.json objects, parse JSON into a class with Gson, and
 * strip a string down to digits and minus signs.
 */
package com.torlavex.tv.data;

import com.google.gson.Gson;

import org.json.JSONObject;

public class JsonUtil {

	/**
	 * Reads the value as a string, so both numeric and quoted values work. Text of "null", "nil"
	 * or "", in any case, gives 0. A missing key, a null object or text such as "12a" throws
	 * inside and gives -1, which cannot be told apart from a stored -1.
	 */
	public static int jsonGetInt(JSONObject o, String name) {
		try {
			String str = o.getString(name);
			if (str == null || str.equalsIgnoreCase("null")
					|| str.equalsIgnoreCase("nil") || str.equalsIgnoreCase("")) {
				return 0;
			}
			return Integer.valueOf(str);
		} catch (Exception e) {
			return -1;
		}

	}

	/**
	 * Follows the same rules as jsonGetInt over the long range, so "2147483648" parses here while
	 * jsonGetInt returns -1 for it.
	 */
	public static long jsonGetLong(JSONObject o, String name) {
		try {
			String str = o.getString(name);
			if (str == null || str.equalsIgnoreCase("null")
					|| str.equalsIgnoreCase("nil") || str.equalsIgnoreCase("")) {
				return 0;
			}
			return Long.valueOf(str);
		} catch (Exception e) {
			return -1;
		}

	}

	/**
	 * Creates a new Gson on each call and does not catch Gson's exceptions for malformed input.
	 */
	public static <T> T parse(String json, Class<T> clazz) {
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}

	/*
	 * Keeps only digits and '-' characters; returns "0" when none are found.
	 */
	public static String retriveDigit(String s) {
		// Example: "a-1b2" gives "-12", "1-2" stays "1-2" with its inner minus, and "abc" gives
		// "0". A null s throws.
		StringBuilder sb = new StringBuilder();
		int len = s.length();
		char c;
		for (int i = 0; i < len; i++) {
			c = s.charAt(i);

			if ((c >= '0' && c <= '9') || c == '-') {
				sb.append(c);

			}
		}
		if (sb.toString().length() <= 0) {
			return "0";
		} else {
			return sb.toString();
		}

	}
}
