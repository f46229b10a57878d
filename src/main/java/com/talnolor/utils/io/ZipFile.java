package com.talnolor.utils.io;

import com.talnolor.utils.collection.ImmutableMap;
import com.talnolor.utils.collection.ImmutableSet;
import com.talnolor.utils.misc.Assertions;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Function;

/**
 * Wraps a Zip file and its file system.
 */
public class ZipFile implements Closeable {
	/**
	 * Environment map for the zip file system provider. It opens a new archive at a path that does
	 * not exist yet.
	 */
	private static final ImmutableMap<String, String> CREATE =
			new ImmutableMap<>(new ImmutableSet<>("create"), new ImmutableSet<>("true"));

	/**
	 * Environment map that opens an existing archive without creating one.
	 */
	private static final ImmutableMap<String, String> DONT_CREATE =
			new ImmutableMap<>(new ImmutableSet<>("create"), new ImmutableSet<>("false"));

	/**
	 * Package-private so other classes in this package can use the open file system directly.
	 */
	final FileSystem fs;

	private final Path path;
	private final URI uri;

	/**
	 * Constructs a new {@link ZipFile} from a supplied path.
	 * Does not delete the file if it already exists.
	 *
	 * @param path the path.
	 * @throws IOException if an I/O error occurs.
	 * @see Files#deleteIfExists(Path)
	 */
	public ZipFile(Path path) throws IOException {
		// Keeps an existing archive so new entries are added to it.
		this(path, false);
	}

	/**
	 * Constructs a new {@link ZipFile} from a supplied path.
	 *
	 * @param path the path.
	 * @param deleteIfExists whether to delete the file if it already exists.
	 * @throws IOException if an I/O error occurs.
	 * @see Files#deleteIfExists(Path)
	 */
	public ZipFile(Path path, boolean deleteIfExists) throws IOException {
		// Deletion must happen before the existence check below, so a deleted file is then created
		// fresh as an empty archive.
		if(deleteIfExists) {
			Files.deleteIfExists(path);
		}

		this.path = path;

		// The "jar:" scheme wrapped around the file URI selects the zip file system provider for
		// this archive.
		uri = URI.create("jar:" + path.toUri());
		// Asks for creation only when the file is missing, so an existing archive is opened as it
		// is.
		fs = FileSystems.newFileSystem(uri, Files.exists(path) ? DONT_CREATE : CREATE);
	}

	/**
	 * Closes this {@link ZipFile}'s {@link #fs FileSystem}.
	 *
	 * @throws IOException if an I/O error occurs.
	 */
	@Override
	public void close() throws IOException {
		// The zip file system writes pending entry changes to the archive when it is closed.
		// Entries added before this call may not be on disk until then.
		fs.close();
	}

	/**
	 * Returns the {@link Path} to this {@link ZipFile}.
	 *
	 * @return the {@link Path} to this {@link ZipFile}.
	 */
	public Path getPath() {
		return path;
	}

	/**
	 * Returns the {@link URI} of this {@link ZipFile}.
	 *
	 * @return the {@link URI} of this {@link ZipFile}.
	 */
	public URI getURI() {
		return uri;
	}

	/**
	 * Returns the {@link FileSystem} opened from this {@link ZipFile}.
	 *
	 * @return the {@link FileSystem} opened from this {@link ZipFile}.
	 */
	public FileSystem getFileSystem() {
		return fs;
	}

	/**
	 * Adds an entry to this {@link ZipFile}. Parent directories are inferred and created as needed.
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param file the file to add.
	 * @throws IOException if an I/O error occurs.
	 * @see IOUtils#ensureParentExists(Path)
	 */
	public void addEntry(Path file) throws IOException {
		// Uses only the last name element, so the entry lands at the archive root.
		addEntry(file, file.getFileName());
	}

	/**
	 * Adds an entry to this {@link ZipFile}. Parent directories are inferred and created as needed.
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param file the file to add.
	 * @param pathInZip the relative path that the file will have in this {@link ZipFile}.
	 * @throws IOException if an I/O error occurs.
	 * @see #addEntry(Path, String)
	 */
	public void addEntry(Path file, Path pathInZip) throws IOException {
		addEntry(file, pathInZip.toString());
	}

	/**
	 * Adds an entry to this {@link ZipFile}. Parent directories are inferred and created as needed.
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param file the file to add.
	 * @param pathInZip the relative path that the file will have in this {@link ZipFile}.
	 * @throws IOException if an I/O error occurs.
	 * @see IOUtils#ensureParentExists(Path)
	 */
	public void addEntry(Path file, String pathInZip) throws IOException {
		// Resolved against the zip file system, so the string names an entry rather than a file on
		// disk.
		final Path path = fs.getPath(pathInZip);

		// Copying into the zip file system fails if the entry's parent directory does not exist.
		IOUtils.ensureParentExists(path);
		// An entry already at this path is overwritten.
		Files.copy(file, path, StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Adds entries to this {@link ZipFile}. Parent directories are inferred and created as needed.
	 * Entry names are made relative to the leading path elements that the files share.
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param files the files to write.
	 * @throws IOException if an I/O error occurs.
	 */
	public void addEntries(Path... files) throws IOException {
		addEntries(true, files);
	}

	/**
	 * Adds entries to this {@link ZipFile}. Parent directories are inferred and created as needed.
	 * <p>
	 * If inferParentDirectories is {@code true}, entry names are made relative to the leading
	 * path elements that the files share. Otherwise, only the file names are used.
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param inferParentDirectories whether to infer a common parent directory for the files.
	 * @param files the files to write.
	 * @throws IOException if an I/O error occurs.
	 * @see #addEntries(Function, Path...)
	 */
	public void addEntries(boolean inferParentDirectories, Path... files) throws IOException {
		// Each pass compares name element i of every file with the element taken from the first
		// file. The loop stops at the first index where they differ or where a file has only its
		// own name left, so i ends as the number of leading directories that the files share.
		if(inferParentDirectories) {
			Path element = null;

			int i = 0;

			while (true) {
				element = null;

				for (Path file : files) {
					if (i >= file.getNameCount() - 1) {
						element = null;
						break;
					}

					if (element == null) {
						element = file.getName(i);
						continue;
					}

					if (!file.getName(i).equals(element)) {
						element = null;
						break;
					}
				}

				if (element == null) {
					break;
				}

				i++;
			}

			if (i == 0) {
				addEntries(false, files);
				return;
			}

			final int sharedNames = i;
			// Entry names are each file's name elements after the shared ones, so a root, as in
			// an absolute path, does not matter.
			addEntries(file -> file.subpath(sharedNames, file.getNameCount()).toString(), files);

			return;
		}

		// Only the bare file names are used. Files with the same name map to the same entry, and
		// the later one in the array replaces the earlier.
		addEntries(file -> file.getFileName().toString(), files);
	}

	/**
	 * Adds entries to this {@link ZipFile}. Parent directories are inferred and created as needed.
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param fileNameMapper the {@link Function} used to determine the relative path of the files
	 * in this {@link ZipFile}.
	 * @param files the files to write.
	 * @see #addEntry(Path, String)
	 */
	public void addEntries(Function<Path, String> fileNameMapper, Path... files) throws IOException {
		for (Path file : files) {
			// Entries are written in array order. When the mapper yields the same name twice, the
			// last file wins.
			addEntry(file, fileNameMapper.apply(file));
		}
	}

	/**
	 * Adds all of a directory's files to this {@link ZipFile}.
	 * <p>
	 * For example, if this {@link ZipFile} is empty and {@code /example/directory} contains the
	 * following files:
	 * <p>
	 * - file1<br>
	 * - directory1/file2
	 * <p>
	 * Then this {@link ZipFile} will contain the following entries:
	 * <p>
	 * - file1<br>
	 * - directory1/file2
	 * <p>
	 * Existing entries are replaced by the new entries.
	 *
	 * @param source the source directory.
	 * @throws IOException if an I/O error occurs.
	 * @see #addEntry(Path, String)
	 */
	public void addAll(Path source) throws IOException {
		// Precondition: source must be a directory.
		Assertions.directory(source);

		Files.walkFileTree(source, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attributes)
					throws IOException {
				// Only regular files are visited. Directories enter the archive only as parents of
				// files, so empty directories are not added.
				addEntry(file, source.relativize(file).toString());
				return FileVisitResult.CONTINUE;
			}
		});
	}

	/**
	 * Extracts an entry of this {@link ZipFile}.
	 * If this entry is a directory, all of its contents are recursively copied.
	 * <p>
	 * If this entry is a file, an existing file at the location is replaced.
	 *
	 * @param pathInZip the absolute or relative path of the entry to extract.
	 * @param location the location to which this entry is to be extracted.
	 * @throws IOException if an I/O error occurs.
	 */
	public void extract(Path pathInZip, Path location) throws IOException {
		extract(pathInZip.toString(), location);
	}

	/**
	 * Extracts an entry of this {@link ZipFile}.
	 * If this entry is a directory, all of its contents are recursively copied.
	 * <p>
	 * If this entry is a file, an existing file at the location is replaced.
	 *
	 * @param pathInZip the absolute or relative path of the entry to extract.
	 * @param location the location to which this entry is to be extracted.
	 * @throws IOException if an I/O error occurs.
	 */
	public void extract(String pathInZip, Path location) throws IOException {
		final Path path = fs.getPath(pathInZip);

		// A directory entry is copied recursively. Anything else is copied as a single file in the
		// last step.
		if(Files.isDirectory(path)) {
			Files.walkFileTree(path, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult preVisitDirectory(Path directory, BasicFileAttributes attribs)
						throws IOException {
					// The entry's full path inside the archive is appended to the location.
					// For example, extracting "/x" into "out" writes "out/x/...", not just the
					// contents of x.
					final Path target = resolveEntry(location, directory);

					if (!Files.exists(target)) {
						// The walk visits a directory before its children. createDirectories
						// also makes the starting directory's missing parents.
						Files.createDirectories(target);
					}

					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attribs)
						throws IOException {
					// Unlike the single-file branch, this copy does not replace existing files. It
					// throws if a file is already at the target.
					Files.copy(file, resolveEntry(location, file));
					return FileVisitResult.CONTINUE;
				}
			});

			return;
		}

		// Copies a single file entry to location and replaces any existing file there.
		Files.copy(path, location, StandardCopyOption.REPLACE_EXISTING);
	}

	private static Path resolveEntry(Path location, Path entry) throws IOException {
		// Both paths are normalized so that ".." segments are resolved before the prefix check.
		// For example, location "/out" and entry "/../etc" give "/etc", which does not start with
		// "/out", so an IOException is thrown.
		final Path base = location.toAbsolutePath().normalize();
		final Path target =
				Paths.get(location.toString(), entry.toString()).toAbsolutePath().normalize();

		if(!target.startsWith(base)) {
			throw new IOException("Entry is outside of the target directory: " + entry);
		}

		return target;
	}

	/**
	 * Extracts this {@link ZipFile} to a location.
	 *
	 * @param location the location to which this {@link ZipFile} is to be extracted.
	 * @throws IOException if an I/O error occurs.
	 */
	public void extractAll(Path location) throws IOException {
		Files.createDirectories(location);
		// "/" is the root of the zip file system, so the whole archive is extracted.
		extract("/", location);
	}

	/**
	 * Returns the {@link Path} of an absolute or relative entry in this {@link ZipFile}.
	 * This entry may not exist.
	 *
	 * @param path the absolute or relative path of the entry.
	 * @return the {@link Path} of the given entry in this {@link ZipFile}.
	 */
	public Path getEntryAsPath(String path) {
		return fs.getPath(path);
	}

	/**
	 * Returns the {@link Path} of an absolute or relative entry in this {@link ZipFile}.
	 * This entry may not exist.
	 *
	 * @param path the absolute or relative path of the entry.
	 * @return the {@link Path} of the given entry in this {@link ZipFile}.
	 */
	public Path getEntryAsPath(Path path) {
		// Goes through the string form, so a Path from any file system, including the default one,
		// is accepted.
		return fs.getPath(path.toString());
	}
}
