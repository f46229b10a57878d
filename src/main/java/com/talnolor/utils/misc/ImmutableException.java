package com.talnolor.utils.misc;

/**
 * An exception that is thrown when an attempt is made to mutate an object that is immutable.
 */
public class ImmutableException extends UnsupportedOperationException {
	private static final long serialVersionUID = -8843325361733021183L;

	public ImmutableException(String message) {
		super(message);
	}

	public static ImmutableException ofType(String type) {
		return new ImmutableException("Cannot modify immutable " + type);
	}

	public static ImmutableException ofType(Class<?> clazz) {
		// Uses the simple name, so ArrayList.class gives "Cannot modify immutable ArrayList".
		return new ImmutableException("Cannot modify immutable " + clazz.getSimpleName());
	}
}
