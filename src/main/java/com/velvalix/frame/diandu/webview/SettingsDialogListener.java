/*
 * Builds a package URI from the hosting activity's package name and starts the details screen
 * through the fragment. getActivity is used, so the fragment must still be attached when the
 * button is pressed.
 */
package com.velvalix.frame.diandu.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 录音权限提示框的“去授权”：打开本应用的设置页
 */
class SettingsDialogListener implements DialogInterface.OnClickListener {
    final AbsWebViewFragment fragment;

    SettingsDialogListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        fragment.startActivity(intent);
    }
}
