package com.talnolor.utils.platform;

/**
 * The operating systems told apart by {@link Platform}.
 */
public enum OS {
	WINDOWS,
	MAC,
	LINUX,
	/**
	 * Covers every os.name not matched, including a missing property.
	 */
	OTHER
}
