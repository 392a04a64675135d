/*
 * Connects the viewer's rights-management calls to an RmsController that is created on first use.
 * beginRms stores the controller's current user policy under a fresh integer key, encryptStream
 * and decryptStream look that policy up by key, and endRms removes it. The class also shows and
 * dismisses a progress dialog fragment on the view's attached activity. It drives one toast
 * through a handler on the main looper and creates cache files in a "pfile" subdirectory of the
 * app cache. The key counter is static and shared by every instance, while the policy map and
 * controller belong to each instance.
 */
package com.zaltero.sdk.rms;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltero.sdk.PDFViewCtrl;
import com.microsoft.aad.adal.Logger;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.exceptions.internal.CryptoException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.streams.crypto.CryptoProviderFactory;
import com.microsoft.rightsmanagement.streams.crypto.interfaces.ICryptoProviderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class RmsManager2 {
	
	/**
	 * Incremented by nextKey and decremented by endRms, so keys are reused: after keys 1 and 2 are
	 * issued, endRms returns 1 and the next beginRms issues key 2 again.
	 */
	private static int keyCounter = 0;
	
	// engine
	private PDFViewCtrl viewCtrl;
	private RmsManager config;
	private RmsController engine;
	Context context;
	
	// callback
	private RmsController.StatusListener callback;
	private PDFViewCtrl.b_2 viewListener;
	
	// workspace
	private SparseArray<UserPolicy> policies;
	
	// fragment
	private androidx.fragment.app.DialogFragment progressFragment;
	
	// toast
	Toast toast;
	Handler handler;
	
	static final int MSG_TOAST_CREATE 		= 0xF01;
	static final int MSG_TOAST_SET_MESSAGE	= 0xF02;
	static final int MSG_TOAST_CANCEL 		= 0xF03;

	static final int MODE_SHOW_DELAY = 2; 
	
	/**
	 * The handler is bound to the main looper so toast work runs on the UI thread whatever thread
	 * builds this object. initToast queues MSG_TOAST_CREATE first, so later messages on the same
	 * queue find the toast already made.
	 */
	public RmsManager2(Context context, PDFViewCtrl viewCtrl, RmsManager config) {
		super();
		
		progressListener = new DialogDismissHandler(this);
		viewListener = new ViewCtrlListener(this);
		handler = new ToastHandler(this, Looper.getMainLooper());
		
		this.context = context;
		this.viewCtrl = viewCtrl;
		this.config = config;
		
		// Disable log output
		Logger.getInstance().setAndroidLogEnabled(false);
		com.microsoft.rightsmanagement.ui.utils.Logger.getInstance().setAndroidLogEnabled(false);
		
		initToast();
	}
	
	/**
	 * The status listener is attached only once, when the controller is first built, and the same
	 * controller is reused afterwards.
	 */
	final RmsController getEngine() {
		if (engine == null) {
			engine = new RmsController(context, viewCtrl, config);
			engine.setStatusListener(getCallback());
		}
		
		return engine;
	}
	
	private synchronized int nextKey() {
		return ++keyCounter;
	}
	
	private RmsController.StatusListener getCallback() {
		if (callback == null) {
			callback = new StatusDispatcher(this);
		}
		
		return callback;
	}
	
	void logDebug(Object value) {	
	}
	
	private void initToast() {
		handler.obtainMessage(MSG_TOAST_CREATE).sendToTarget();
	}
	
	/**
	 * Removing pending set and cancel messages restarts the cycle on each call. The
	 * MODE_SHOW_DELAY message makes ToastHandler show the toast again every 3000 ms until the
	 * cancel arrives; with delay 7000 it shows at 0, 3000 and 6000 ms and is cancelled at 7000.
	 */
	void showToastDelayed(CharSequence what, long delay) {
		handler.removeMessages(MSG_TOAST_SET_MESSAGE);
		handler.removeMessages(MSG_TOAST_CANCEL);
		
		Message msg = handler.obtainMessage(MSG_TOAST_SET_MESSAGE);
		
		Bundle data = new Bundle();
		
		data.putCharSequence("message", what);
		data.putInt("mode", MODE_SHOW_DELAY);
		
		msg.setData(data);
		msg.sendToTarget();
		
		handler.sendEmptyMessageDelayed(MSG_TOAST_CANCEL, delay);
	}
	
	private SparseArray<UserPolicy> getPolicies() {
		if (policies == null) {
			policies = new SparseArray<UserPolicy>();
		}
		
		return policies;
	}
	
	private ProgressDialogFragment.CancelListener progressListener;
	
	/**
	 * Uses the policy that beginRms stored under this key; a key that was never issued or was
	 * already ended passes null to the engine.
	 */
	public byte[] encryptStream(int key, byte[] data) {
		logDebug("### encrypt stream key = " + key);
		return getEngine().encryptBytes(getPolicies().get(key), data);
	}
	
	/**
	 * Prefers the fragment the manager finds by tag and falls back to the stored reference, which
	 * covers a dialog whose add transaction has not run yet. If the dialog is already being
	 * removed it returns early and leaves progressFragment set.
	 */
	public void dismissProgress() {
		FragmentActivity activity = (FragmentActivity) viewCtrl.getAttachedActivity();
		if (activity == null) {
			return;
		}
		
		ProgressDialogFragment fragment = (ProgressDialogFragment) activity.
				getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_PROGRESS");
		
		if (fragment != null) {
			if (fragment.isRemoving()) {
				return;
			}
			fragment.dismiss();
		} else if (progressFragment != null) {
			if (progressFragment.isRemoving()) {
				return;
			}
			progressFragment.dismiss();
		}
		
		progressFragment = null;
	}
	
	/**
	 * For decryption the user is first prompted with the given bytes before the policy is read. On
	 * success others holds the policy parameters and the policy is stored under the new key. On
	 * failure -1 is returned, but the counter has still advanced.
	 */
	public int beginRms(boolean encrypt, byte[] user, /*out*/ RangeBuffer others) {
		logDebug("### begin RMS is encrypt:" + encrypt);
		
		int key = nextKey();
		
		if (!encrypt) {
			getEngine().promptEmail(user);
		}
		
		if (fillPolicyParams(others, getEngine().getUserPolicy())) {
			getPolicies().put(key, getEngine().getUserPolicy());
			logDebug("### begin RMS end succeed!");
			return key;
		}
		
		logDebug("### begin RMS end failed!");
		return -1;
	}
	
	/**
	 * ext is used as the whole file name inside cache/pfile. An existing file is returned as is
	 * unless clear is set. The result is null if the directory cannot be made or createNewFile
	 * fails, including when a cleared file could not be deleted.
	 */
	public String createCacheFile(String ext, boolean clear) {
		// Get cache directory
		String dirName = new StringBuilder().append(context.getCacheDir()).
				append(File.separator).append("pfile").toString();
		
		// Ensure output directory exists
		File outDir = new File(dirName);
		if (!outDir.exists()) {
			outDir.mkdirs();
		}
		
		if (!outDir.exists()) {
			return null;
		}
		
		// Reuse the existing cache file unless it has to be recreated
		File outFile = new File(outDir, ext);
		if (outFile.exists() && clear) {
			outFile.delete();
		} else if (outFile.exists()) {
			return outFile.getPath();
		}
		
		boolean succeed = false;
		try {
			succeed = outFile.createNewFile();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		return succeed ? outFile.getPath() : null;
	}
	
	public byte[] decryptStream(int key, byte[] data) {
		logDebug("### decrypt stream key = " + key);
		return getEngine().decryptBytes(getPolicies().get(key), data);
	}
	
	/**
	 * Returns the decremented shared counter, not the key that was removed.
	 */
	public int endRms(int key) {
		logDebug("### end RMS key = " + key);
		
		getPolicies().remove(key);
		return --keyCounter;
	}
	
	/**
	 * Same steps as createCacheFile, with the name taken from the last '/' segment of path.
	 */
	public String createCacheFileFromPath(String path, boolean clear) {
		// Get cache directory
		String dirName = new StringBuilder().append(context.getCacheDir()).
				append(File.separator).append("pfile").toString();
		
		// Ensure output directory exists
		File outDir = new File(dirName);
		if (!outDir.exists()) {
			outDir.mkdirs();
		}
		
		if (!outDir.exists()) {
			return null;
		}
		
		// Reuse the existing cache file unless it has to be recreated
		File outFile = new File(outDir, RmsUtils.getFileName(path));
		if (outFile.exists() && clear) {
			outFile.delete();
		} else if (outFile.exists()) {
			return outFile.getPath();
		}
		
		boolean succeed = false;
		try {
			succeed = outFile.createNewFile();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		
		return succeed ? outFile.getPath() : null;
	}
	
	public PDFViewCtrl.b_2 getViewListener() {
		
		
		return viewListener;
	}
	
	/**
	 * clearDirectory also deletes the pfile directory itself; the create methods make it again
	 * when needed.
	 */
	public void clearCache() {
		String dirName = new StringBuilder().append(context.getCacheDir()).
				append(File.separator).append("pfile").toString();
		
		File file = new File(dirName);
		if (file.exists()) {
			RmsUtils.clearDirectory(file, false);
		}
	}
	
	/**
	 * Removing any tagged fragment in the same transaction as the add keeps at most one tagged
	 * dialog. commit only schedules the transaction, so the dialog is saved in a field where
	 * dismissProgress can reach it before the manager can find it by tag.
	 */
	public void showProgress(String path) {
		FragmentActivity activity = (FragmentActivity) viewCtrl.getAttachedActivity();
		
		if (activity == null) {
			return;
		}
		
		// FragmentManager
		FragmentManager manager = activity.getSupportFragmentManager();
		
		// FragmentTransaction
		FragmentTransaction transaction = manager.beginTransaction();
		
		Fragment fragment = manager.findFragmentByTag("TAG_FRAGMENT_PROGRESS");
		if (fragment != null) {
			transaction.remove(fragment);
		}
		
		ProgressDialogFragment dialog = ProgressDialogFragment.newInstance(path, false);
		
		dialog.setCancelListener(progressListener);
		
		transaction.add(dialog, "TAG_FRAGMENT_PROGRESS");
		
		transaction.commit();
		
		// Save field
		progressFragment = dialog;
	}
	
	/**
	 * RangeBuffer's fields are reused here: length receives the cipher block size, offset the
	 * permission flags from RmsUtils.getPolicyFlags, and data the serialized content policy. Only
	 * InternalUserPolicy is handled, and a CryptoException makes the call fail.
	 */
	private boolean fillPolicyParams(RangeBuffer payload, UserPolicy policy) {
		if (policy == null || !((Object) policy instanceof InternalUserPolicy)) {
			return false;
		}
		
		try {
			ICryptoProviderFactory factory = new CryptoProviderFactory();
			InternalUserPolicy internalPolicy = (InternalUserPolicy) (Object) policy;
			
			payload.length = factory.create(internalPolicy.getPublishingPolicy().getUsageRestrictions().getCryptoProtocol()).getBlockSize();
			payload.offset = RmsUtils.getPolicyFlags(policy);
			payload.data = internalPolicy.getSerializedContentPolicy();
		} catch (CryptoException exception) {
			exception.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * If either stream cannot be opened, openOutput has closed the input already, and the failure
	 * reaches the caller as onResult(false, null, null, null) rather than as an exception.
	 */
	public void processFile(String inPath, String outPath, String msg, TriConsumer<Integer, Void, Void> result) {
		try {
			FileInputStream input = new FileInputStream(inPath);
			FileOutputStream output = openOutput(input, outPath);
			
			getEngine().encryptFileWithEmail(input, output, msg, result);
		} catch (Exception exception) {
			exception.printStackTrace();
			
			if (result != null) {
				result.onResult(false, null, null, null);
			}
		}
	}
	
	/**
	 * Opens outPath for writing; if it cannot be opened, the already opened input is closed.
	 */
	private static FileOutputStream openOutput(FileInputStream input, String outPath) throws IOException {
		try {
			return new FileOutputStream(outPath);
		} catch (IOException exception) {
			input.close();
			throw exception;
		}
	}
	
	/**
	 * Same opening and failure reporting as processFile, but the streams go to protectFile with no
	 * message.
	 */
	public void convertFile(String inPath, String outPath, TriConsumer<Void, Void, Void> result) {
		try {
			FileInputStream input = new FileInputStream(inPath);
			FileOutputStream output = openOutput(input, outPath);
			
			getEngine().protectFile(input, output, result);
		} catch (Exception exception) {
			exception.printStackTrace();
			
			if (result != null) {
				result.onResult(false, null, null, null);
			}
		}
	}
}
