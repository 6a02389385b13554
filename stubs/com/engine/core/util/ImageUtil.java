package com.engine.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;

import com.engine.core.resource.ResourceCache;

import java.io.IOException;
import java.io.InputStream;

import org.loon.framework.android.game.b.a.l;
import org.loon.framework.android.game.b.b.d.i;
import org.loon.framework.android.game.b.b.d.o;

/** Stand-in for the support library's images: PNG files on the class path under the resource root. */
public class ImageUtil {

	private static String root = "";

	public static void setRoot(String path) {
		root = path;
	}

	/** The image at root + path + ".png", or null when there is none. */
	public static o loadImage(String path) {
		o image = ResourceCache.get(path);
		if (image != null) {
			return image;
		}
		try (InputStream in = ImageUtil.class.getClassLoader().getResourceAsStream(root + path + ".png")) {
			Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				Logger.error("no image " + path);
				return null;
			}
			image = new o(bitmap);
		} catch (IOException e) {
			Logger.error("image " + path + ": " + e);
			return null;
		}
		ResourceCache.put(path, image);
		return image;
	}

	/** Draws frame number frame of an image made of frames equal frames stacked top to bottom. */
	public static void drawImage(i g, o image, l rect, int frames, int frame) {
		if (image == null) {
			return;
		}
		int height = image.getHeight() / frames;
		g.drawImage(image, new Rect(0, frame * height, image.getWidth(), (frame + 1) * height),
				new RectF(rect.f_3, rect.g_3, rect.f_3 + rect.width, rect.g_3 + rect.height));
	}
}
