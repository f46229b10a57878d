package com.talnolor.utils.logging;

import com.talnolor.utils.misc.Assertions;

/**
 * Handles the current {@link #logger Logger}.
 */
public final class Logging {
	/**
	 * The default {@link PrintStreamLogger}.
	 */
	public static final PrintStreamLogger DEFAULT_LOGGER =
			new PrintStreamLogger(System.out, System.err);

	/**
	 * Starts as the default logger, so getLogger never returns null. Shared by all callers in the
	 * process.
	 */
	private static Logger logger = DEFAULT_LOGGER;

	private Logging() {}

	/**
	 * Returns this utility library's logger.
	 *
	 * @return this utility library's logger.
	 * @param <L> the type of {@link Logger} returned.
	 */
	public static <L extends Logger> L getLogger() {
		// Unchecked cast. If L does not match the installed logger's type, the ClassCastException
		// appears at the caller's assignment.
		return (L) logger;
	}

	/**
	 * Sets this utility library's logger.
	 *
	 * @param newLogger the new logger.
	 */
	public static void setLogger(Logger newLogger) {
		// Rejects null, which keeps getLogger from ever returning null.
		Assertions.nonNull(newLogger, "newLogger");
		logger = newLogger;
	}
}
