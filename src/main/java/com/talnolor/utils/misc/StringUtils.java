package com.talnolor.utils.misc;

/**
 * Methods for working with {@link String}s.
 */
public final class StringUtils {
	private StringUtils() {}

	/**
	 * Checks if {@code string} has no lower-case letters. Digits, underscores and other characters
	 * are allowed, so {@code MAX_VALUE} is upper case.
	 *
	 * @param string the string
	 *
	 * @return {@code true} if {@code string} has no lower-case letters
	 */
	public static boolean isUpperCase(String string) {
		// Checks each char, so "MAX_1" passes and "Max" fails.
		return string.chars().noneMatch(Character::isLowerCase);
	}
}
