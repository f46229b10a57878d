/*
 * Checks the mutable wrapper types: set returns the prior value and toggle the new one, byte
 * arithmetic overflows, and equality and ordering go by wrapped value, including NaN, signed zero
 * and null.
 */
package com.talnolor.utils.wrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talnolor.utils.function.CharSupplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class WrapperTest {
	@Test
	void setReturnsTheOldValueAndToggleTheNewOne() {
		final BooleanWrapper flag = new BooleanWrapper();
		final CharWrapper character = new CharWrapper('a');
		// Read through the CharSupplier type to show the supplier sees the value after set.
		final CharSupplier supplier = character;
		final Wrapper<String> wrapper = new Wrapper<>();

		assertFalse(flag.set(true));
		// set(true) returned the old false; toggle then flips true to false and returns that new
		// value.
		assertFalse(flag.toggle());
		assertEquals('a', character.set('b'));
		assertEquals('b', supplier.getAsChar());
		assertNull(wrapper.set("x"));
		assertTrue(wrapper.hasValue());
	}

	@Test
	void byteIncrementWrapsPast127() {
		final ByteWrapper wrapper = new ByteWrapper((byte) 127);

		// 127 + 1 overflows the byte range and wraps to -128, which then orders below 0.
		wrapper.increment(1);

		assertEquals(-128, wrapper.get());
		assertTrue(wrapper.compareTo(new ByteWrapper((byte) 0)) < 0);
	}

	@Test
	void doubleWrapperEqualsByValueIncludingNaN() {
		assertEquals(new DoubleWrapper(Double.NaN), new DoubleWrapper(Double.NaN));
		// These cases follow Double.equals and Double.compare rather than ==: NaN equals itself,
		// 0.0 and -0.0 differ, and NaN sorts above 1.
		assertNotEquals(new DoubleWrapper(0.0), new DoubleWrapper(-0.0));
		assertTrue(new DoubleWrapper(Double.NaN).compareTo(new DoubleWrapper(1)) > 0);
	}

	@Test
	void wrapperOrdersNullFirstAndEqualsByValue() {
		final List<Wrapper<String>> wrappers =
				Arrays.asList(new Wrapper<>("b"), new Wrapper<>(), new Wrapper<>("a"));

		// The empty wrapper sorts ahead of "a" and "b" and equals one built with an explicit null.
		Collections.sort(wrappers);

		assertEquals(
				Arrays.asList(new Wrapper<>(null), new Wrapper<>("a"), new Wrapper<>("b")), wrappers
		);
		assertTrue(new Wrapper<>("a").equalsUnwrapped("a"));
	}
}
