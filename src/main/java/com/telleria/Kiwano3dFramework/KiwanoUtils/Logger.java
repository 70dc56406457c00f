/*
 * Prints tagged lines only after init has set a shared static flag; log calls made before that are
 * dropped.
 */
package com.telleria.Kiwano3dFramework.KiwanoUtils;

/**
 * Tagged log lines on standard output, which Android sends to its log. Nothing is printed until
 * init has run.
 */
public class Logger {
	private static boolean enabled = false;

	public static void init() {
		enabled = true;
	}

	/**
	 * Prints the simple class name of tag, then the message.
	 */
	public static void log(Object tag, String message) {
		if (enabled) {
			// The tag's class names the line, not its value, so a String tag prints as "String: "
			// followed by the message.
			System.out.println(tag.getClass().getSimpleName() + ": " + message);
		}
	}
}
