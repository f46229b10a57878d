package com.talnolor.utils.misc;

import com.talnolor.utils.collection.ArrayUtils;
import com.talnolor.utils.io.IOUtils;
import com.talnolor.utils.logging.Logging;
import com.talnolor.utils.platform.InvalidOSException;
import com.talnolor.utils.platform.OS;
import com.talnolor.utils.platform.Platform;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collection;

/**
 * The purpose of this class is to make common assertions much easier to perform by
 * automatically throwing the appropriate exceptions with a customizable error handler, thus
 * streamlining the codebase.
 * <p>
 * Here is an example of what a constructor might look like if these assertions were not used
 * (note that the specification was not followed to reduce the lines of code):
 * <pre>{@code
 * public Customer(Country country, Parameters parameters) {
 *     if(country == null) {
 *         throw new NullPointerException("Country must not be null");
 *     }
 *     countryName = country.getName();
 *     if(countryName.isEmpty()) {
 *         throw new IllegalArgumentException("Country's name must not be empty");
 *     }
 *     if(!isUpperCase(countryName)) {
 *         throw new IllegalArgumentException("Country's name must be uppercase");
 *     }
 *     age = parameters.getInteger("age", -1);
 *     if(age < 18) {
 *         throw new IllegalArgumentException(
 *             "Customer's age must be at least 18 (int parameter \"age\")"
 *         );
 *     }
 *     if(age > 120) {
 *         throw new IllegalArgumentException(
 *             "Customer's age must not exceed 120 (int parameter \"age\")"
 *         );
 *     }
 * }
 * }</pre>
 *
 * Here is the same example, except all that boilerplate vanishes when assertions are used:
 * <pre>{@code
 * public Customer(Country country, Parameters parameters) {
 *     Assertions.nonNull(country, "country");
 *     countryName = country.getName();
 *     Assertions.nonEmpty(countryName, "Country's name");
 *     Assertions.equals(countryName, "Country's name", StringUtils.upperCase(countryName));
 *     age = parameters.getInteger("age", -1);
 *     Assertions.minValue(age, "Customer's age (int parameter \"age\")", 18);
 *     Assertions.maxValue(age, "Customer's age (int parameter \"age\")", 120);
 * }
 * }</pre>
 *
 * And if a different exception should thrown for other assertions,
 * {@link #setErrorHandler(AssertionErrorHandler)} can be called so that when subsequent assertions
 * fail, the exceptions thrown by the assertions are passed as arguments to the handler.
 */
@SuppressWarnings("unused")
public final class Assertions {
	/**
	 * Throws the assertion error as an exception. Used by default.
	 */
	public static final AssertionErrorHandler THROW_EXCEPTION = exception -> {
		// The default handler rethrows the exception unchanged, so every failed assertion ends the
		// calling method with that exception.
		throw exception;
	};

	/**
	 * Logs the assertion error message as a fatal error and exits.
	 */
	public static final AssertionErrorHandler PRINT_MESSAGE = exception -> {
		// Only the message is logged, not the stack trace. The process then exits with status 1,
		// so an assertion using this handler never returns after a failure.
		Logging.getLogger().fatalError(exception.getMessage());
		System.exit(1);
	};

	/**
	 * Arguments are the first object's name, then the expected object2, then the actual object1.
	 * For example, equals("abc", "Code", "ABC") reports "Code must be equal to ABC: abc".
	 */
	public static final String EQUALS_MESSAGE = "%s must be equal to %s: %s";

	public static final String EQUAL_LENGTH_MESSAGE = "%s and %s must have equal lengths";

	public static final String EVEN_LENGTH_MESSAGE = "%s must have an even length";

	public static final String TYPE_PATTERN_MESSAGE =
			"%s must follow the following type pattern: [%s, ...]";

	public static final String MIN_LENGTH_MESSAGE = "%s must have a length of at least %s";

	public static final String MIN_VALUE_MESSAGE = "%s must be at least %s";

	public static final String MAX_VALUE_MESSAGE = "%s must not exceed %s";

	public static final String NON_NULL_MESSAGE = "%s must not be null";

	public static final String NON_EMPTY_MESSAGE = "%s must not be empty";

	/**
	 * Used by larger and smaller with both names and then the first number's value, e.g. "count
	 * must be larger than limit (value: 3)".
	 */
	public static final String LARGER_MESSAGE = "%s must be larger than %s (value: %s)";

	public static final String SMALLER_MESSAGE = "%s must be smaller than %s (value: %s)";

	public static final String POSITIVE_MESSAGE = "%s must be positive";

	public static final String NEGATIVE_MESSAGE = "%s must be negative";

	public static final String VALID_INTEGER_MESSAGE = "%s must be a valid integer";

	public static final String OS_MESSAGE = "OS (%s) must be one of the following: %s";

	public static final String INDEX_IN_STRING_MESSAGE =
			"%s must be an index pointing to a character inside %s";

	public static final String CONTAINS_MESSAGE = "%s must contain %s";

	public static final String VALID_PATH_MESSAGE = "\"%s\" is not a valid path";

	public static final String FILE_EXISTS_MESSAGE = "\"%s\" does not exist";

	public static final String FILE_MESSAGE = "\"%s\" is a directory";

	public static final String DIRECTORY_MESSAGE = "\"%s\" is not a directory";

	public static final String VALID_URL_MESSAGE = "Invalid URL: %s";

	/**
	 * One handler serves every caller in the process, so replacing it changes how all later
	 * assertions fail in every class.
	 */
	private static AssertionErrorHandler handler = THROW_EXCEPTION;

	private Assertions() {}

	/**
	 * Tests if {@code object1} is equal to {@code object2}. Does not throw an error if both objects
	 * are {@code null}.
	 *
	 * @param object1 the first object
	 * @param object1Name the name of the first object
	 * @param object2 the second object
	 */
	public static void equals(Object object1, String object1Name, Object object2) {
		// Two nulls pass, and a null first object with a non-null second one fails. Otherwise
		// equality is decided by object1's own equals method.
		if(object1 == null) {
			if(object2 == null) {
				return;
			}
		} else if(object1.equals(object2)) {
			return;
		}

		throwException(EQUALS_MESSAGE, object1Name, object2, object1);
	}

	/**
	 * Tests if {@code array1} has the same length as {@code array2}.
	 *
	 * @param array1 the first array
	 * @param array1Name the name of the first array
	 * @param array2 the second array
	 * @param array2Name the name of the second array
	 */
	public static void equalLength(
			Object[] array1, String array1Name, Object[] array2, String array2Name
	) {
		// Only lengths are compared, not contents. A null array raises NullPointerException from
		// this line instead of going through the handler.
		if(array1.length != array2.length) {
			throwException(EQUAL_LENGTH_MESSAGE, array1Name, array2Name);
		}
	}

	/**
	 * Tests if {@code collection1} has the same length as {@code collection2}.
	 *
	 * @param collection1 the first collection
	 * @param collection1Name the name of the first collection
	 * @param collection2 the second collection
	 * @param collection2Name the name of the second collection
	 */
	public static void equalLength(
			Collection<?> collection1, String collection1Name,
			Collection<?> collection2, String collection2Name
	) {
		if(collection1.size() != collection2.size()) {
			throwException(EQUAL_LENGTH_MESSAGE, collection1Name, collection2Name);
		}
	}

	/**
	 * Tests if {@code array} has an even length, or in other words, contains
	 * an even number of elements.
	 *
	 * @param array the array
	 * @param arrayName the name of the array
	 */
	public static void evenLength(Object[] array, String arrayName) {
		// An empty array passes, since 0 is even.
		if(array.length % 2 != 0) {
			throwException(EVEN_LENGTH_MESSAGE, arrayName);
		}
	}

	/**
	 * Tests if {@code collection} has an even length, or in other words, contains
	 * an even number of elements.
	 *
	 * @param collection the collection
	 * @param collectionName the name of the collection
	 */
	public static void evenLength(Collection<?> collection, String collectionName) {
		if(collection.size() % 2 != 0) {
			throwException(EVEN_LENGTH_MESSAGE, collectionName);
		}
	}

	/**
	 * Tests if the elements in {@code array} follow a certain type pattern. A valid
	 * example of a type pattern would be {@code String.class, Double.class, Double.class}.
	 * Please note that {@code null} elements are allowed.
	 *
	 * @param array the array
	 * @param arrayName the name of the array
	 * @param typePattern the type pattern
	 */
	public static void typePattern(Object[] array, String arrayName, Class<?>... typePattern) {
		// An empty array passes whatever the pattern, even an empty one.
		if(array.length <= 0) {
			return;
		}

		boolean invalid = false;

		// The array length must be a whole multiple of the pattern length. With [String, Double,
		// Double], lengths 3 and 6 can pass, while length 4 fails at once. A non-empty array with
		// an empty pattern makes this modulo throw ArithmeticException.
		if(array.length % typePattern.length == 0) {
			for(int i = 0; i < array.length; i++) {
				// Element i is checked against pattern entry i % pattern length, so index 4 in the
				// example is matched against Double. Null elements are skipped, and subclasses of
				// a pattern type are accepted.
				if(array[i] != null && !typePattern[i % typePattern.length].isAssignableFrom(
						array[i].getClass()
				)) {
					invalid = true;
					break;
				}
			}
		} else {
			invalid = true;
		}

		if(invalid) {
			// The message lists the simple names, e.g. "[String, Double, Double, ...]".
			throwException(
					TYPE_PATTERN_MESSAGE,
					arrayName,
					ArrayUtils.join(
							ArrayUtils.map(new String[0], typePattern, Class::getSimpleName), ", "
					)
			);
		}
	}

	/**
	 * Tests if the length of {@code object} is greater than or equal to {@code minLength}.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 * @param minLength the minimum length
	 */
	public static void minLength(Object[] object, String objectName, int minLength) {
		// The bound is inclusive: a length equal to minLength passes.
		if(object.length < minLength) {
			throwException(MIN_LENGTH_MESSAGE, objectName, minLength);
		}
	}

	/**
	 * Tests if {@code value} is greater than or equal to the {@code minValue}.
	 *
	 * @param value the value
	 * @param valueName the name of the value
	 * @param minValue the minimum value
	 */
	public static void minValue(Number value, String valueName, Number minValue) {
		// NumberUtils.compare lets mixed types, such as an Integer and a BigDecimal, be compared
		// by value. A value equal to the bound passes, and the message reports the bound, not the
		// value.
		if(NumberUtils.compare(value, minValue) < 0) {
			throwException(MIN_VALUE_MESSAGE, valueName, minValue);
		}
	}

	/**
	 * Tests if {@code value} is less than or equal to the {@code maxValue}.
	 *
	 * @param value the value
	 * @param valueName the name of the value
	 * @param maxValue the maximum value
	 */
	public static void maxValue(Number value, String valueName, Number maxValue) {
		if(NumberUtils.compare(value, maxValue) > 0) {
			throwException(MAX_VALUE_MESSAGE, valueName, maxValue);
		}
	}

	/**
	 * Tests if {@code object} is non-null.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonNull(Object object, String objectName) {
		if(object == null) {
			// A null is reported as NullPointerException instead of IllegalArgumentException,
			// though it still goes through the handler.
			handler.handle(new NullPointerException(String.format(NON_NULL_MESSAGE, objectName)));
		}
	}

	/**
	 * Tests if {@code string} is not empty.
	 *
	 * @param string the string
	 * @param stringName the name of the string
	 */
	public static void nonEmpty(String string, String stringName) {
		// Only the empty string fails; a string of spaces passes. A null string raises
		// NullPointerException here.
		if(string.isEmpty()) {
			throwException(NON_EMPTY_MESSAGE, stringName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(Object[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(boolean[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(byte[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(char[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(double[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(float[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(int[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(long[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	/**
	 * Tests if {@code object} is not empty.
	 *
	 * @param object the object
	 * @param objectName the name of the object
	 */
	public static void nonEmpty(short[] object, String objectName) {
		if(object.length == 0) {
			throwException(NON_EMPTY_MESSAGE, objectName);
		}
	}

	public static void larger(Number number1, String number1Name, Number number2, String number2Name) {
		// The comparison is strict, so equal numbers fail.
		if(NumberUtils.compare(number1, number2) <= 0) {
			throwException(LARGER_MESSAGE, number1Name, number2Name, number1);
		}
	}

	public static void smaller(
			Number number1, String number1Name, Number number2, String number2Name
	) {
		// Also strict: equal numbers fail.
		if(NumberUtils.compare(number1, number2) >= 0) {
			throwException(SMALLER_MESSAGE, number1Name, number2Name, number1);
		}
	}

	/**
	 * isZeroPositive decides whether zero passes, and only one of the two checks applies for a
	 * given flag. For example, 0 with true passes, 0 with false fails, and -1 fails either way.
	 */
	public static void positive(Number number, String numberName, boolean isZeroPositive) {
		if(isZeroPositive && NumberUtils.signum(number) < 0) {
			throwException(POSITIVE_MESSAGE, numberName);
		}

		if(!isZeroPositive && NumberUtils.signum(number) <= 0) {
			throwException(POSITIVE_MESSAGE, numberName);
		}
	}

	/**
	 * This mirrors positive: isZeroNegative decides whether zero passes.
	 */
	public static void negative(Number number, String numberName, boolean isZeroNegative) {
		if(isZeroNegative && NumberUtils.signum(number) > 0) {
			throwException(NEGATIVE_MESSAGE, numberName);
		}

		if(!isZeroNegative && NumberUtils.signum(number) >= 0) {
			throwException(NEGATIVE_MESSAGE, numberName);
		}
	}

	/**
	 * Tests if {@code string} is a valid integer.
	 *
	 * @param string the string
	 * @param stringName the name of the string
	 */
	public static void validInteger(String string, String stringName) {
		// Parsing follows Integer.parseInt in base 10, so "3000000000" and "1.0" fail. A null
		// string also fails, because it becomes the text "null".
		if(!NumberUtils.isInteger(string)) {
			throwException(VALID_INTEGER_MESSAGE, stringName);
		}
	}

	/**
	 * Tests if the current OS is one of the OSs in {@code validOSs}.
	 *
	 * @param validOSs the valid OSs for your code
	 */
	public static void os(OS... validOSs) {
		// This check does not use the handler. It always throws InvalidOSException, listing the
		// accepted systems.
		if(!ArrayUtils.contains(validOSs, Platform.OS)) {
			throw new InvalidOSException(String.format(
					OS_MESSAGE, Platform.OS, Arrays.toString(validOSs)
			));
		}
	}

	/**
	 * Tests if {@code index} is an index pointing to a character in {@code string}.
	 *
	 * @param index the index
	 * @param indexName the name of the index
	 * @param string the string
	 * @param stringName the name of the string
	 */
	public static void indexInString(
			int index, String indexName, String string, String stringName
	) {
		// Valid indexes run from 0 to length - 1, so an empty string rejects every index. Like os,
		// this check bypasses the handler.
		if(index < 0 || index >= string.length()) {
			throw new StringIndexOutOfBoundsException(
					String.format(INDEX_IN_STRING_MESSAGE, indexName, stringName)
			);
		}
	}

	/**
	 * Tests if {@code array} contains the element {@code elementName}.
	 *
	 * @param array the array
	 * @param arrayName the name of the array
	 * @param elementName the name of the element
	 */
	public static void contains(
			Object[] array, String arrayName, Object element, String elementName
	) {
		if(!ArrayUtils.contains(array, element)) {
			throwException(CONTAINS_MESSAGE, arrayName, elementName);
		}
	}

	/**
	 * Tests if {@code collection} contains the element {@code elementName}.
	 *
	 * @param collection the collection
	 * @param collectionName the name of the collection
	 * @param elementName the name of the element
	 */
	public static void contains(
			Collection<?> collection, String collectionName, Object element, String elementName
	) {
		// Membership follows the collection's own contains, e.g. hashing for a HashSet.
		if(!collection.contains(element)) {
			throwException(CONTAINS_MESSAGE, collectionName, elementName);
		}
	}

	/**
	 * Checks if {@code path} is a valid path.
	 *
	 * @param path the path
	 *
	 * @see IOUtils#isValidPath
	 */
	public static void validPath(String path) {
		if(!IOUtils.isValidPath(path)) {
			throwException(VALID_PATH_MESSAGE, path);
		}
	}

	/**
	 * Checks if a file exists in {@code path}.
	 *
	 * @param path the path
	 */
	public static void fileExists(Path path) {
		// Files.exists follows symbolic links. It also returns false when existence cannot be
		// determined, such as on a permission error.
		if(!Files.exists(path)) {
			throwException(FILE_EXISTS_MESSAGE, path);
		}
	}

	/**
	 * Checks if {@code path} is a file.
	 *
	 * @param path the path
	 */
	public static void file(Path path) {
		// This fails for anything that is not a regular file, including a path that does not
		// exist.
		if(!Files.isRegularFile(path)) {
			throwException(FILE_MESSAGE, path);
		}
	}

	/**
	 * Checks if {@code path} is a directory.
	 *
	 * @param path the path
	 */
	public static void directory(Path path) {
		if(!Files.isDirectory(path)) {
			throwException(DIRECTORY_MESSAGE, path);
		}
	}

	/**
	 * Checks if {@code url} is a valid URL by using the {@link URL} constructor.
	 *
	 * @param url the URL
	 *
	 * @return the URL
	 */
	public static URL validURL(String url) {
		try {
			// Only the syntax and a known protocol are checked; constructing a URL opens no
			// connection.
			return new URL(url);
		}
		catch(MalformedURLException ex) {
			throwException(VALID_URL_MESSAGE, url);
		}

		// Reached only when the handler returns instead of throwing after a malformed URL, so
		// callers with such a handler must expect null.
		return null;
	}

	public static AssertionErrorHandler getErrorHandler() {
		return handler;
	}

	public static void setErrorHandler(AssertionErrorHandler handler) {
		// The new handler is checked with the current one before it replaces it.
		nonNull(handler, "handler");
		Assertions.handler = handler;
	}

	/**
	 * Every assertion except nonNull, os and indexInString fails through here with an
	 * IllegalArgumentException. Whether control returns to the caller depends entirely on the
	 * handler.
	 */
	private static void throwException(String message, Object... args) {
		handler.handle(new IllegalArgumentException(String.format(message, args)));
	}

	/**
	 * The handler receives the exception without it having been thrown. If an implementation
	 * returns normally, the failing assertion method returns too and its caller carries on.
	 */
	@FunctionalInterface
	public static interface AssertionErrorHandler {
		public void handle(RuntimeException exception);
	}
}
