package com.talnolor.utils.platform;

import static com.talnolor.utils.platform.OS.LINUX;
import static com.talnolor.utils.platform.OS.MAC;
import static com.talnolor.utils.platform.OS.OTHER;
import static com.talnolor.utils.platform.OS.WINDOWS;

import java.util.Locale;

/**
 * Information about the running platform.
 */
public final class Platform {
	/**
	 * The running operating system, read from the {@code os.name} system property.
	 */
	public static final OS OS = read(System.getProperty("os.name", ""));

	private Platform() {}

	/**
	 * Lower-casing with Locale.ROOT keeps the locale from changing letters, so "Windows" always
	 * becomes "windows".
	 */
	private static OS read(String osName) {
		// os.name starts with e.g. "Windows 11", "Mac OS X" or "Linux".
		final String name = osName.toLowerCase(Locale.ROOT);

		if(name.startsWith("windows")) {
			return WINDOWS;
		}
		// "Mac OS X" lower-cased starts with "mac".
		if(name.startsWith("mac")) {
			return MAC;
		}
		return name.startsWith("linux") ? LINUX : OTHER;
	}
}
