package com.norlatro.layout.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * 悬浮球：显示在 Activity 上，图片来自解压后的资源包
 */
public class f {

	private static final f a = new f();
	private ImageView b;
	private int c;

	public static f a() {
		return a;
	}

	/**
	 * 悬浮球状态，注销时置为 -1
	 */
	public void a(int state) {
		c = state;
	}

	public void a(Context context) {
		d();
		b = new ImageView(context);
		b.setImageBitmap(BitmapFactory.decodeFile(context.getFilesDir() + File.separator + com.norlatro.layout.constant.ResApkConstants.UNZIP_DIR + File.separator + "float.png"));
		((Activity) context).addContentView(b, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void d() {
		if (b != null && b.getParent() != null) {
			((ViewGroup) b.getParent()).removeView(b);
		}
		b = null;
	}
}
