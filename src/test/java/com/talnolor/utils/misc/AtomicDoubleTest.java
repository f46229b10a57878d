/*
 * Tests AtomicDouble's updates and its compare-and-set, which treats NaN as matching NaN and 0.0
 * as different from -0.0, and checks that increments from two threads are not lost.
 */
package com.talnolor.utils.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AtomicDoubleTest {
	@Test
	void compareAndSetByValueAndUpdates() {
		final AtomicDouble value = new AtomicDouble(1.5);

		assertTrue(value.compareAndSet(1.5, 2.5));
		assertFalse(value.compareAndSet(1.5, 9));
		// getAndIncrement returns the old 2.5 and leaves 3.5, which accumulating with 2 by
		// multiplication turns into 7.0.
		assertEquals(2.5, value.getAndIncrement());
		assertEquals(7.0, value.accumulateAndGet(2, (current, x) -> current * x));
		assertTrue(new AtomicDouble(Double.NaN).compareAndSet(Double.NaN, 1));
		assertFalse(new AtomicDouble(0.0).compareAndSet(-0.0, 1));
	}

	@Test
	void concurrentIncrementsAddUp() throws InterruptedException {
		final AtomicDouble value = new AtomicDouble();
		final Runnable increments = () -> {
			for(int i = 0; i < 20000; i++) {
				value.incrementAndGet();
			}
		};
		final Thread thread = new Thread(increments);

		thread.start();
		// The current thread runs the same loop while the other thread does, so any lost update
		// would leave less than 40000.
		increments.run();
		thread.join();

		assertEquals(40000.0, value.get());
	}
}
