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
public class j {

	/**
	 * 复制 assets 中的文件
	 */
	public static void a(Context context, String asset, String path) throws IOException {
		try (InputStream in = context.getAssets().open(asset)) {
			a(in, path);
		}
	}

	public static void b(Context context, String from, String to) throws IOException {
		try (InputStream in = new FileInputStream(from)) {
			a(in, to);
		}
	}

	public static void a(InputStream in, String path) throws IOException {
		File file = new File(path);
		file.getParentFile().mkdirs();
		Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
