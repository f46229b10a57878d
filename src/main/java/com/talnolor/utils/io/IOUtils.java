package com.talnolor.utils.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Methods for working with files and paths.
 */
public final class IOUtils {
	private IOUtils() {}

	/**
	 * Creates the missing parent directories of {@code path} in the file system that
	 * {@code path} belongs to. Does nothing if {@code path} has no parent.
	 *
	 * @param path the path.
	 * @throws IOException if an I/O error occurs.
	 */
	public static void ensureParentExists(Path path) throws IOException {
		// A single-name relative path such as "x.txt" has no parent.
		final Path parent = path.getParent();

		if(parent != null) {
			// Existing directories are left alone; an existing non-directory at a parent path
			// throws.
			Files.createDirectories(parent);
		}
	}

	/**
	 * Checks if {@code path} is a valid path, which {@link Paths#get(String, String...)} accepts.
	 *
	 * @param path the path.
	 * @return {@code true} if {@code path} is a valid path.
	 */
	public static boolean isValidPath(String path) {
		try {
			// Checks against the default file system, so the answer can differ between systems,
			// e.g. "a\0b" is refused. Null throws NullPointerException, as it is not caught.
			Paths.get(path);
			return true;
		} catch(InvalidPathException ex) {
			return false;
		}
	}
}
