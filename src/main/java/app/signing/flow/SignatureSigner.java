/*
 * Owns the signing helpers for a PDF view and runs signing jobs on a worker thread. The
 * constructor builds two separate SignStore instances, one for a SignManager and one for the
 * SigningEngine, plus a single-thread executor. The async methods wrap their arguments in
 * SignBitmapTask or SignSignatureTask and queue them. The ToFile methods call the SigningEngine
 * directly and wrap the listener so a success or failure toast appears before the listener learns
 * the result.
 */
package app.signing.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.Toast;
import app.res.drawable.StringResources;

import app.res.drawable.signing.core.SignManager;
import app.res.drawable.signing.core.SignStore;
import app.res.drawable.signing.core.SignView;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.pdf.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SignatureSigner implements SignatureApi
{
	public Context context;
	public PDFViewCtrl pdfViewCtrl;

	public SignStore inkSignStore;
	public SignManager signManager;
	public SignStore signCache;
	public SignView signView;

	public SigningEngine signingEngine;

	private ExecutorService executor;

	public SignatureSigner(Context context, PDFViewCtrl pdfViewCtrl)
	{
		this.context = context;
		this.pdfViewCtrl = pdfViewCtrl;

		// Each store is created before the object that receives it: inkSignStore goes to
		// signManager, and signCache goes to signingEngine.
		this.inkSignStore = new SignStore(this.context);
		this.signManager = new SignManager(context, pdfViewCtrl, inkSignStore);
		this.signCache = new SignStore(this.context);
		this.signingEngine = new SigningEngine(this.context, this.pdfViewCtrl, signCache);

		SignerThreadFactory threadFactory = new SignerThreadFactory(this);
		// With one core thread and one max thread, queued jobs run one at a time in submission
		// order. Once 1024 jobs are waiting, execute throws RejectedExecutionException under
		// AbortPolicy.
		executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>(1024), threadFactory, new ThreadPoolExecutor.AbortPolicy());
	}

	public void signBitmapAsync(String tmp, String sig, Bitmap bitmap, RectF rect, int page, ResultCallback cb)
	{
		// Argument order differs from this method's: sig comes before bitmap and tmp, and page
		// before rect.
		Runnable runnable = new SignBitmapTask(this, sig, bitmap, tmp, page, rect, cb);
		executor.execute(runnable);
	}

	public void signSignatureAsync(String dest, String sig, Signature signature,
		RectF bound, int page, boolean allowVisual, ResultCallback cb)
	{
		// This uses the same single executor, so a signature job waits behind any bitmap job
		// already queued.
		executor.execute(new SignSignatureTask(this, sig, dest, page, signature, bound, allowVisual, cb));
	}

	public void notifyOnUiThread(SaveCallback cb)
	{
		// PostSignTask goes to the main handler, so signManager.prepare runs there whatever thread
		// calls this method.
		com.zaltero.uiextensions.utils.a.ThreadHelper.getInstance().getMainHandler().post(new PostSignTask(this, cb));
	}

	public void signBitmapToFile(Bitmap bitmap,
		String destPath, int pageIndex, RectF rect, ResultCallback listener, SignView signView)
	{
		// The listener is wrapped in SignBitmapResultCallback, which shows the toast and then
		// forwards the flag.
		this.signingEngine.signBitmap(destPath, signView, bitmap, pageIndex, rect,
			new SignBitmapResultCallback(this, listener));
	}

	public void signSignatureToFile(String filePath, int pageIndex, Signature signature,
		RectF bbox, boolean allowVisual, ResultCallback listener, SignView signView)
	{
		// The listener is wrapped in SignSignatureResultCallback, which shows the toast and then
		// forwards the flag.
		this.signingEngine.signSignature(filePath, signView, pageIndex, signature,
			allowVisual, new SignSignatureResultCallback(this, listener));
	}

	/**
	 * Tells by a toast whether the signature is valid and made with the store's certificate.
	 */
	public void verifySignature(Signature signature)
	{
		int state = this.signingEngine.verify(signature);
		// State 1 picks the valid message, 2 the unknown message, and any other value the invalid
		// one; for example, 0 or 3 both show invalid.
		int message = state == 1 ? StringResources.rv_security_dsg_verify_valid
			: state == 2 ? StringResources.rv_security_dsg_verify_unknown : StringResources.rv_security_dsg_verify_invalid;
		Toast.makeText(context, com.zaltero.uiextensions.utils.ResUtil.getString(context, message), Toast.LENGTH_SHORT).show();
	}

	public void copyFile(String src, String dest)
	{
		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try
		{
			// An existing destination is left untouched and nothing is copied. The finally block
			// still runs, with both streams null.
			if (new File(dest).exists()) return;

			inputStream = new FileInputStream(src);
			outputStream = new FileOutputStream(dest);
			byte[] bytes = new byte[1444];
			int read;
			
			// read returns -1 at end of stream. Each pass writes only the bytes actually read, so
			// a short last chunk is copied exactly.
			while ((read = inputStream.read(bytes)) != -1)
				outputStream.write(bytes, 0, read);
		}
		catch (Exception e)
		{
			// Any failure, such as a missing source, is only logged, and the caller receives no
			// result.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				// Each stream is closed only if it was opened.
				if (inputStream != null)
					inputStream.close();
				if (outputStream != null)
					outputStream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
