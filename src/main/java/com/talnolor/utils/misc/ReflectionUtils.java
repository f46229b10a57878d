package com.talnolor.utils.misc;

import com.talnolor.utils.collection.TRLList;
import com.talnolor.utils.throwable.ThrowableHandling;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reflection and call stack utility methods.
 */
@SuppressWarnings("unused")
public final class ReflectionUtils {
	private ReflectionUtils() {}

	/**
	 * Retrieves the public static final constants in {@code clazz} that inherit {@code type} into
	 * a {@link TRLList}. Private and protected constants are not included.
	 *
	 * @param clazz the class
	 * @param type the class from which all constants returned must inherit
	 * @param <E> the type of the list to return and class values to get
	 *
	 * @return the constants inside {@code clazz} in a {@link TRLList}
	 */
	public static <E> TRLList<E> getPublicStaticConstants(Class<?> clazz, Class<E> type) {
		return getPublicStaticConstants(clazz, type, false);
	}

	/**
	 * Retrieves the public static final constants in {@code clazz} that inherit {@code type} into
	 * a {@link TRLList}; optionally only retrieves the constants whose names are in all-caps.
	 * Private and protected constants are not included.
	 *
	 * @param clazz the class
	 * @param type the class from which all constants returned must inherit
	 * @param mustBeCapitalized whether {@code clazz}'s constants' names must be in all-caps
	 * @param <E> the type of the list to return and class values to get
	 *
	 * @return the constants inside {@code clazz} in a {@link TRLList}
	 */
	public static <E> TRLList<E> getPublicStaticConstants(
			Class<?> clazz, Class<E> type, boolean mustBeCapitalized
	) {
		final TRLList<E> constants = new TRLList<>();

		try {
			// Only fields declared by clazz itself are read, not inherited ones. getDeclaredFields
			// returns them in no specified order, so the list order is unspecified too.
			for(final Field field : clazz.getDeclaredFields()) {
				// The match uses the field's declared type, so a primitive int field does not
				// match Integer.class. Reading with a null instance works because only static
				// fields reach the get.
				if(Modifier.isPublic(field.getModifiers()) &&
						Modifier.isStatic(field.getModifiers()) &&
						Modifier.isFinal(field.getModifiers()) &&
						type.isAssignableFrom(field.getType()) &&
						(!mustBeCapitalized || StringUtils.isUpperCase(field.getName()))) {
					//noinspection unchecked
					constants.add((E) field.get(null));
				}
			}
		} catch(IllegalAccessException ex) {
			// If the handler returns, the constants collected before the failure are still
			// returned.
			ThrowableHandling.handle(ex);
		}

		return constants;
	}

	/**
	 * Returns the {@link Class} object for the class that called the method that called this
	 * method.
	 *
	 * @return the {@link Class} object for the class that called the method that called this method
	 *
	 * @throws ClassNotFoundException if a caller's class was not found
	 */
	public static Class<?> getCallerClass() throws ClassNotFoundException {
		// Class.forName(String) loads through the class loader of ReflectionUtils, which may
		// differ from the caller's.
		return Class.forName(getCallerStackTraceElement().getClassName());
	}

	/**
	 * Returns the element relating to the caller in the stacktrace.
	 *
	 * @return the element relating to the caller in the stacktrace
	 */
	public static StackTraceElement getCallerStackTraceElement() {
		// 1 skips the method that called this method and gives its caller.
		return getCallerStackTraceElement(1);
	}

	/**
	 * Returns the stack trace element pointing to a caller the specified amount of times up through
	 * the call stack, starting with the method that called this method's stack trace element as 0.
	 *
	 * @param fromCaller the amount of times to traverse upwards to the caller, starting with the
	 * method that called this method's stack trace element as 0
	 *
	 * @return the stack trace element pointing to a caller within the call stack
	 */
	public static StackTraceElement getCallerStackTraceElement(int fromCaller) {
		// Thread.getStackTrace lists the most recent frame first: its own, then this class's
		// frames, then the method that called into this class, which is 0.
		final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		int caller = 1;

		while(stackTrace[caller].getClassName().equals(ReflectionUtils.class.getName())) {
			caller++;
		}

		return stackTrace[caller + fromCaller];
	}

	/**
	 * Returns the name of the class that called the method that called this method.
	 *
	 * @return the name of the class that called the method that called this method
	 */
	public static String getCallerClassName() {
		return getCallerStackTraceElement().getClassName();
	}

	/**
	 * Returns the method that called the method that called this method.
	 *
	 * @return the method that called the method that called this method
	 */
	public static String getCallerMethod() {
		return getCallerStackTraceElement().getMethodName();
	}

	/**
	 * Returns the file name of the class that called the method that called this method.
	 *
	 * @return the file name of the class that called the method that called this method
	 */
	public static String getCallerFileName() {
		return getCallerStackTraceElement().getFileName();
	}

	/**
	 * Returns the line number at which the method that called the method that called this method
	 * called.
	 *
	 * @return the line number at which the method that called the method that called this method
	 * called
	 */
	public static int getCallerLineNumber() {
		return getCallerStackTraceElement().getLineNumber();
	}

	/**
	 * Returns {@code true} if the method that called the method that called this method is a native
	 * method.
	 *
	 * @return {@code true} if the method that called the method that called this method is a native
	 * method, {@code false} otherwise
	 */
	public static boolean isCallerNative() {
		return getCallerStackTraceElement().isNativeMethod();
	}
}
