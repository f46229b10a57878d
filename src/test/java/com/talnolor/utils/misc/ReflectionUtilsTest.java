/*
 * Tests ReflectionUtils lookups of public static final fields of a given type, and of the class,
 * file and stack frame of the code that called the method asking.
 */
package com.talnolor.utils.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class ReflectionUtilsTest {
	/**
	 * Only MAX_COUNT and minCount are public static final Integers; variable is not final,
	 * instance not static, HIDDEN private and NAME a String, so none of those are returned.
	 */
	public static class Constants {
		public static final Integer MAX_COUNT = 3;
		public static final Integer minCount = 1;
		public static final String NAME = "n";
		public static Integer variable = 5;
		public final Integer instance = 6;
		private static final Integer HIDDEN = 4;
	}

	static class Callee {
		StackTraceElement[] y() throws ClassNotFoundException {
			// y is called from the lambda in the test class, so its caller class is
			// ReflectionUtilsTest, not Callee.
			assertSame(ReflectionUtilsTest.class, ReflectionUtils.getCallerClass());
			assertEquals(
					ReflectionUtilsTest.class.getName(), ReflectionUtils.getCallerClassName()
			);
			assertEquals("ReflectionUtilsTest.java", ReflectionUtils.getCallerFileName());
			// The test expects index 0 to give y's own frame and the form without an argument to
			// give the frame of y's caller.
			return new StackTraceElement[] {
					ReflectionUtils.getCallerStackTraceElement(0),
					ReflectionUtils.getCallerStackTraceElement()
			};
		}
	}

	@Test
	void publicStaticConstantsOfATypeAllOrUpperCase() {
		assertEquals(
				new HashSet<>(Arrays.asList(3, 1)),
				new HashSet<>(
						ReflectionUtils.getPublicStaticConstants(Constants.class, Integer.class)
				)
		);
		// With the flag set, only all-upper-case names such as MAX_COUNT are kept, so minCount
		// drops out.
		assertEquals(
				Arrays.asList(3),
				ReflectionUtils.getPublicStaticConstants(Constants.class, Integer.class, true)
		);
	}

	@Test
	void callerIsTheMethodThatCalledTheCaller() throws Exception {
		final StackTraceElement[][] frames = new StackTraceElement[1][];
		final Runnable lambda = () -> {
			try {
				frames[0] = new Callee().y();
			} catch(ClassNotFoundException ex) {
				throw new IllegalStateException(ex);
			}
		};

		// The lambda's body calls y, so the second recorded frame is the lambda's method in this
		// test class.
		lambda.run();

		assertEquals("y", frames[0][0].getMethodName());
		assertEquals(Callee.class.getName(), frames[0][0].getClassName());
		assertEquals(ReflectionUtilsTest.class.getName(), frames[0][1].getClassName());
		assertEquals(
				"lambda$callerIsTheMethodThatCalledTheCaller$0",
				frames[0][1].getMethodName()
		);
	}
}
