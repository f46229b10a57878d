/*
 * Routes throwables to a handler chosen per thread, falling back to one process-wide handler that
 * defaults to printing the stack trace. Each lookup goes through getHandler, so a change applies
 * to the next throwable handled. Loading this class installs a JVM-wide uncaught exception
 * handler, and the handle methods end in System.exit through the handler's default methods, while
 * handleWithoutExit returns.
 */
package com.talnolor.utils.throwable;

import com.talnolor.utils.misc.Assertions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableHandling {
	/**
	 * Implements only handleWithoutExit, so its inherited handle variants still exit, with code 1
	 * unless given another.
	 */
	public static final ThrowableHandler<Throwable> DEFAULT_HANDLER = Throwable::printStackTrace;

	/**
	 * ConcurrentHashMap accepts no null values, which is why setHandler removes the entry instead
	 * of storing null.
	 */
	private static final Map<Thread, ThrowableHandler<Throwable>> handlers =
			new ConcurrentHashMap<>();
	private static ThrowableHandler<Throwable> globalHandler = DEFAULT_HANDLER;

	static {
		// Runs when the class initializes, so the first use of any member replaces the JVM
		// default; an uncaught throwable in a thread without its own uncaught handler is then
		// handled, and the process exits with code 1.
		Thread.setDefaultUncaughtExceptionHandler(
				(thread, throwable) -> getHandler(thread).handle(throwable)
		);
	}

	private ThrowableHandling() {}

	public static ThrowableHandler<Throwable> getGlobalHandler() {
		return globalHandler;
	}

	public static void setGlobalHandler(ThrowableHandler<Throwable> handler) {
		globalHandler = handler == null ? DEFAULT_HANDLER : handler;
	}

	public static boolean hasHandler() {
		return hasHandler(Thread.currentThread());
	}

	public static boolean hasHandler(Thread thread) {
		return handlers.get(thread) != null;
	}

	public static void setUncaughtExceptionHandler() {
		setUncaughtExceptionHandler(Thread.currentThread());
	}

	public static void setUncaughtExceptionHandler(Thread thread) {
		// The handler is looked up for the throwing thread when the throwable arrives, so a later
		// setHandler call still takes effect.
		thread.setUncaughtExceptionHandler((t, throwable) -> getHandler(t).handle(throwable));
	}

	public static ThrowableHandler<Throwable> getHandler() {
		return getHandler(Thread.currentThread());
	}

	public static void setHandler(ThrowableHandler<Throwable> handler) {
		setHandler(Thread.currentThread(), handler);
	}

	public static ThrowableHandler<Throwable> getHandler(Thread thread) {
		// Falls back to the global handler when the thread has no entry of its own. A single
		// lookup, so another thread's clearing between two reads cannot give null.
		return handlers.getOrDefault(thread, globalHandler);
	}

	/**
	 * Example: if the current thread has no entry but fallbackThread has one, fallbackThread's
	 * handler is used; if neither has one, the global handler is.
	 */
	public static ThrowableHandler<Throwable> getHandler(Thread thread, Thread fallbackThread) {
		return hasHandler(thread) ? getHandler(thread) : getHandler(fallbackThread);
	}

	public static void setHandler(Thread thread, ThrowableHandler<Throwable> handler) {
		Assertions.nonNull(thread, "thread");
		if (handler == null) {
			handlers.remove(thread);
		} else {
			handlers.put(thread, handler);
		}
	}

	public static void handleWithoutExit(Throwable throwable) {
		getHandler().handleWithoutExit(throwable);
	}

	public static void handleWithoutExit(Throwable throwable, String message) {
		getHandler().handleWithoutExit(throwable, message);
	}

	public static void handle(Throwable throwable) {
		getHandler().handle(throwable);
	}

	public static void handle(Thread fallbackThread, Throwable throwable) {
		getHandler(Thread.currentThread(), fallbackThread).handle(throwable);
	}

	public static void handle(Throwable throwable, String message) {
		getHandler().handle(throwable, message);
	}

	public static void handle(Thread fallbackThread, Throwable throwable, String message) {
		getHandler(Thread.currentThread(), fallbackThread).handle(throwable, message);
	}

	public static void handle(Throwable throwable, String message, int errorCode) {
		getHandler().handle(throwable, message, errorCode);
	}

	public static void handle(
			Thread fallbackThread, Throwable throwable, String message, int errorCode
	) {
		getHandler(Thread.currentThread(), fallbackThread).handle(throwable, message, errorCode);
	}
}
