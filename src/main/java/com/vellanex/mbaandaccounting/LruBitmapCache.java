package com.vellanex.mbaandaccounting;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Volley's image cache kept in memory: an eighth of the VM's memory, sized in kilobytes.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> implements ImageCache {

	public LruBitmapCache() {
		// Maximum size in kilobytes. Example: a 256 MB heap gives 262144 KB, and an eighth of that
		// is 32768 KB.
		super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Must use the same unit as the maximum, kilobytes. Example: 1000 row bytes × 100 rows is
		// 97 KB.
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
