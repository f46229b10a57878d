package com.talnolor.utils.logging;

import com.talnolor.utils.collection.CollectionUtils;

import java.util.Arrays;
import java.util.Collection;

/**
 * Implements basic logging.
 */
public interface Logger {
	/**
	 * Master switch. In {@link PrintStreamLogger}, it gates every channel as well as println and
	 * flush.
	 */
	void enable();

	void disable();

	boolean isEnabled();

	/**
	 * Toggles the raw output channel.
	 */
	default void toggleRaw() {
		// Flips the channel based on its current state. A toggle never leaves the state unchanged.
		if (isRawEnabled()) {
			disableRaw();
		} else {
			enableRaw();
		}
	}

	/**
	 * Checks if the raw output channel is enabled.
	 *
	 * @return {@code true} if the raw output channel is enabled.
	 */
	boolean isRawEnabled();

	/**
	 * Disables the raw output channel.
	 */
	void disableRaw();

	/**
	 * Enables the raw output channel.
	 */
	void enableRaw();

	/**
	 * Toggles the trace output channel.
	 */
	default void toggleTrace() {
		if (isTraceEnabled()) {
			disableTrace();
		} else {
			enableTrace();
		}
	}

	/**
	 * Checks if the trace output channel is enabled.
	 *
	 * @return {@code true} if the trace output channel is enabled.
	 */
	boolean isTraceEnabled();

	/**
	 * Disables the trace output channel.
	 */
	void disableTrace();

	/**
	 * Enables the trace output channel.
	 */
	void enableTrace();

	/**
	 * Toggles the info output channel.
	 */
	default void toggleInfo() {
		if (isInfoEnabled()) {
			disableInfo();
		} else {
			enableInfo();
		}
	}

	/**
	 * Checks if the info output channel is enabled.
	 *
	 * @return {@code true} if the info output channel is enabled.
	 */
	boolean isInfoEnabled();

	/**
	 * Disables the info output channel.
	 */
	void disableInfo();

	/**
	 * Enables the info output channel.
	 */
	void enableInfo();

	/**
	 * Toggles the debug output channel.
	 */
	default void toggleDebug() {
		if (isDebugEnabled()) {
			disableDebug();
		} else {
			enableDebug();
		}
	}

	/**
	 * Checks if the debug output channel is enabled.
	 *
	 * @return {@code true} if the debug output channel is enabled.
	 */
	boolean isDebugEnabled();

	/**
	 * Disables the debug output channel.
	 */
	void disableDebug();

	/**
	 * Enables the debug output channel.
	 */
	void enableDebug();

	/**
	 * Toggles the warning output channel.
	 */
	default void toggleWarning() {
		if (isWarningEnabled()) {
			disableWarning();
		} else {
			enableWarning();
		}
	}

	/**
	 * Checks if the warning output channel is enabled.
	 *
	 * @return {@code true} if the warning output channel is enabled.
	 */
	boolean isWarningEnabled();

	/**
	 * Disables the warning output channel.
	 */
	void disableWarning();

	/**
	 * Enables the warning output channel.
	 */
	void enableWarning();

	/**
	 * Toggles the severe error output channel.
	 */
	default void toggleSevere() {
		if (isSevereEnabled()) {
			disableSevere();
		} else {
			enableSevere();
		}
	}

	/**
	 * Checks if the severe error output channel is enabled.
	 *
	 * @return {@code true} if the severe error output channel is enabled.
	 */
	boolean isSevereEnabled();

	/**
	 * Disables the severe error output channel.
	 */
	void disableSevere();

	/**
	 * Enables the severe error output channel.
	 */
	void enableSevere();

	/**
	 * Toggles the error output channel.
	 */
	default void toggleError() {
		if (isErrorEnabled()) {
			disableError();
		} else {
			enableError();
		}
	}

	/**
	 * Checks if the error output channel is enabled.
	 *
	 * @return {@code true} if the error output channel is enabled.
	 */
	boolean isErrorEnabled();

	/**
	 * Disables the error output channel.
	 */
	void disableError();

	/**
	 * Enables the error output channel.
	 */
	void enableError();

	/**
	 * Toggles the fatal error output channel.
	 */
	default void toggleFatalError() {
		if (isFatalErrorEnabled()) {
			disableFatalError();
		} else {
			enableFatalError();
		}
	}

	/**
	 * Checks if the fatal error output channel is enabled.
	 *
	 * @return {@code true} if the fatal error output channel is enabled.
	 */
	boolean isFatalErrorEnabled();

	/**
	 * Disables the fatal error output channel.
	 */
	void disableFatalError();

	/**
	 * Enables the fatal error output channel.
	 */
	void enableFatalError();

	/**
	 * Toggles the stack trace channel.
	 */
	default void toggleStackTrace() {
		if (isStackTraceEnabled()) {
			disableStackTrace();
		} else {
			enableStackTrace();
		}
	}

	/**
	 * Checks if the stack trace channel is enabled.
	 *
	 * @return {@code true} if the stack trace channel is enabled.
	 */
	boolean isStackTraceEnabled();

	/**
	 * Disables the stack trace channel.
	 */
	void disableStackTrace();

	/**
	 * Enables the stack trace channel.
	 */
	void enableStackTrace();

	/**
	 * Prints a message to the raw output channel.
	 *
	 * @param message the message to print.
	 */
	default void raw(Object message) {
		// Converts with asString, then goes to the String overload. A String argument resolves
		// directly to raw(String) at compile time.
		raw(asString(message));
	}

	/**
	 * Prints a message to the raw output channel.
	 *
	 * @param message the message to print.
	 */
	void raw(String message);

	/**
	 * Prints a message to the raw output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void raw(String message, Object... args) {
		// The message is a format string here. A literal "%" must be written as "%%", or
		// String.format throws.
		raw(String.format(message, args));
	}

	/**
	 * Prints a message to the trace output channel.
	 *
	 * @param message the message to print.
	 */
	default void trace(Object message) {
		// Same conversion rule as raw(Object); arrays and collections print their elements.
		trace(asString(message));
	}

	/**
	 * Prints a message to the trace output channel.
	 *
	 * @param message the message to print.
	 */
	void trace(String message);

	/**
	 * Prints a message to the trace output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void trace(String message, Object... args) {
		// The message is a format string. Mismatched specifiers and arguments make String.format
		// throw before anything is printed.
		trace(String.format(message, args));
	}

	/**
	 * Prints a message to the info output channel.
	 *
	 * @param message the message to print.
	 */
	default void info(Object message) {
		// Same conversion rule as raw(Object).
		info(asString(message));
	}

	/**
	 * Prints a message to the info output channel.
	 *
	 * @param message the message to print.
	 */
	void info(String message);

	/**
	 * Prints a message to the info output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void info(String message, Object... args) {
		// The message is a format string, as in raw(String, Object...).
		info(String.format(message, args));
	}

	/**
	 * Prints a message to the debug output channel.
	 *
	 * @param message the message to print.
	 */
	default void debug(Object message) {
		// Same conversion rule as raw(Object).
		debug(asString(message));
	}

	/**
	 * Prints a message to the debug output channel.
	 *
	 * @param message the message to print.
	 */
	void debug(String message);

	/**
	 * Prints a message to the debug output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void debug(String message, Object... args) {
		// The message is a format string, as in raw(String, Object...).
		debug(String.format(message, args));
	}

	/**
	 * Prints a message to the warning output channel.
	 *
	 * @param message the message to print.
	 */
	default void warning(Object message) {
		// Same conversion rule as raw(Object).
		warning(asString(message));
	}

	/**
	 * Prints a message to the warning output channel.
	 *
	 * @param message the message to print.
	 */
	void warning(String message);

	/**
	 * Prints a message to the warning output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void warning(String message, Object... args) {
		// The message is a format string, as in raw(String, Object...).
		warning(String.format(message, args));
	}

	/**
	 * Prints a message to the severe error output channel.
	 *
	 * @param message the message to print.
	 */
	default void severe(Object message) {
		// Same conversion rule as raw(Object).
		severe(asString(message));
	}

	/**
	 * Prints a message to the severe error output channel.
	 *
	 * @param message the message to print.
	 */
	void severe(String message);

	/**
	 * Prints a message to the severe error output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void severe(String message, Object... args) {
		// The message is a format string, as in raw(String, Object...).
		severe(String.format(message, args));
	}

	/**
	 * Prints a message to the error output channel.
	 *
	 * @param message the message to print.
	 */
	default void error(Object message) {
		// Same conversion rule as raw(Object).
		error(asString(message));
	}

	/**
	 * Prints a message to the error output channel.
	 *
	 * @param message the message to print.
	 */
	void error(String message);

	/**
	 * Prints a message to the error output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void error(String message, Object... args) {
		// The message is a format string, as in raw(String, Object...).
		error(String.format(message, args));
	}

	/**
	 * Prints a message to the fatal error output channel.
	 *
	 * @param message the message to print.
	 */
	default void fatalError(Object message) {
		// Same conversion rule as raw(Object).
		fatalError(asString(message));
	}

	/**
	 * Prints a message to the fatal error output channel.
	 *
	 * @param message the message to print.
	 */
	void fatalError(String message);

	/**
	 * Prints a message to the fatal error output channel. The message is formatted with
	 * {@link String#format(String, Object...)}.
	 *
	 * @param message the message to print.
	 * @param args the optional {@link String#format(String, Object...)} arguments.
	 */
	default void fatalError(String message, Object... args) {
		// The message is a format string, as in raw(String, Object...).
		fatalError(String.format(message, args));
	}

	/**
	 * Prints the {@link Throwable}'s stack trace to the stack trace output channel.
	 *
	 * @param throwable the {@link Throwable} to print.
	 */
	void printStackTrace(Throwable throwable);

	/**
	 * Prints a blank line.
	 */
	void println();

	/**
	 * Flushes this {@link Logger}.
	 * Does nothing by default.
	 */
	default void flush() {}

	/**
	 * Converts the supplied {@link Object} to a {@link String}.
	 * Arrays are converted with {@link Arrays#toString}, {@link Collection}s with
	 * {@link CollectionUtils#toString}, and all other objects with
	 * {@link String#valueOf(Object)}.
	 *
	 * @param object the {@link Object}.
	 * @return the {@link Object}, converted to a {@link String}.
	 */
	default String asString(Object object) {
		// This check matches every array of reference type, including nested arrays. Only the
		// outer level is expanded, so an inner array prints as its default toString.
		if (object instanceof Object[]) {
			return Arrays.toString((Object[]) object);
		}
		// Primitive arrays are not Object[], so each needs its own check and cast. Without them,
		// an array would print as a type and hash code.
		if (object instanceof boolean[]) {
			return Arrays.toString((boolean[]) object);
		}
		if (object instanceof byte[]) {
			return Arrays.toString((byte[]) object);
		}
		if (object instanceof char[]) {
			return Arrays.toString((char[]) object);
		}
		if (object instanceof double[]) {
			return Arrays.toString((double[]) object);
		}
		if (object instanceof float[]) {
			return Arrays.toString((float[]) object);
		}
		if (object instanceof int[]) {
			return Arrays.toString((int[]) object);
		}
		if (object instanceof long[]) {
			return Arrays.toString((long[]) object);
		}
		if (object instanceof short[]) {
			return Arrays.toString((short[]) object);
		}
		// Collections are checked after arrays; no value is both.
		if (object instanceof Collection) {
			return CollectionUtils.toString((Collection) object);
		}
		// A null argument fails every instanceof check and becomes the string "null".
		return String.valueOf(object);
	}
}
