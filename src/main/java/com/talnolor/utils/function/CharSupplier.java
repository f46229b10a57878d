package com.talnolor.utils.function;

/**
 * Supplies {@code char} values.
 */
@FunctionalInterface
public interface CharSupplier {
	/**
	 * Returns a {@code char} value.
	 *
	 * @return a {@code char} value.
	 */
	char getAsChar();
}
