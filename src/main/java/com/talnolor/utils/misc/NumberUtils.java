package com.talnolor.utils.misc;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Methods for performing operations on numbers.
 */
@SuppressWarnings("unused")
public final class NumberUtils {
	private NumberUtils() {}

	/**
	 * Parses a {@code byte} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into a {@code byte}, this method returns {@code defaultValue}. This method
	 * uses base 10.
	 *
	 * @param string the specified string
	 * @param defaultValue the default value to return in case a {@code byte} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code byte} from the specified string or {@code defaultValue} if a {@code byte}
	 * cannot be parsed
	 */
	public static byte parseByte(Object string, byte defaultValue) {
		return parseByte(string, 10, defaultValue);
	}

	/**
	 * Parses a {@code byte} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into a {@code byte}, this method returns {@code defaultValue}.
	 *
	 * @param string the specified string
	 * @param radix the radix to use to parse {@code string}
	 * @param defaultValue the default value to return in case a {@code byte} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code byte} from the specified string or {@code defaultValue} if a {@code byte}
	 * cannot be parsed
	 */
	public static byte parseByte(Object string, int radix, byte defaultValue) {
		// Null is caught here because String.valueOf would otherwise turn it into the text "null".
		if(string == null) {
			return defaultValue;
		}

		// A value outside -128 to 127, such as "200" in base 10, and a radix outside 2 to 36 both
		// end in NumberFormatException, so defaultValue is returned.
		try {
			//CHECKSTYLE:OFF
			return Byte.parseByte(String.valueOf(string), radix);
		} catch(NumberFormatException e) {
			return defaultValue;
		}
		//CHECKSTYLE:ON
	}

	/**
	 * Parses a {@code double} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into a {@code double}, this method returns {@code defaultValue}. This method
	 * uses {@link Double#parseDouble(String)}.
	 *
	 * @param string the specified string
	 * @param defaultValue the default value to return in case a {@code double} cannot be parsed
	 * from {@code string}
	 *
	 * @return a {@code double} from the specified string or {@code defaultValue} if a {@code double}
	 * cannot be parsed
	 */
	public static double parseDouble(Object string, double defaultValue) {
		if(string == null) {
			return defaultValue;
		}

		try {
			// Any object is read through its toString. Double.parseDouble also accepts surrounding
			// whitespace, "NaN", "Infinity" and suffixes such as "1.5d".
			return Double.parseDouble(String.valueOf(string));
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Parses a {@code float} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into a {@code float}, this method returns {@code defaultValue}. This method
	 * uses {@link Float#parseFloat(String)}.
	 *
	 * @param string the specified string
	 * @param defaultValue the default value to return in case a {@code float} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code float} from the specified string or {@code defaultValue} if a {@code float}
	 * cannot be parsed
	 */
	public static float parseFloat(Object string, float defaultValue) {
		if(string == null) {
			return defaultValue;
		}

		try {
			return Float.parseFloat(String.valueOf(string));
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Parses an {@code int} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into an {@code int}, this method returns {@code defaultValue}. This method
	 * uses base 10.
	 *
	 * @param string the specified string
	 * @param defaultValue the default value to return in case an {@code int} cannot be parsed from
	 * {@code string}
	 *
	 * @return an {@code int} from the specified string or {@code defaultValue} if an {@code int}
	 * cannot be parsed
	 */
	public static int parseInt(Object string, int defaultValue) {
		return parseInt(string, 10, defaultValue);
	}

	/**
	 * Parses an {@code int} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into an {@code int}, this method returns {@code defaultValue}.
	 *
	 * @param string the specified string
	 * @param radix the radix to use to parse {@code string}
	 * @param defaultValue the default value to return in case an {@code int} cannot be parsed from
	 * {@code string}
	 *
	 * @return an {@code int} from the specified string or {@code defaultValue} if an {@code int}
	 * cannot be parsed
	 */
	public static int parseInt(Object string, int radix, int defaultValue) {
		if(string == null) {
			return defaultValue;
		}

		try {
			// Overflow past the int range, e.g. "2147483648", yields defaultValue rather than a
			// wrapped value.
			return Integer.parseInt(String.valueOf(string), radix);
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Parses a {@code long} from {@code string}. If the specified string is {@code null} or if it
	 * cannot be parsed into a {@code long}, this method returns {@code defaultValue}. This method
	 * uses base 10.
	 *
	 * @param string the specified string
	 * @param defaultValue the default value to return in case a {@code long} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code long} from the specified string or {@code defaultValue} if a {@code long}
	 * cannot be parsed
	 */
	public static long parseLong(Object string, long defaultValue) {
		return parseLong(string, 10, defaultValue);
	}

	/**
	 * Parses a {@code long} from {@code string}. If the specified string cannot be parsed into a
	 * {@code long}, this method returns {@code defaultValue}.
	 *
	 * @param string the specified string
	 * @param radix the radix to use to parse {@code string}
	 * @param defaultValue the default value to return in case a {@code long} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code long} from the specified string or {@code defaultValue} if a {@code long}
	 * cannot be parsed
	 */
	public static long parseLong(Object string, int radix, long defaultValue) {
		// There is no null check, but a null argument becomes "null", fails to parse and still
		// yields defaultValue.
		try {
			return Long.parseLong(String.valueOf(string), radix);
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * Parses a {@code short} from {@code string}. If the specified string cannot be parsed into a
	 * {@code short}, this method returns {@code defaultValue}. This method uses base 10.
	 *
	 * @param string the specified string
	 * @param defaultValue the default value to return in case a {@code short} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code short} from the specified string or {@code defaultValue} if a {@code short}
	 * cannot be parsed
	 */
	public static short parseShort(Object string, short defaultValue) {
		return parseShort(string, 10, defaultValue);
	}

	/**
	 * Parses a {@code short} from {@code string}. If the specified string cannot be parsed into a
	 * {@code short}, this method returns {@code defaultValue}.
	 *
	 * @param string the specified string
	 * @param radix the radix to use to parse {@code string}
	 * @param defaultValue the default value to return in case a {@code short} cannot be parsed from
	 * {@code string}
	 *
	 * @return a {@code short} from the specified string or {@code defaultValue} if a {@code short}
	 * cannot be parsed
	 */
	public static short parseShort(Object string, int radix, short defaultValue) {
		// The same applies to null here: it becomes "null" and yields defaultValue.
		try {
			return Short.parseShort(String.valueOf(string), radix);
		} catch(NumberFormatException e) {
			return defaultValue;
		}
	}

	public static boolean isDigit(char character) {
		return parseDigit(character) != -1;
	}

	public static int parseDigit(char character) {
		// Only ASCII '0' to '9' count, so '7' gives 7 and other Unicode digits give -1.
		return character >= '0' && character <= '9' ? character - '0' : -1;
	}

	public static int compare(Number number1, Number number2) {
		// TRLNumber values are turned into BigDecimal first, so they take the exact comparison
		// paths below.
		if(number1 instanceof TRLNumber) {
			number1 = ((TRLNumber<?>) number1).bigDecimalValue();
		}

		if(number2 instanceof TRLNumber) {
			number2 = ((TRLNumber<?>) number2).bigDecimalValue();
		}

		//CHECKSTYLE:OFF
		if(number1 instanceof BigInteger) {
			if(number2 instanceof BigInteger) {
				return ((BigInteger) number1).compareTo((BigInteger) number2);
			}
			if(number2 instanceof BigDecimal) {
				return new BigDecimal((BigInteger) number1).compareTo((BigDecimal) number2);
			}
			// The other operand goes through doubleValue(), so a long above 2^53 is rounded before
			// comparing. A NaN or infinite value makes BigDecimal.valueOf throw
			// NumberFormatException.
			return new BigDecimal((BigInteger) number1).compareTo(BigDecimal.valueOf(
					number2.doubleValue()
			));
		}

		if(number2 instanceof BigInteger) {
			if(number1 instanceof BigDecimal) {
				return ((BigDecimal) number1).compareTo(new BigDecimal((BigInteger) number2));
			}
			// The same double widening applies here, with the same rounding and NaN behaviour.
			return BigDecimal.valueOf(number1.doubleValue()).compareTo(
					new BigDecimal((BigInteger) number2)
			);
		}

		if(number1 instanceof BigDecimal) {
			if(number2 instanceof BigDecimal) {
				// BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare equal.
				return ((BigDecimal) number1).compareTo((BigDecimal) number2);
			}
			return ((BigDecimal) number1).compareTo(BigDecimal.valueOf(number2.doubleValue()));
		}

		if(number2 instanceof BigDecimal) {
			return BigDecimal.valueOf(number1.doubleValue()).compareTo((BigDecimal) number2);
		}

		// Double.compare orders -0.0 below 0.0 and NaN above every other value, including positive
		// infinity.
		return Double.compare(number1.doubleValue(), number2.doubleValue());
		//CHECKSTYLE:ON
	}

	/**
	 * Returns -1, 0 or 1 as a double, or NaN for a NaN primitive. TRLNumber is not converted here,
	 * so it goes through doubleValue().
	 */
	public static double signum(Number number) {
		if(number instanceof BigInteger) {
			return ((BigInteger) number).signum();
		}
		if(number instanceof BigDecimal) {
			return ((BigDecimal) number).signum();
		}
		return Math.signum(number.doubleValue());
	}

	public static int length(byte number) {
		// Counts the characters of the decimal text, including a minus sign, so -5 gives 2.
		return Byte.toString(number).length();
	}

	public static int length(double number) {
		// Counts the Double.toString output, so 100.0 ("100.0") and 1.0E7 ("1.0E7") both give 5.
		return Double.toString(number).length();
	}

	public static int length(float number) {
		return Float.toString(number).length();
	}

	public static int length(int number) {
		return Integer.toString(number).length();
	}

	public static int length(long number) {
		return Long.toString(number).length();
	}

	public static int length(short number) {
		return Short.toString(number).length();
	}

	/**
	 * Checks if a {@code string} can be parsed as a signed decimal {@code byte}.
	 *
	 * @param string the string
	 *
	 * @return whether {@code string} is a valid byte or not
	 */
	public static boolean isByte(Object string) {
		//CHECKSTYLE:OFF
		try {
			// A null argument becomes "null" and fails. Only base 10 is accepted, and values
			// outside -128 to 127 fail.
			Byte.parseByte(String.valueOf(string));
			return true;
		} catch(NumberFormatException ex) {
			return false;
		}
		//CHECKSTYLE:ON
	}

	/**
	 * Checks if a {@code string} can be parsed as a signed decimal {@code double}.
	 *
	 * @param string the string
	 *
	 * @return whether {@code string} is a valid double or not
	 */
	public static boolean isDouble(Object string) {
		//CHECKSTYLE:OFF
		try {
			// As with parseDouble, "NaN" and "Infinity" count as valid.
			Double.parseDouble(String.valueOf(string));
			return true;
		} catch(NumberFormatException ex) {
			return false;
		}
		//CHECKSTYLE:ON
	}

	/**
	 * Checks if a {@code string} can be parsed as a signed decimal {@code float}.
	 *
	 * @param string the string
	 *
	 * @return whether {@code string} is a valid float or not
	 */
	public static boolean isFloat(Object string) {
		//CHECKSTYLE:OFF
		try {
			Float.parseFloat(String.valueOf(string));
			return true;
		} catch(NumberFormatException ex) {
			return false;
		}
		//CHECKSTYLE:ON
	}

	/**
	 * Checks if a {@code string} can be parsed as a signed decimal {@code int}.
	 *
	 * @param string the string
	 *
	 * @return whether {@code string} is a valid integer or not
	 */
	public static boolean isInteger(Object string) {
		//CHECKSTYLE:OFF
		try {
			// "2147483648" fails because it overflows int, while a leading "+" as in "+5" is
			// accepted.
			Integer.parseInt(String.valueOf(string));
			return true;
		} catch(NumberFormatException ex) {
			return false;
		}
		//CHECKSTYLE:ON
	}

	/**
	 * Checks if a {@code string} can be parsed as a signed decimal {@code long}.
	 *
	 * @param string the string
	 *
	 * @return whether {@code string} is a valid long or not
	 */
	public static boolean isLong(Object string) {
		//CHECKSTYLE:OFF
		try {
			Long.parseLong(String.valueOf(string));
			return true;
		} catch(NumberFormatException ex) {
			return false;
		}
		//CHECKSTYLE:ON
	}

	/**
	 * Checks if a {@code string} can be parsed as a signed decimal {@code short}.
	 *
	 * @param string the string
	 *
	 * @return whether {@code string} is a valid short or not
	 */
	public static boolean isShort(Object string) {
		//CHECKSTYLE:OFF
		try {
			Short.parseShort(String.valueOf(string));
			return true;
		} catch(NumberFormatException ex) {
			return false;
		}
		//CHECKSTYLE:ON
	}
}
