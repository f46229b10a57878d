package com.talnolor.utils.platform;

/**
 * An exception that is thrown when code runs on an operating system it does not support.
 */
public class InvalidOSException extends RuntimeException {
	private static final long serialVersionUID = -2404919430365702139L;

	/**
	 * Unchecked, so callers need no throws clause.
	 */
	public InvalidOSException(String message) {
		super(message);
	}
}
