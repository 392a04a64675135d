/*
 * Starts the reader SDK when the application process is created, handing ReaderSdkManager the
 * application and PlayOptions whose title is APP_KEY.
 */
package com.valrevio.clickread.example;

import android.app.Application;

import app.download.ReaderSdkManager;
import com.velvalix.frame.diandu.bean.PlayOptions;

/**
 * The host app: starts the SDK with its appkey.
 */
public class ExampleApp extends Application {
    static final String APP_KEY = "demo-ak";

    @Override
    public void onCreate() {
        super.onCreate();
        ReaderSdkManager.getInstance().init(this, new PlayOptions.PlayOptionsBuilder().withTitle(APP_KEY).build());
    }
}
