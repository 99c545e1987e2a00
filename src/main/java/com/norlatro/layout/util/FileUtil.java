/*
 * Copies a stream into a file path, creating missing parent folders and overwriting any existing
 * file. copyAsset and copyFile only open the source and close it when the copy ends.
 */
package com.norlatro.layout.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件复制
 */
public class FileUtil {

	/**
	 * 复制 assets 中的文件
	 */
	public static void copyAsset(Context context, String asset, String path) throws IOException {
		try (InputStream in = context.getAssets().open(asset)) {
			copy(in, path);
		}
	}

	/**
	 * context is not used; from is a file system path.
	 */
	public static void copyFile(Context context, String from, String to) throws IOException {
		try (InputStream in = new FileInputStream(from)) {
			copy(in, to);
		}
	}

	public static void copy(InputStream in, String path) throws IOException {
		File file = new File(path);
		// The result of mkdirs is ignored, since it is false when the folders already exist. A
		// real failure surfaces as an IOException from Files.copy.
		file.getParentFile().mkdirs();
		Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
