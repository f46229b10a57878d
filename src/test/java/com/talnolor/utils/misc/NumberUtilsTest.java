/*
 * Tests NumberUtils parsing with fallback defaults, the digit, sign and length helpers, and
 * compare across mixed Number types, including the library's own wrappers.
 */
package com.talnolor.utils.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talnolor.utils.wrapper.DoubleWrapper;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;

class NumberUtilsTest {
	@Test
	void parseFallsBackToTheDefault() {
		assertEquals(12, NumberUtils.parseInt("12", -1));
		// Text that is not a whole number, or null, gives the default instead of an exception.
		assertEquals(-1, NumberUtils.parseInt("1.5", -1));
		assertEquals(-1, NumberUtils.parseInt(null, -1));
		assertEquals(255, NumberUtils.parseInt("ff", 16, -1));
		// 200 lies outside byte's range of -128 to 127, so the default 0 comes back.
		assertEquals(0, NumberUtils.parseByte("200", (byte) 0));
		assertEquals(7L, NumberUtils.parseLong(null, 7L));
		// Surrounding spaces are accepted when parsing a double.
		assertEquals(1.5, NumberUtils.parseDouble(" 1.5 ", 0));
	}

	@Test
	void checksDigitsSignumAndLength() {
		assertTrue(NumberUtils.isInteger("+5"));
		// One above Integer.MAX_VALUE, so it is not an int.
		assertFalse(NumberUtils.isInteger("2147483648"));
		assertTrue(NumberUtils.isDouble("NaN"));
		assertFalse(NumberUtils.isShort(null));
		assertEquals(7, NumberUtils.parseDigit('7'));
		assertFalse(NumberUtils.isDigit('x'));
		assertEquals(-1, NumberUtils.signum(new BigDecimal("-0.5")));
		assertEquals(1, NumberUtils.signum(BigInteger.TEN));
		assertEquals(0, NumberUtils.signum(0));
		// The length counts characters of the printed value: "-5" gives 2 and "100.0" gives 5.
		assertEquals(2, NumberUtils.length(-5));
		assertEquals(5, NumberUtils.length(100.0));
	}

	@Test
	void compareAcrossNumberTypes() {
		assertTrue(NumberUtils.compare(1, 1.5) < 0);
		assertTrue(NumberUtils.compare(BigInteger.TEN, new BigDecimal("9.99")) > 0);
		assertTrue(NumberUtils.compare(2.5, BigInteger.valueOf(2)) > 0);
		// Scale is ignored, so 2.00 equals 2.
		assertEquals(0, NumberUtils.compare(new BigDecimal("2.00"), BigInteger.valueOf(2)));
		// A DoubleWrapper holding 0.1 must compare equal to the double 0.1.
		assertEquals(0, NumberUtils.compare(new DoubleWrapper(0.1), 0.1));
		assertTrue(NumberUtils.compare(new DoubleWrapper(3), new AtomicDouble(2.5)) > 0);
	}
}
