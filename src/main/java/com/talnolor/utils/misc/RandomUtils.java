package com.talnolor.utils.misc;

import com.talnolor.utils.collection.CollectionUtils;
import com.talnolor.utils.collection.TRLList;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.util.Collection;
import java.util.SplittableRandom;

/**
 * Utility methods for generating random values and elements.
 */
@SuppressWarnings("unused")
public final class RandomUtils {
	/**
	 * SplittableRandom is not built for concurrent use, and this single instance is shared by
	 * every caller of the class.
	 */
	private static SplittableRandom random = new SplittableRandom();

	private RandomUtils() {}

	/**
	 * Generates a random {@code int} between {@code min} (inclusive) and {@code max} (exclusive).
	 *
	 * @param min the minimum value (inclusive).
	 * @param max the maximum value (exclusive).
	 *
	 * @return an {@code int} between {@code min} (inclusive) and {@code max} (exclusive)
	 */
	public static int nextInt(int min, int max) {
		// max is exclusive and must exceed min, or SplittableRandom throws
		// IllegalArgumentException. For example, nextInt(1, 7) yields 1 to 6.
		return random.nextInt(min, max);
	}

	/**
	 * Generates a random {@code long} between {@code 0} (inclusive) and {@code bound} (exclusive).
	 *
	 * @param bound the bound
	 *
	 * @return an {@code long} between {@code 0} (inclusive) and {@code bound} (exclusive)
	 */
	public static long nextLong(long bound) {
		// bound must be positive, or SplittableRandom throws IllegalArgumentException.
		return random.nextLong(bound);
	}

	/**
	 * Generates a random {@code long} between {@code min} (inclusive) and {@code max} (exclusive).
	 *
	 * @param min the minimum value (inclusive).
	 * @param max the maximum value (exclusive).
	 *
	 * @return an {@code long} between {@code min} (inclusive) and {@code max} (exclusive)
	 */
	public static long nextLong(long min, long max) {
		return random.nextLong(min, max);
	}

	/**
	 * Generates a random {@code double} between {@code 0} (inclusive) and {@code bound} (exclusive).
	 *
	 * @param bound the bound
	 *
	 * @return an {@code double} between {@code 0} (inclusive) and {@code bound} (exclusive)
	 */
	public static double nextDouble(double bound) {
		// bound must be positive and finite. The result can be 0.0 but never bound itself.
		return random.nextDouble(bound);
	}

	/**
	 * Generates a random {@code double} between {@code min} (inclusive) and {@code max} (exclusive).
	 *
	 * @param min the minimum value (inclusive).
	 * @param max the maximum value (exclusive).
	 *
	 * @return an {@code double} between {@code min} (inclusive) and {@code max} (exclusive)
	 */
	public static double nextDouble(double min, double max) {
		return random.nextDouble(min, max);
	}

	/**
	 * Returns a new {@link TRLList} containing {@code length} random {@code int}s between
	 * {@code min} (inclusive) and {@code max} (exclusive).
	 *
	 * @param min the minimum value (inclusive).
	 * @param max the maximum value (exclusive).
	 * @param length the number of values
	 *
	 * @return a new {@link TRLList} containing {@code length} random {@code int}s between
	 * {@code min} (inclusive) and {@code max} (exclusive)
	 */
	public static TRLList<Integer> nextIntegerList(int min, int max, int length) {
		// Each value is drawn independently, so duplicates are possible. Once length is positive,
		// min must be below max.
		final TRLList<Integer> list = new TRLList<>(length);

		for(int i = 0; i < length; i++) {
			list.add(nextInt(min, max));
		}

		return list;
	}

	/**
	 * Returns a new {@link TRLList} containing {@code length} random {@code doubles}s between
	 * {@code min} (inclusive) and {@code max} (exclusive).
	 *
	 * @param min the minimum value (inclusive).
	 * @param max the maximum value (exclusive).
	 * @param length the number of values
	 *
	 * @return a new {@link TRLList} containing {@code length} random {@code doubles}s between
	 * {@code min} (inclusive) and {@code max} (exclusive)
	 */
	public static TRLList<Double> nextDoubleList(double min, double max, int length) {
		final TRLList<Double> list = new TRLList<>(length);

		for(int i = 0; i < length; i++) {
			list.add(nextDouble(min, max));
		}

		return list;
	}

	/**
	 * Returns a random x-position inside {@code component}.
	 *
	 * @param component the component
	 *
	 * @return a random x-position inside {@code component}
	 */
	public static int nextX(Component component) {
		// A component of zero width makes nextInt throw IllegalArgumentException. The x lies in
		// the component's own coordinates, from 0 to width - 1.
		return random.nextInt(component.getWidth());
	}

	/**
	 * Returns a random y-position inside {@code component}.
	 *
	 * @param component the component
	 *
	 * @return a random y-position inside {@code component}
	 */
	public static int nextY(Component component) {
		return random.nextInt(component.getHeight());
	}

	/**
	 * Creates a new {@link Point} whose x and y values are between {@code min} (inclusive) and
	 * {@code max} (exclusive).
	 *
	 * @param min the minimum value (inclusive).
	 * @param max the maximum value (exclusive).
	 *
	 * @return a new {@link Point} whose x and y values are between {@code min} (inclusive) and
	 * {@code max} (exclusive)
	 */
	public static Point nextPoint(int min, int max) {
		// Both coordinates use the same range but are drawn separately.
		return new Point(nextInt(min, max), nextInt(min, max));
	}

	/**
	 * Creates a new {@link Point} whose x and y values are between ({@code minX}, {@code minY})
	 * (inclusive) and ({@code maxX}, {@code maxY}) (exclusive).
	 *
	 * @param minX the minimum x-value (inclusive)
	 * @param maxX the maximum x-value (exclusive)
	 * @param minY the minimum y-value (inclusive)
	 * @param maxY the maximum y-value (exclusive)
	 *
	 * @return a new {@link Point} whose x and y values are between ({@code minX}, {@code minY})
	 * (inclusive) and ({@code maxX}, {@code maxY}) (exclusive)
	 */
	public static Point nextPoint(int minX, int maxX, int minY, int maxY) {
		return new Point(nextInt(minX, maxX), nextInt(minY, maxY));
	}

	/**
	 * Returns a random {@link Point} that lies inside {@code component}.
	 *
	 * @param component the component
	 *
	 * @return a random {@link Point} that lies inside {@code component}
	 */
	public static Point nextPoint(Component component) {
		return new Point(nextX(component), nextY(component));
	}

	/**
	 * Creates a new {@link Color} with random components.
	 *
	 * @return a new {@link Color} with random components
	 */
	public static Color nextColor() {
		// The bound 256 is exclusive, giving 0 to 255 per channel. The three-argument Color is
		// fully opaque.
		return new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256));
	}

	/**
	 * Returns a random element in {@code array}.
	 *
	 * @param array the array
	 * @param <E> the element type
	 *
	 * @return a random element in {@code array}
	 */
	@SafeVarargs
	public static <E> E randomElement(E... array) {
		// An empty array, including a call with no arguments, makes nextInt(0) throw
		// IllegalArgumentException.
		return array[random.nextInt(array.length)];
	}

	/**
	 * Returns a random element in {@code collection}.
	 *
	 * @param collection the collection
	 * @param <E> the element type
	 *
	 * @return a random element in {@code collection}
	 */
	public static <E> E randomElement(Collection<E> collection) {
		// An empty collection fails the same way, because nextInt(0) throws.
		return CollectionUtils.get(collection, random.nextInt(collection.size()));
	}

	/**
	 * Returns the {@link SplittableRandom} currently being used.
	 *
	 * @return the {@link SplittableRandom} currently being used
	 */
	public static SplittableRandom getRandom() {
		return random;
	}

	/**
	 * Changes the {@link SplittableRandom} being used.
	 *
	 * @param random the new {@link SplittableRandom}
	 */
	public static void setRandom(SplittableRandom random) {
		// A null generator goes through the Assertions handler before the shared one is replaced.
		Assertions.nonNull(random, "random");
		RandomUtils.random = random;
	}
}
