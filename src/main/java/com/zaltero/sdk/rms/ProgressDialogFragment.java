/*
 * Dialog fragment that shows a progress dialog with a message and a cancelable setting.
 * newInstance stores both in the arguments and onCreate reads them back. onSaveInstanceState saves
 * them, and onCreateDialog prefers the saved copy after recreation. A cancel of the dialog is
 * passed on to the optional listener.
 */
package com.zaltero.sdk.rms;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

  private static final String BUNDLE_KEY_CANCELABLE = "BUNDLE_KEY_CANCELABLE";
  private static final String BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE";
  /**
   * Not saved with the instance state, so after recreation it stays null until it is set again.
   */
  private ProgressDialogFragment.CancelListener cancelListener;
  private boolean cancelable;
  private String message;

  public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
    ProgressDialogFragment fragment = new ProgressDialogFragment();
    Bundle args = new Bundle();
    args.putString(BUNDLE_KEY_MESSAGE, message);
    args.putBoolean(BUNDLE_KEY_CANCELABLE, cancelable);
    fragment.setArguments(args);
    // The fragment's own cancelable flag controls the dialog it shows, so it is set here as well
    // as in the arguments.
    fragment.setCancelable(cancelable);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);
    // After recreation the saved state wins; otherwise the values onCreate read from the arguments
    // are kept.
    if (savedInstanceState != null) {
      readArguments(savedInstanceState);
    }
    // Theme 0 selects the default dialog theme for the activity.
    ProgressDialog progressDialog = new ProgressDialog(getActivity(), 0);
    progressDialog.setMessage(message);
    progressDialog.setCancelable(cancelable);
    return progressDialog;
  }

  private void readArguments(Bundle bundle) {
    message = bundle.getString(BUNDLE_KEY_MESSAGE);
    cancelable = bundle.getBoolean(BUNDLE_KEY_CANCELABLE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    readArguments(getArguments());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(BUNDLE_KEY_MESSAGE, message);
    outState.putBoolean(BUNDLE_KEY_CANCELABLE, cancelable);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelListener != null) {
      cancelListener.onCancel2(dialog);
    }
  }

  public void setCancelListener(ProgressDialogFragment.CancelListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  public interface CancelListener {
    void onCancel2(DialogInterface dialog);
  }
}
