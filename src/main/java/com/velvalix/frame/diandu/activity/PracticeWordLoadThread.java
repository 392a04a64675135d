/*
 * Runs the word practice screen's processUri for one uri off the main thread. An IOException is
 * printed and the thread ends without telling the screen.
 */
package com.velvalix.frame.diandu.activity;

import android.net.Uri;

import java.io.IOException;

class PracticeWordLoadThread extends Thread {
    final PracticeWordActivity activity;
    final Uri uri;

    PracticeWordLoadThread(PracticeWordActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        super.run();
        try {
            activity.processUri(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
