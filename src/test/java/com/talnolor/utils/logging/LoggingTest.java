/*
 * Tests PrintStreamLogger with both streams captured in memory: each line gets a bracketed level
 * tag, errors go to the second stream and the other levels to the first, arrays and collections
 * print element by element, and raw prints without a tag. Further tests cover turning one channel
 * or all output off, and that Logging keeps its logger when given null.
 */
package com.talnolor.utils.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LoggingTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private final PrintStreamLogger logger =
			new PrintStreamLogger(new PrintStream(out, true), new PrintStream(err, true));

	/**
	 * Ends each expected line with the platform line separator, as println writes it.
	 */
	private static String lines(String... lines) {
		final StringBuilder text = new StringBuilder();

		for(final String line : lines) {
			text.append(line).append(System.lineSeparator());
		}

		return text.toString();
	}

	@Test
	void printsTaggedMessagesToTheirStreams() {
		logger.info("hello");
		logger.warning("%d of %s", 3, "x");
		logger.error("bad");
		// The int array prints as [1, 2] rather than its identity string, and the null inside the
		// list prints as null.
		logger.info(new int[] {1, 2});
		logger.debug(Arrays.asList("a", null));
		logger.raw("plain");

		assertEquals(
				lines(
						"[INFO] hello", "[WARNING] 3 of x", "[INFO] [1, 2]", "[DEBUG] [a, null]",
						"plain"
				),
				out.toString()
		);
		assertEquals(lines("[ERROR] bad"), err.toString());
	}

	@Test
	void channelSwitchesAndMasterSwitchSilenceOutput() {
		logger.disableInfo();
		logger.info("hidden");
		logger.warning("shown");
		// toggleInfo turns the info channel back on after disableInfo.
		logger.toggleInfo();
		logger.info("back");
		// After the master switch even fatal errors print nothing, so the error stream stays
		// empty.
		logger.disable();
		logger.warning("hidden");
		logger.fatalError("hidden");

		assertEquals(lines("[WARNING] shown", "[INFO] back"), out.toString());
		assertEquals("", err.toString());
	}

	@Test
	void setLoggerRefusesNull() {
		final Logger before = Logging.getLogger();

		assertThrows(NullPointerException.class, () -> Logging.setLogger(null));
		// The refused call must leave the previous logger in place.
		assertSame(before, Logging.getLogger());
	}
}
