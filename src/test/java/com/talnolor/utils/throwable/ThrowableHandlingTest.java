/*
 * Checks ThrowableHandling's handler lookup: a per-thread handler used first, a global handler as
 * fallback, DEFAULT_HANDLER restored by null, a FATAL ERROR log line, and routing of uncaught
 * exceptions from other threads. A recording handler stands in for the default so nothing exits,
 * and an after-each step resets the shared static state.
 */
package com.talnolor.utils.throwable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.talnolor.utils.logging.Logging;
import com.talnolor.utils.logging.PrintStreamLogger;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ThrowableHandlingTest {
	/**
	 * Synchronized because handlers may run on threads other than the test's, as in the
	 * uncaught-exception test.
	 */
	private final List<Throwable> handled = Collections.synchronizedList(new ArrayList<>());

	/**
	 * Records what it handles and, unlike the default, does not exit.
	 */
	private final ThrowableHandler<Throwable> recorder = new ThrowableHandler<Throwable>() {
		@Override
		public void handle(Throwable throwable, String message, int errorCode) {
			// Drops the error code, so a call through the exiting entry point is recorded like the
			// others.
			handleWithoutExit(throwable, message);
		}

		@Override
		public void handleWithoutExit(Throwable throwable) {
			handled.add(throwable);
		}
	};

	@AfterEach
	void restore() {
		// Passing null clears the thread's handler and resets the global one to DEFAULT_HANDLER;
		// the logger is reset too because the first test swaps it.
		ThrowableHandling.setHandler(null);
		ThrowableHandling.setGlobalHandler(null);
		Logging.setLogger(Logging.DEFAULT_LOGGER);
	}

	@Test
	void handleWithoutExitLogsAndRunsTheThreadsHandler() {
		final ByteArrayOutputStream err = new ByteArrayOutputStream();
		// Error output goes to an autoflushing stream over a buffer so the logged line can be
		// compared as text.
		Logging.setLogger(new PrintStreamLogger(System.out, new PrintStream(err, true)));
		ThrowableHandling.setHandler(recorder);
		final Exception exception = new Exception();

		ThrowableHandling.handleWithoutExit(exception, "msg");

		assertEquals("[FATAL ERROR] msg" + System.lineSeparator(), err.toString());
		assertEquals(Collections.singletonList(exception), handled);
	}

	@Test
	void clearedThreadHandlerFallsBackToGlobalAndNullRestoresDefault() {
		ThrowableHandling.setGlobalHandler(recorder);
		ThrowableHandling.setHandler(throwable -> {});
		// After clearing, the lookup must fall back to the global recorder, not the empty lambda
		// set just before.
		ThrowableHandling.setHandler(null);
		final Exception exception = new Exception();

		ThrowableHandling.handleWithoutExit(exception);

		assertFalse(ThrowableHandling.hasHandler());
		assertEquals(Collections.singletonList(exception), handled);
		ThrowableHandling.setGlobalHandler(null);
		assertSame(ThrowableHandling.DEFAULT_HANDLER, ThrowableHandling.getGlobalHandler());
	}

	@Test
	void uncaughtExceptionsInOtherThreadsGoToTheHandler() throws InterruptedException {
		ThrowableHandling.setGlobalHandler(recorder);
		final RuntimeException exception = new RuntimeException();
		// Nothing catches this inside the thread, so it reaches the list only through the JVM's
		// uncaught-exception handling, which the test expects to lead to the global handler.
		final Thread thread = new Thread(() -> {
			throw exception;
		});

		thread.start();
		// join also waits for the uncaught-exception handling, which runs on the dying thread,
		// before the list is checked.
		thread.join();

		assertEquals(Collections.singletonList(exception), handled);
	}

	@Test
	void lookupWhileAnotherThreadClearsItsHandlerIsNeverNull() throws InterruptedException {
		final AtomicBoolean running = new AtomicBoolean(true);
		final Thread setter = new Thread(() -> {
			while(running.get()) {
				ThrowableHandling.setHandler(recorder);
				ThrowableHandling.setHandler(null);
			}
		});
		setter.start();

		try {
			// Two million lookups race the setter's set-and-clear loop, giving many chances to hit
			// the moment between clearing the thread's handler and falling back to the global one.
			for(int i = 0; i < 2_000_000; i++) {
				assertNotNull(ThrowableHandling.getHandler(setter));
			}
		} finally {
			// Runs even when an assertion fails, so the setter stops changing handlers before
			// later tests.
			running.set(false);
			setter.join();
		}
	}
}
