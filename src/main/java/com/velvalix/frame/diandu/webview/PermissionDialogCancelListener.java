/*
 * Attached as the cancel listener of the audio-permission dialog built in
 * AbsWebViewFragment.onRequestPermissionsResult, so cancelling that dialog only closes it.
 */
package com.velvalix.frame.diandu.webview;

import android.content.DialogInterface;

/**
 * 录音权限提示框被取消时的回调，不做任何处理
 */
class PermissionDialogCancelListener implements DialogInterface.OnCancelListener {
    final AbsWebViewFragment fragment;

    PermissionDialogCancelListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
