/*
 * Walks through several library helpers in one run: it logs an array, shows a range check refusing
 * a value, writes a text file into a temporary directory, zips that file's folder and reopens the
 * archive to extract the entry and log its text and size.
 */
import com.talnolor.utils.io.ZipFile;
import com.talnolor.utils.logging.Logger;
import com.talnolor.utils.logging.Logging;
import com.talnolor.utils.misc.Assertions;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Logs, checks an argument, writes a zip file and reads an entry back.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		final Logger logger = Logging.getLogger();
		logger.info("Numbers: %s", logger.asString(new int[] {1, 2, 3}));

		try {
			// -1 is below the minimum 0, so the check fails here and the catch turns its
			// IllegalArgumentException into a warning instead of ending the program.
			Assertions.minValue(-1, "count", 0);
		} catch(IllegalArgumentException ex) {
			logger.warning("Refused: " + ex.getMessage());
		}

		final Path directory = Files.createTempDirectory("example");
		final Path file = directory.resolve("notes/hello.txt");
		Files.createDirectories(file.getParent());
		Files.write(file, "Hello, zip".getBytes(StandardCharsets.UTF_8));

		final Path zip = directory.resolve("example.zip");

		try(ZipFile zipFile = new ZipFile(zip, true)) {
			zipFile.addAll(directory.resolve("notes"));
		}

		try(ZipFile zipFile = new ZipFile(zip)) {
			final Path extracted = directory.resolve("hello-copy.txt");
			// Entries are named relative to the added folder, so the file is found as hello.txt
			// and not as notes/hello.txt.
			zipFile.extract("hello.txt", extracted);
			logger.info("Read back from %s: %s", zip.getFileName(),
					new String(Files.readAllBytes(extracted), StandardCharsets.UTF_8));
			logger.raw(Arrays.asList("hello.txt", Files.size(zipFile.getEntryAsPath("hello.txt"))));
		}
	}
}
