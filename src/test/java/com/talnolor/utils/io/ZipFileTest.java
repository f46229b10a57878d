/*
 * Tests ZipFile against files written into a JUnit temporary directory. Helpers write files whose
 * content is their own relative name, list the regular files under a root as sorted relative
 * paths, and fill a fresh archive with given files before listing it through the archive's root
 * path. The tests check how entries are named when files are added one by one or as a directory
 * tree, and that extraction copies the whole archive, one directory or a single file under a new
 * name.
 */
package com.talnolor.utils.io;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipFileTest {
	@TempDir
	Path directory;

	/**
	 * Each file holds its own relative name as UTF-8, so reading a copy back shows which source it
	 * came from.
	 */
	private Path write(String name) throws IOException {
		final Path file = directory.resolve(name);
		Files.createDirectories(file.getParent());
		return Files.write(file, name.getBytes(StandardCharsets.UTF_8));
	}

	private static List<String> files(Path root) throws IOException {
		try(Stream<Path> paths = Files.walk(root)) {
			return paths.filter(Files::isRegularFile).map(path -> root.relativize(path).toString())
					.sorted().collect(Collectors.toList());
		}
	}

	private List<String> entries(String name, Path... files) throws IOException {
		try(ZipFile zip = new ZipFile(directory.resolve(name))) {
			zip.addEntries(files);
			// Walking the "/" entry path lists the archive's contents relative to its root.
			return files(zip.getEntryAsPath("/"));
		}
	}

	@Test
	void addEntriesNamesEntriesBelowTheSharedParent() throws IOException {
		final Path x = write("w/in/a/b/x.txt");
		final Path y = write("w/in/a/c/y.txt");
		// The first archive gets the same files as paths relative to the working directory, and
		// must name its entries the same way as the absolute paths do.
		final Path here = Paths.get("").toAbsolutePath();
		// x and y share the parent w/in/a, so only the part below it becomes each entry name.
		final List<String> expected = Arrays.asList("b/x.txt", "c/y.txt");

		assertEquals(expected, entries("relative.zip", here.relativize(x), here.relativize(y)));
		assertEquals(expected, entries("absolute.zip", x, y));
		// A single file's shared parent is its own folder, which leaves just the file name.
		assertEquals(Arrays.asList("single.txt"), entries("single.zip", write("w/single.txt")));
	}

	@Test
	void addAllThenExtractEverythingADirectoryOrAFile() throws IOException {
		write("source/a/b/x.txt");
		write("source/top.txt");
		final Path out = directory.resolve("out");
		Files.createDirectories(out);

		try(ZipFile zip = new ZipFile(directory.resolve("all.zip"))) {
			zip.addAll(directory.resolve("source"));
			zip.extractAll(directory.resolve("all"));
			// The directory /a/b keeps its full path below out, so it lands as a/b/x.txt.
			zip.extract("/a/b", out);
			// A file entry extracted to a file path is written under that new name.
			zip.extract("top.txt", out.resolve("copy.txt"));
		}

		assertEquals(Arrays.asList("a/b/x.txt", "top.txt"), files(directory.resolve("all")));
		assertEquals(Arrays.asList("a/b/x.txt", "copy.txt"), files(out));
		assertEquals("source/a/b/x.txt", new String(
				Files.readAllBytes(out.resolve("a/b/x.txt")), StandardCharsets.UTF_8
		));
	}
}
