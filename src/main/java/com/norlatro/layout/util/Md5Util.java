/*
 * Hashes a byte array, or a whole file read fully into memory, with MD5 and formats the 16-byte
 * digest as 32 lowercase hex digits.
 */
package com.norlatro.layout.util;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5（32 位小写十六进制）
 */
public class Md5Util {

	public static String md5(File file) throws IOException {
		return md5(Files.readAllBytes(file.toPath()));
	}

	public static String md5(byte[] data) {
		try {
			// Sign 1 makes BigInteger treat the digest as positive, and %032x restores the leading
			// zeros it drops, so a digest beginning 0x0a still yields 32 characters.
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
