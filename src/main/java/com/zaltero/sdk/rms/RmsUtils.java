/*
 * Static helpers for the rights-management code. They cover path strings, collision-free file
 * names and recursive deletion. They also map policy rights to an integer permission mask, convert
 * ints to and from big-endian bytes, and copy files.
 */
package com.zaltero.sdk.rms;

import com.microsoft.rightsmanagement.UserPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

class RmsUtils {

	public static boolean isNullOrEmpty(CharSequence value) {
		return value == null || value.length() == 0;
	}
	
	/**
	 * Only the last dot counts, so "a.b/c" yields "b/c"; a null path or one without a dot gives
	 * "".
	 */
	public static String getFileExtension(String path) {
		if (path == null) {
			return "";
		}
		
		final String token = ".";
		int start = path.lastIndexOf(token);
		
		String extension = "";
		if (start != -1) {
			extension = path.substring(start + token.length());
		}
		
		return extension;
	}
	
	/**
	 * Loops until the path does not exist, each time bumping a trailing "(n)" or appending "(1)".
	 * If "doc.pdf" exists it becomes "doc(1).pdf", then "doc(2).pdf" if that also exists.
	 */
	public static String uniqueFileName(String filePath) {
		String result = filePath;
		
		while (true) {
			File file = new File(result);
			
			if (!file.exists()) {
				break;
			}
			
			int dot = result.lastIndexOf('.');
			String extension = dot >= 0 ? result.substring(dot) : "";
			String name = dot >= 0 ? result.substring(0, dot) : result;
			
			int start = 0;
			int index = name.length() - 1;
			
			// Look for an existing "(number)" suffix
			if (name.charAt(index) == ')') {
				int pos = index - 1;
				
				while (pos >= 0) {
					char ch = name.charAt(pos);
					
					if (ch == '(') {
						start = pos;
						break;
					}
					
					if (ch < '0' || ch > '9') {
						break;
					}
					
					-- pos;
				}
			}
			
			// start > 0 means a "(" at the very start of the name is not treated as a counter, so
			// "(3).pdf" becomes "(3)(1).pdf". The 32 limit bounds how many digits are parsed.
			if ((start > 0) && (index - start < 32)) {
				int number = Integer.parseInt(name.substring(start + 1, index), 10) + 1;
				result = new StringBuilder().append(name.substring(0, start)).append('(').append(number).append(')').append(extension).toString();
			} else {
				result = new StringBuilder().append(name).append('(').append(1).append(')').append(extension).toString();
			}
		}
		
		return result;
	}
	
	/**
	 * Returns false for a missing path, the result of deletion for files and directories, and true
	 * for an existing entry that is neither.
	 */
	public static boolean deletePath(String path) {
		boolean result = false;
		
		File file = new File(path);
		
		if (file.exists()) {
			result = true;
			
			if (file.isDirectory()) {
				result = deleteRecursive(file);
			} else if (file.isFile()) {
				result = file.delete();
			}
		}
		
		return result;
	}
	
	/**
	 * Only '/' is treated as a separator; "a/b/c.pdf" gives "c.pdf" and a path without '/' is
	 * returned unchanged.
	 */
	public static String getFileName(String path) {
		String result = path;
		
		int index = path.lastIndexOf('/');
		if (index >= 0) {
			result = path.substring(index + 1, path.length());
		}
		
		return result;
	}
	
	/**
	 * Deletes children depth-first and stops at the first failure, but always attempts to delete
	 * root itself. Only that last deletion decides the result. _delete is merely passed down.
	 */
	public static boolean clearDirectory(File root, boolean _delete) {
		boolean resultCode = false;
		
		if (!root.isDirectory()) {
			return resultCode;
		}
		
		File[] files = root.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					resultCode = file.delete();
				} else if (file.isDirectory()) {
					resultCode = clearDirectory(file, _delete);
				}
				
				if (!resultCode) {
					break;
				}
			}
		}
		
		return root.delete();
	}
	
	/**
	 * OWNER returns 1 at once, without any other bits. Otherwise the bits of each granted right
	 * are ORed together; EDIT plus PRINT gives 0x528 | 0x804 = 0xD2C. A null policy gives 0.
	 */
	protected static int getPolicyFlags(UserPolicy policy) {
		if (policy == null) {
			return 0;
		}
		
		// Full control
		if (policy.accessCheck("OWNER")) {
			return 1;
		}
		
		int flags = 0;
		
		// Editable
		if (policy.accessCheck("EDIT")) { // 8 + 32 + 256 + 1024
			flags |= 0x528;
		}
		
		// Can print
		if (policy.accessCheck("PRINT") || policy.accessCheck("PRINTHIGH")) { // 4 + 2048
			flags |= 0x804;
		}
		
		// Can print degraded fidelity
		if (policy.accessCheck("PRINTLOW")) { // 4096
			flags |= 0x1000;
		}
		
		// Fill form
		if (policy.accessCheck("FILLFORM")) { // 256
			flags |= 0x100;
		}
		
		// Add annotation
		if (policy.accessCheck("COMMENT") || policy.accessCheck("ANNOTATE")) { // 32 + 256
			flags |= 0x120;
		}
		
		// Assemble doc
		if (policy.accessCheck("ASSEMBLE")) { // 1024
			flags |= 0x400;
		}
		
		// Can modify
		if (policy.accessCheck("MODIFY")) { // 8 + 256 + 1024
			flags |= 0x508;
		}
		
		// Export PDF
		if (policy.accessCheck("EXPORT") || policy.accessCheck("EXTRACT")) { // 16 + 512
			flags |= 0x210;
		}
		
		// Screen out
		if (policy.accessCheck("EXTRACTACCESS")) { // 512
			flags |= 0x200;
		}
		
		// Allow Javascript
		if (policy.accessCheck("RUNJAVASCRIPT")) { // 8192
			flags |= 0x2000;
		}
		
		return flags;
	}
	
	/**
	 * Big-endian order: 0x01020304 becomes {1, 2, 3, 4}.
	 */
	public static byte[] intToBytes(int value) {
		byte[] data = new byte[4];
		
		data[0] = (byte) ((value >> 24) & 0xFF);
		data[1] = (byte) ((value >> 16) & 0xFF);
		data[2] = (byte) ((value >> 8) & 0xFF);
		data[3] = (byte) (value & 0xFF);
		
		return data;
	}
	
	/**
	 * Inverse of intToBytes and reads data[0] to data[3]. Masking each byte with 0xFF stops sign
	 * extension, so byte -1 adds 0xFF, not -1.
	 */
	public static int bytesToInt(byte[] data) {
		int number = 0;
		
		number = number | (0x000000FF & (0x000000FF & data[3]));
		number = number | (0x0000FF00 & ((0x000000FF & data[2]) << 8));
		number = number | (0x00FF0000 & ((0x000000FF & data[1]) << 16));
		number = number | (0xFF000000 & ((0x000000FF & data[0]) << 24));
		
		return number;
	}
	
	/**
	 * Everything from the last dot on is replaced, so ext must carry its own dot: ("a.pdf",
	 * ".txt") gives "a.txt" but ("a.pdf", "txt") gives "atxt". Empty input or no dot returns "".
	 */
	public static String replaceExtension(String path, String ext) {
		final String token = ".";
		
		if (isNullOrEmpty(path) || isNullOrEmpty(ext)) {
			return "";
		}
		
		int start = path.lastIndexOf(token);
		if (start != -1) {
			return new StringBuilder().append(path.substring(0, start)).append(ext).toString();
		}
		
		return "";
	}
	
	public static boolean copyFile(File source, File target) {
		boolean result = false;
		
		try {
			FileInputStream input = new FileInputStream(source);
			try {
				result = copyStream(input, target);
			} finally {
				input.close();
			}
		} catch (Exception exception) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * The caller still owns input; only the output is closed here. Any exception, including one
	 * from flush or close after a successful copy, ends in false.
	 */
	public static boolean copyStream(InputStream input, File target) {
		try {
			FileOutputStream output = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[64 * 1024];
				
				int readed = 0;
				while (true) {
					readed = input.read(buffer);
					if (readed < 0) {
						break;
					}
					
					output.write(buffer, 0, readed);
				}
				
				return true;
			} finally {
				output.flush();
				output.close();
			}
		} catch (Exception exception) {
		}
		
		return false;
	}
	
	/**
	 * Same walk as clearDirectory: children first, stop at the first failure, then the result of
	 * deleting root.
	 */
	private static boolean deleteRecursive(File root) {
		boolean resultCode = false;
		
		if (!root.isDirectory()) {
			return resultCode;
		}
		
		File[] files = root.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					resultCode = file.delete();
				} else if (file.isDirectory()) {
					resultCode = deleteRecursive(file);
				}
				
				if (!resultCode) {
					break;
				}
			}
		}
		
		return root.delete();
	}
}
