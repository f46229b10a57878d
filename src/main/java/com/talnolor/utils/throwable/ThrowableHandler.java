package com.talnolor.utils.throwable;

import com.talnolor.utils.logging.Logger;
import com.talnolor.utils.logging.Logging;

/**
 * Handles a {@link Throwable}.
 *
 * @param <T> the type of {@link Throwable} to handle.
 */
@FunctionalInterface
public interface ThrowableHandler<T extends Throwable> {
	/**
	 * Handles the given {@link Throwable}.
	 *
	 * @param throwable the {@link Throwable}.
	 * @see Logger#fatalError(String)
	 * @see System#exit(int)
	 */
	default void handle(T throwable) {
		// Exit code 1 is the default when none is given.
		handle(throwable, 1);
	}

	/**
	 * Handles the given {@link Throwable}.
	 *
	 * @param throwable the {@link Throwable}.
	 * @param message   the message to log.
	 * @see Logger#fatalError(String)
	 * @see System#exit(int)
	 */
	default void handle(T throwable, String message) {
		handle(throwable, message, 1);
	}

	/**
	 * Handles the given {@link Throwable}.
	 *
	 * @param throwable the {@link Throwable}.
	 * @param errorCode the error code to exit with.
	 * @see Logger#fatalError(String)
	 * @see System#exit(int)
	 */
	default void handle(T throwable, int errorCode) {
		// A null message means no extra fatal log line. The throwable is still handled.
		handle(throwable, null, errorCode);
	}

	/**
	 * Handles the given {@link Throwable}.
	 *
	 * @param throwable the {@link Throwable}.
	 * @param message   the message to log.
	 * @param errorCode the error code to exit with.
	 * @see Logger#fatalError(String)
	 * @see System#exit(int)
	 */
	default void handle(T throwable, String message, int errorCode) {
		// The log line and handling must run before exit. System.exit does not return normally, so
		// nothing after this call runs.
		handleWithoutExit(throwable, message);
		System.exit(errorCode);
	}

	/**
	 * Handles the given {@link Throwable}.
	 *
	 * @param throwable the {@link Throwable}.
	 * @see Logger#fatalError(String)
	 */
	void handleWithoutExit(T throwable);

	/**
	 * Handles the given {@link Throwable}.
	 *
	 * @param throwable the {@link Throwable}.
	 * @param message   the message to log.
	 * @see Logger#fatalError(String)
	 */
	default void handleWithoutExit(T throwable, String message) {
		// A message is optional. When it is present, it is logged before the throwable is handled.
		if (message != null) {
			Logging.getLogger().fatalError(message);
		}

		handleWithoutExit(throwable);
	}
}
