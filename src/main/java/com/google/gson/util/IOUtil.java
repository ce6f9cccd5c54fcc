/*
 * Static helpers that read whole files, streams or readers into strings, char arrays, line lists
 * or byte arrays, write them back out, and zip, unzip, split or delete files. File and InputStream
 * overloads wrap their argument and pass it to the Reader or stream overload, which reads in
 * chunks into buffers taken from ObjectFactory and hands them back in a finally block. File
 * overloads close what they open, while stream and reader overloads leave the caller's object
 * open. Checked IOExceptions are rethrown as RuntimeException. The class-load block builds the
 * shared cbufOfInt digit table that writeInt and writeLong index into.
 */
package com.google.gson.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class IOUtil {
	private static final String GZ = ".gz";
	private static final String ZIP = ".zip";

	private static final int BUFFER_SIZE = 1024;

	/**
	 * Written as-is for Integer.MIN_VALUE, whose negation overflows back to itself and so cannot
	 * be looked up in cbufOfInt.
	 */
	static final char[] _2147483648_CHAR_ARRAY = "-2147483648".toCharArray();

	/**
	 * Same role for Long.MIN_VALUE in writeLong.
	 */
	static final char[] _9223372036854775808_CHAR_ARRAY = "-9223372036854775808"
			.toCharArray();

	/**
	 * Largest value with an entry in cbufOfInt. Numbers whose magnitude is at or above it are
	 * formatted with String.valueOf instead.
	 */
	static final int maxCBufIntValue;
	static final char[][] cbufOfInt;

	static {
		// Integer division gives whole gigabytes of max heap, scaled by 100,000: a
		// 4,000,000,000-byte heap yields 400,000. If getMax reports -1 (undefined), this is
		// negative and gets clamped below.
		int temp = (int) (ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().getMax() / (1000 * 1000 * 1000) * (100 * 1000));

		// Guarantees at least 32768 cached numbers, even on small or undefined heaps.
		if (temp < 32768) {
			temp = 32768;
		}

		maxCBufIntValue = temp + 1;

		// One more than maxCBufIntValue, so indices 0 through maxCBufIntValue are all filled. With
		// temp 32768 that is 32770 arrays.
		int len = maxCBufIntValue + 1;

		cbufOfInt = new char[len][];

		for (int i = 0; i < len; i++) {
			cbufOfInt[i] = String.valueOf(i).toCharArray();
		}
	}

	private IOUtil() {
	}

	/**
	 * FileReader decodes with the platform default charset. The reader is closed in finally even
	 * when reading fails.
	 */
	public static String readString(final File file) {
		Reader reader = null;

		try {
			reader = new FileReader(file);

			return readString(reader);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} finally {
			close(reader);
		}
	}

	/**
	 * The InputStreamReader is not closed, so the caller's stream stays open.
	 */
	public static String readString(final InputStream is) {
		Reader reader = new InputStreamReader(is);

		try {
			return readString(reader);
		} finally {
		}
	}

	public static String readString(final Reader reader) {
		final char[] cbuf = ObjectFactory.createCharArrayBuffer();
		StringBuilder sb = null;
		int count = 0;

		try {
			count = reader.read(cbuf);

			// An empty first read returns directly. Otherwise the StringBuilder collects chunks
			// until the end of the stream.
			if (count == 0 || count == -1) {
				return "";
			}

			// Initial capacity of 16 * 1024 chars. The loop appends each chunk until read returns
			// 0 or -1.
			sb = ObjectFactory.createStringBuilder(16 * BUFFER_SIZE);

			sb.append(cbuf, 0, count);

			while ((count = reader.read(cbuf)) > 0) {
				sb.append(cbuf, 0, count);
			}

			return sb.toString();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			// Both pooled objects are returned whether the method returns or throws.
			ObjectFactory.recycle(cbuf);
			ObjectFactory.recycle(sb);
		}
	}

	public static char[] readChars(final File file) {
		Reader reader = null;

		try {
			reader = new FileReader(file);

			return readChars(reader);
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} finally {
			close(reader);
		}
	}

	public static char[] readChars(final InputStream is) {
		Reader reader = new InputStreamReader(is);

		try {
			return readChars(reader);
		} finally {
		}
	}

	public static char[] readChars(final Reader reader) {
		final char[] cbuf = ObjectFactory.createCharArrayBuffer();
		StringBuilder sb = null;
		int count = 0;

		try {
			count = reader.read(cbuf);

			if (count == 0 || count == -1) {
				return new char[] {};
			}

			sb = ObjectFactory.createStringBuilder(16 * BUFFER_SIZE);

			sb.append(cbuf, 0, count);

			while ((count = reader.read(cbuf)) > 0) {
				sb.append(cbuf, 0, count);
			}

			// Copies the builder into an array of exactly the text length, so no unused tail is
			// returned.
			final char[] str = new char[sb.length()];

			sb.getChars(0, sb.length(), str, 0);

			return str;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			ObjectFactory.recycle(cbuf);
			ObjectFactory.recycle(sb);
		}
	}

	/**
	 * Going through createInputStream means .gz and .zip files are decompressed before lines are
	 * split.
	 */
	public static List<String> readLines(final File file) {
		final InputStream is = createInputStream(file);

		try {
			return readLines(is);
		} finally {
			close(is);
		}
	}

	public static List<String> readLines(final InputStream is) {
		return readLines(new InputStreamReader(is));
	}

	public static List<String> readLines(final Reader reader) {
		List<String> lines = N.asList();
		// Reads with readLine, so line terminators are dropped. The buffered reader is recycled,
		// but the underlying reader is not closed.
		BufferedReader br = ObjectFactory.createBufferedReader(reader);

		try {
			for (String line = br.readLine(); line != null; line = br.readLine()) {
				lines.add(line);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			ObjectFactory.recycle(br);
		}

		return lines;
	}

	public static byte[] readBytes(final File file) {
		byte[] bytes = null;
		InputStream is = null;

		try {
			// Sized from the file length cast to int. If the stream ends early, the remaining
			// bytes stay zero.
			bytes = new byte[(int) file.length()];

			is = new FileInputStream(file);

			int offset = 0;
			int count = 0;

			// Loops because a single read may return fewer bytes than requested. It stops when the
			// array is full or at end of stream.
			while (offset < bytes.length
					&& (count = is.read(bytes, offset, bytes.length - offset)) != -1) {
				offset += count;
			}

			return bytes;
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			close(is);
		}
	}

	public static byte[] readBytes(final InputStream is) {
		final byte[] bytes = ObjectFactory.createByteArrayBuffer();
		ByteArrayOutputStream os = null;
		int count = 0;

		try {
			count = is.read(bytes);

			// Only -1 marks end of stream here. A first read of 0 falls through to the loop
			// below.
			if (count == -1) {
				return new byte[] {};
			}

			os = ObjectFactory.createByteArrayOutputStream(16 * BUFFER_SIZE);

			os.write(bytes, 0, count);

			// Stops on a read of 0 as well as -1.
			while ((count = is.read(bytes)) > 0) {
				os.write(bytes, 0, count);
			}

			return os.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			ObjectFactory.recycle(bytes);
			ObjectFactory.recycle(os);
		}
	}

	/**
	 * Example with maxCBufIntValue 32769: 123 writes cbufOfInt[123], -5 writes '-' then
	 * cbufOfInt[5], and 40000 or -40000 goes through String.valueOf.
	 */
	public static void writeInt(final Writer writer, final int i)
			throws IOException {
		if (i >= maxCBufIntValue || i < 0) {
			// Must be tested before negating, since -Integer.MIN_VALUE is still negative and would
			// index the table out of range.
			if (i == Integer.MIN_VALUE) {
				writer.write(_2147483648_CHAR_ARRAY);
				return;
			} else if (i >= maxCBufIntValue || -i >= maxCBufIntValue) {
				writer.write(String.valueOf(i));
				return;
			}

			writer.write('-');
			writer.write(cbufOfInt[-i]);
			return;
		}

		writer.write(cbufOfInt[i]);
	}

	public static void writeLong(final Writer writer, final long l)
			throws IOException {
		// Same scheme as writeInt. The int casts below only run when the magnitude is under
		// maxCBufIntValue, so they cannot truncate.
		if (l >= maxCBufIntValue || l < 0) {
			if (l == Long.MIN_VALUE) {
				writer.write(_9223372036854775808_CHAR_ARRAY);
				return;
			} else if (l >= maxCBufIntValue || -l >= maxCBufIntValue) {
				writer.write(String.valueOf(l));
				return;
			}

			writer.write('-');
			writer.write(cbufOfInt[(int) -l]);
			return;
		}

		writer.write(cbufOfInt[(int) l]);
	}

	/**
	 * Each writeString overload converts to a char array and uses the matching writeChars
	 * overload.
	 */
	public static void writeString(final String st, final File out) {
		writeChars(st.toCharArray(), out);
	}

	public static void writeString(final String st, final OutputStream out) {
		writeChars(st.toCharArray(), out);
	}

	public static void writeString(final String st, final Writer out) {
		writeChars(st.toCharArray(), out);
	}

	public static void writeChars(final char[] chars, final File out) {
		Writer writer = null;

		try {
			if (out.exists()) {
				out.createNewFile();
			}

			// FileWriter replaces any existing content and encodes with the default charset. The
			// writer is closed in finally.
			writer = new FileWriter(out);
			writeChars(chars, writer);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			close(writer);
		}
	}

	public static void writeChars(final char[] chars, final OutputStream out) {
		// The writer is not closed. The flush in writeChars pushes the encoded bytes into out,
		// which stays open.
		Writer writer = new OutputStreamWriter(out);

		try {
			writeChars(chars, writer);
		} finally {
		}
	}

	public static void writeChars(final char[] chars, final Writer out) {
		try {
			out.write(chars);
			// Flushes so buffered output reaches the target even when the caller never closes it.
			out.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void writeBytes(final byte[] bytes, final File out) {
		OutputStream os = null;

		try {
			if (out.exists()) {
				out.createNewFile();
			}

			// Replaces any existing file content. The stream is closed in finally.
			os = new FileOutputStream(out);
			writeBytes(bytes, os);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			close(os);
		}
	}

	public static void writeBytes(final byte[] bytes, final OutputStream out) {
		try {
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The supported compression format is GZIP/ZIP, ZIP operation supports only
	 * one entry inside.
	 */
	public static InputStream createInputStream(final File file) {
		// The file-name suffix checks are case-sensitive. Any other name returns the plain file
		// stream.
		InputStream is = null;

		try {
			is = new FileInputStream(file);

			if (file.getName().endsWith(GZ)) {
				is = new GZIPInputStream(is);
			} else if (file.getName().endsWith(ZIP)) {
				// Only the first entry returned by entries() is read.
				final ZipFile zf = new ZipFile(file);
				ZipEntry ze = zf.entries().nextElement();
				// ZipFile reads the file on its own, so the plain stream opened above is closed
				// here.
				close(is);
				is = new FilterInputStream(zf.getInputStream(ze)) {
					@Override
					public void close() throws IOException {
						try {
							super.close();
						} finally {
							zf.close();
						}
					}
				};
			}

			return is;
		} catch (IOException e) {
			// Closes whatever stream was opened before the failure, then rethrows.
			close(is);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each close overload ignores null and turns an IOException into a RuntimeException, so they
	 * can be called unconditionally from finally blocks.
	 */
	public static void close(final InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void close(final OutputStream os) {
		if (os != null) {
			try {
				os.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void close(final Reader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void close(final Writer write) {
		if (write != null) {
			try {
				write.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void close(final ZipFile zip) {
		if (zip != null) {
			try {
				zip.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static void zip(final File sourceFile, final File targetFile,
			final boolean deleteTargetFileIfExists) {
		// Without the flag an existing target is still overwritten, because FileOutputStream
		// truncates it.
		if (targetFile.exists() && deleteTargetFileIfExists) {
			targetFile.delete();
		}
		ZipOutputStream zos = null;

		try {
			zos = new ZipOutputStream(
					new FileOutputStream(targetFile));
			// The target is passed along so zipFile can skip it when it lies inside the source
			// directory.
			zipDir(sourceFile, zos, targetFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			close(zos);
		}
	}

	public static void unzip(final File sourceZipFile, final File targetFile) {
		ZipFile zip = null;
		OutputStream os = null;
		InputStream is = null;

		try {
			zip = new ZipFile(sourceZipFile);
			byte[] buf = new byte[BUFFER_SIZE];

			ZipEntry ze = null;
			int readLen = 0;

			for (Enumeration<? extends ZipEntry> entryEnum = zip.entries(); entryEnum
					.hasMoreElements();) {
				ze = entryEnum.nextElement();

				// Directory entries are skipped. getAbsolutePath creates the parent folders of
				// each file entry instead.
				if (ze.isDirectory()) {
					continue;
				}

				// Entries resolving outside targetFile make getAbsolutePath throw, which aborts
				// the whole unzip.
				os = new BufferedOutputStream(new FileOutputStream(
						getAbsolutePath(targetFile, ze.getName())));
				is = new BufferedInputStream(zip.getInputStream(ze));

				readLen = 0;

				while ((readLen = is.read(buf, 0, BUFFER_SIZE)) != -1) {
					os.write(buf, 0, readLen);
				}

				// Closed and nulled after each entry so the finally block does not close them a
				// second time.
				close(is);
				is = null;

				close(os);
				os = null;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			close(zip);
			close(is);
			close(os);
		}
	}

	public static void deleteDir(final File file) {
		// Children are deleted first, because File.delete fails on a non-empty directory.
		if (file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				deleteDir(new File(file, children[i]));
			}
		}

		file.delete();
	}

	public static void splitFile(final File file, final int lineNum) {
		InputStream is = createInputStream(file);
		BufferedReader br = ObjectFactory.createBufferedReader(is);
		BufferedWriter bw = null;
		int lineCounter = 0;

		try {
			for (String line = br.readLine(); line != null; line = br
					.readLine()) {
				if (lineCounter % lineNum == 0) {
					if (bw != null) {
						bw.flush();
						bw.close();
						ObjectFactory.recycle(bw);
						bw = null;
					}

					bw = ObjectFactory.createBufferedWriter(new FileWriter(new File(
							file.getAbsolutePath() + "_" + lineCounter / lineNum
									+ ".txt")));
				}

				bw.write(line);
				// Each line is followed by a carriage return only.
				bw.write((byte)'\r');
				lineCounter++;
			}

			if (bw != null) {
				bw.flush();
				bw.close();
				ObjectFactory.recycle(bw);
			}
		} catch (IOException e) {
			// On failure the open part file is closed, and any close error is attached as a
			// suppressed exception.
			if (bw != null) {
				try {
					bw.close();
				} catch (Exception suppressed) {
					e.addSuppressed(suppressed);
				}
			}

			throw new RuntimeException(e);
		} finally {
			close(is);
			ObjectFactory.recycle(br);
		}
	}

	private static void zipDir(final File sourceFile, final ZipOutputStream zos,
			final File zipFile) throws IOException, FileNotFoundException {
		// A single file becomes one entry named after the file. A directory contributes every file
		// below it, with paths relative to that directory.
		if (sourceFile.isFile()) {
			zipFile(sourceFile, null, zos, zipFile);
		} else {
			List<File> subFileList = getSubFiles(sourceFile, true);
			File subFile = null;

			for (int i = 0; i < subFileList.size(); i++) {
				subFile = subFileList.get(i);
				zipFile(subFile, sourceFile, zos, zipFile);
			}
		}
	}

	private static void zipFile(final File file, final File sourceDir,
			final ZipOutputStream zos, final File zipFile) throws IOException,
			FileNotFoundException {
		// Keeps the archive out of itself when the target lies inside the source tree.
		if (file.equals(zipFile)) {
			return;
		}

		byte[] buf = new byte[BUFFER_SIZE];
		InputStream is = null;
		String relativeFileName = null;

		if (sourceDir == null) {
			relativeFileName = file.getName();
		} else {
			relativeFileName = getRelativePath(sourceDir, file);
		}

		ZipEntry ze = new ZipEntry(relativeFileName);
		int readLen = 0;
		// The entry records the source file's length and last-modified time.
		ze.setSize(file.length());
		ze.setTime(file.lastModified());
		zos.putNextEntry(ze);
		is = new BufferedInputStream(new FileInputStream(file));

		try {
			while ((readLen = is.read(buf, 0, BUFFER_SIZE)) != -1) {
				zos.write(buf, 0, readLen);
			}
		} finally {
			close(is);
		}
	}

	private static List<File> getSubFiles(final File baseDir,
			boolean isRecersive) {
		List<File> result = new ArrayList<File>();
		// Collects regular files only, descending into every subdirectory. Directories themselves
		// are not listed.
		if (baseDir.isFile()) {
			result.add(baseDir);
		} else {
			File[] subFiles = baseDir.listFiles();
			for (int i = 0; i < subFiles.length; i++) {
				if (subFiles[i].isFile()) {
					result.add(subFiles[i]);
				}
				if (subFiles[i].isDirectory()) {
					result.addAll(getSubFiles(subFiles[i], isRecersive));
				}
			}
		}
		return result;
	}

	private static String getAbsolutePath(final File parentDir,
			final String relativeFilePath) throws IOException {
		String newRelativePath = "";
		char c;
		// Both '\\' and '/' are mapped to the local separator, so entries written on any platform
		// resolve correctly.
		for (int i = 0; i < relativeFilePath.length(); i++) {
			c = relativeFilePath.charAt(i);

			if ((c == '\\') || (c == '/')) {
				newRelativePath += File.separator;
			} else {
				newRelativePath += c;
			}
		}

		String path = parentDir.getAbsolutePath() + File.separator
				+ newRelativePath;

		String canonicalDir = parentDir.getCanonicalPath();
		// Adding the trailing separator stops /tmp/out from matching /tmp/outer in the prefix
		// check.
		if (!canonicalDir.endsWith(File.separator)) {
			canonicalDir += File.separator;
		}

		// Example: entry a/b.txt under /tmp/out resolves inside the target and passes, while ../x
		// canonicalizes to /tmp/x and is rejected.
		if (!new File(path).getCanonicalPath().startsWith(canonicalDir)) {
			throw new IOException("Entry is outside of the target dir: "
					+ relativeFilePath);
		}

		// Creates the entry's parent folders so the FileOutputStream in unzip can be opened.
		File dir = new File(path.substring(0, path.lastIndexOf(File.separator)));

		if (!dir.exists()) {
			dir.mkdirs();
		}

		return path;
	}

	private static String getRelativePath(final File parentDir, final File file) {
		// Strips the parent path plus one separator: parent /src and file /src/a/b.txt give
		// a/b.txt.
		return file.equals(parentDir) ? file.getName() : file.getAbsolutePath()
				.substring(parentDir.getAbsolutePath().length() + 1);
	}
}
