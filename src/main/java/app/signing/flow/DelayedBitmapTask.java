/*
 * Runnable that carries the arguments of InkSignFragmentCallback.applySignBitmap so the call can
 * run later. InkSignFragmentCallback.onFinish posts it to the main handler 300 ms ahead.
 */
package app.signing.flow;

import android.graphics.Bitmap;
import android.graphics.Rect;

class DelayedBitmapTask implements Runnable
{
	final Bitmap bitmap;
	final Rect rect;
	final String path;
	final int pageIndex;
	final InkSignFragmentCallback callback;

	DelayedBitmapTask(InkSignFragmentCallback callback, Bitmap bitmap, Rect rect, int pageIndex, String path)
	{
		this.bitmap = bitmap;
		this.rect = rect;
		this.pageIndex = pageIndex;
		this.path = path;
		this.callback = callback;
	}

	public void run()
	{
		callback.applySignBitmap(bitmap, rect, pageIndex, path);
	}
}
