/*
 * Tests the Assertions checks, each taking the value, a name used in the message and a limit or
 * expected value. A failing check hands its exception to the error handler; with the throwing
 * handler it surfaces as an IllegalArgumentException, NullPointerException or InvalidOSException
 * whose message is compared word for word. The handler is static state shared by all tests, so it
 * is put back after each one.
 */
package com.talnolor.utils.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talnolor.utils.platform.InvalidOSException;
import com.talnolor.utils.platform.OS;
import com.talnolor.utils.platform.Platform;
import com.talnolor.utils.wrapper.DoubleWrapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class AssertionsTest {
	/**
	 * Expects an IllegalArgumentException from the check with exactly this message.
	 */
	private static void assertFails(String message, Executable check) {
		assertEquals(message, assertThrows(IllegalArgumentException.class, check).getMessage());
	}

	@AfterEach
	void restoreHandler() {
		// Without this, a test that installs its own handler would leave it in place for the tests
		// after it.
		Assertions.setErrorHandler(Assertions.THROW_EXCEPTION);
	}

	@Test
	void equalsComparesValues() {
		// Two nulls count as equal.
		Assertions.equals(null, "Code", null);
		Assertions.equals("ABC", "Code", "ABC");

		assertFails("Code must be equal to ABC: abc",
				() -> Assertions.equals("abc", "Code", "ABC"));
		assertFails("Code must be equal to ABC: null",
				() -> Assertions.equals(null, "Code", "ABC"));
	}

	@Test
	void typePatternRepeatsOverTheArray() {
		final Class<?>[] pattern = {String.class, Number.class, Double.class};
		// The three-type pattern repeats, so six values make two rounds; null passes any slot and
		// 3L passes Number.
		Assertions.typePattern(new Object[] {"a", 1, 2.0, null, 3L, 4.0}, "row", pattern);

		final String message =
				"row must follow the following type pattern: [String, Number, Double, ...]";
		// Four values are not a whole number of three-value rounds.
		final Object[] wrongLength = {"a", 1, 2.0, "b"};
		// 2 boxes to Integer, which is not the Double the third slot demands.
		final Object[] wrongType = {"a", 1, 2};
		assertFails(message, () -> Assertions.typePattern(wrongLength, "row", pattern));
		assertFails(message, () -> Assertions.typePattern(wrongType, "row", pattern));
	}

	@Test
	void minAndMaxValueCompareAcrossNumberTypes() {
		// Value and limit may be different Number types, e.g. int 5 against BigDecimal 4.5, or
		// BigInteger 4 failing against 4.5.
		Assertions.minValue(5, "n", new BigDecimal("4.5"));
		Assertions.maxValue(2L, "n", BigInteger.TEN);
		// A value equal to the minimum passes.
		Assertions.minValue(4.5, "n", 4.5);

		assertFails("n must be at least 4.5",
				() -> Assertions.minValue(BigInteger.valueOf(4), "n", 4.5));
		assertFails("n must not exceed 2",
				() -> Assertions.maxValue(new DoubleWrapper(2.5), "n", 2));
	}

	@Test
	void positiveWithAndWithoutZero() {
		// The third argument allows zero, yet -1 still fails with it.
		Assertions.positive(0, "z", true);
		Assertions.positive(new BigDecimal("0.1"), "z", false);

		assertFails("z must be positive", () -> Assertions.positive(0, "z", false));
		assertFails("z must be positive", () -> Assertions.positive(-1, "z", true));
	}

	@Test
	void osAcceptsOnlyTheListedSystems() {
		Assertions.os(OS.OTHER, Platform.OS);
		final List<OS> others = new ArrayList<>(Arrays.asList(OS.values()));
		// Every OS except the running one is listed, so the check must fail and name them all in
		// the message.
		others.remove(Platform.OS);
		final OS[] validOSs = others.toArray(new OS[0]);

		assertEquals(
				"OS (" + Platform.OS + ") must be one of the following: " + others,
				assertThrows(InvalidOSException.class, () -> Assertions.os(validOSs)).getMessage()
		);
	}

	@Test
	void validPathAndNonNull() {
		Assertions.validPath("a/b.txt");

		// Paths.get rejects the NUL character, so this string is not a valid path.
		assertFails("\"a\0b\" is not a valid path", () -> Assertions.validPath("a\0b"));
		assertEquals(
				"x must not be null",
				assertThrows(NullPointerException.class, () -> Assertions.nonNull(null, "x"))
						.getMessage()
		);
	}

	@Test
	void replacedHandlerReceivesTheFailureAndTheCheckReturns() {
		final List<RuntimeException> failures = new ArrayList<>();
		Assertions.setErrorHandler(failures::add);

		// With a collecting handler the failures are only recorded and each check returns
		// normally, so the second call still runs.
		Assertions.minValue(1, "n", 2);
		Assertions.nonNull(null, "x");

		assertEquals(2, failures.size());
		assertEquals("n must be at least 2", failures.get(0).getMessage());
		assertEquals(NullPointerException.class, failures.get(1).getClass());
	}
}
