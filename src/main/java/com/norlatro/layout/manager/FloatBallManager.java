/*
 * Keeps at most one image view, built from float.png in the unpacked resource folder and added to
 * an Activity's content. show always calls hide first, so repeated calls replace the view instead
 * of stacking it. hide detaches the view from whatever parent holds it and forgets it.
 */
package com.norlatro.layout.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlatro.layout.constant.ResApkConstants;

import java.io.File;

/**
 * 悬浮球：显示在 Activity 上，图片来自解压后的资源包
 */
public class FloatBallManager {

	private static final FloatBallManager INSTANCE = new FloatBallManager();
	private ImageView ballView;
	private int state;

	public static FloatBallManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 悬浮球状态，注销时置为 -1
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * context must be an Activity, because the view is attached with addContentView; any other
	 * Context fails the cast with ClassCastException.
	 */
	public void show(Context context) {
		hide();
		ballView = new ImageView(context);
		// decodeFile returns null when the file is missing or cannot be decoded, which leaves the
		// view empty but still attached.
		ballView.setImageBitmap(BitmapFactory.decodeFile(context.getFilesDir() + File.separator + ResApkConstants.UNZIP_DIR + File.separator + "float.png"));
		((Activity) context).addContentView(ballView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void hide() {
		// The parent is checked because the view may already have been removed, for example along
		// with its activity; in that case only the reference is dropped.
		if (ballView != null && ballView.getParent() != null) {
			((ViewGroup) ballView.getParent()).removeView(ballView);
		}
		ballView = null;
	}
}
