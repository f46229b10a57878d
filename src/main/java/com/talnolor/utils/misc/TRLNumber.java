package com.talnolor.utils.misc;

import java.math.BigDecimal;

/**
 * A mutable {@link Number} that can be incremented and compared with numbers of its own type.
 *
 * @param <N> the type of the number.
 */
public abstract class TRLNumber<N extends TRLNumber<N>> extends Number implements Comparable<N> {
	/**
	 * Changing this makes numbers serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 3146473427850245536L;

	/**
	 * Adds {@code delta} to this number.
	 *
	 * @param delta the amount to add.
	 */
	public abstract void increment(int delta);

	/**
	 * Adds {@code delta} to this number. Unless overridden, the fraction is dropped and the whole
	 * part is added with {@link #increment(int)}.
	 *
	 * @param delta the amount to add.
	 */
	public void increment(double delta) {
		// The cast truncates toward zero, so 2.7 adds 2 and -2.7 adds -2. NaN adds 0, and values
		// outside int range are clamped to Integer.MIN_VALUE or MAX_VALUE.
		increment((int) delta);
	}

	/**
	 * Returns the value of this number as a {@link BigDecimal}.
	 *
	 * @return the value of this number as a {@link BigDecimal}.
	 * @throws NumberFormatException if the value is NaN or infinite.
	 */
	public BigDecimal bigDecimalValue() {
		// Read through Double.toString, as NumberUtils.compare reads other numbers, so equal
		// values compare equal.
		return BigDecimal.valueOf(doubleValue());
	}
}
