/*
 * Dialog button listener that holds its fragment but does nothing when any button is pressed.
 */
package com.velvalix.frame.diandu.webview;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final AbsWebViewFragment fragment;

    DialogClickListener(AbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
