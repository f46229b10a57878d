/*
 * Tests RandomUtils ranges, lists, points and element picks. Reseeding the shared generator must
 * replay the same values, and each lower bound is included while each upper bound is excluded.
 */
package com.talnolor.utils.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.SplittableRandom;

import org.junit.jupiter.api.Test;

class RandomUtilsTest {
	@Test
	void valuesAndListsStayInRangeAndFollowTheGenerator() {
		RandomUtils.setRandom(new SplittableRandom(42));
		final List<Integer> integers = RandomUtils.nextIntegerList(1, 7, 200);
		final List<Double> doubles = RandomUtils.nextDoubleList(-1, 1, 50);
		// Resetting to seed 42 replays the sequence, so the next list must equal the first.
		RandomUtils.setRandom(new SplittableRandom(42));

		assertEquals(integers, RandomUtils.nextIntegerList(1, 7, 200));
		assertEquals(200, integers.size());
		assertTrue(integers.stream().allMatch(value -> value >= 1 && value < 7));
		// 200 draws over six values should hit both ends, showing that 1 is reachable and 6 is the
		// highest value.
		assertTrue(integers.contains(1) && integers.contains(6));
		assertEquals(50, doubles.size());
		assertTrue(doubles.stream().allMatch(value -> value >= -1 && value < 1));
		// x lies in 0 to 2 and y in 5 to 6 with the upper bounds excluded, so y can only be 5.
		final Point point = RandomUtils.nextPoint(0, 2, 5, 6);
		assertTrue(point.x >= 0 && point.x < 2 && point.y == 5);
	}

	@Test
	void pointsInsideAComponentAndRandomElements() {
		final Component component = new Component() {
			private static final long serialVersionUID = 1L;
		};
		// Points must fall within the component's 3 by 2 size.
		component.setSize(3, 2);
		final Set<String> set = new LinkedHashSet<>(Arrays.asList("a", "b", "c"));

		// Repeated draws give a wrong pick or an out-of-bounds point more chances to show.
		for(int i = 0; i < 20; i++) {
			final Point point = RandomUtils.nextPoint(component);
			assertTrue(point.x >= 0 && point.x < 3 && point.y >= 0 && point.y < 2);
			assertTrue(set.contains(RandomUtils.randomElement("a", "b", "c")));
			assertTrue(set.contains(RandomUtils.randomElement(set)));
		}
	}
}
