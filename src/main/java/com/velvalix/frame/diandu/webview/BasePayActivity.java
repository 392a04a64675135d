/*
 * Base activity that owns an audio player and a receiver for the pay-success broadcast, and passes
 * both into overridable hooks. onCreate builds one AudioPlayer over the book cache directory with
 * this activity as its listener, registers the receiver, and creates a Handler whose
 * MessageCallback reads the listener field. onDestroy undoes this by unregistering the receiver,
 * then stopping and releasing the player. Player progress is kept in positionSeconds. Player
 * errors are logged and shown as a short toast.
 */
package com.velvalix.frame.diandu.webview;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import app.download.ActivityLauncher;
import app.download.ReaderSdkManager;
import app.log.Logger2;
import com.velvalix.frame.diandu.activity.BaseAppActivity;
import com.velvalix.frame.diandu.utils.AudioPlayer;
import com.velvalix.frame.diandu.utils.DeviceIdUtil;
import com.velvalix.frame.diandu.view.ToastUtil;

public class BasePayActivity extends BaseAppActivity implements AudioPlayer.PlayerListener {

    /**
     * Read by MessageCallback, which forwards position messages only while this is non-null.
     */
    PositionListener listener;

    protected int state;

    public float positionSeconds;

    private BroadcastReceiver payReceiver = new PayBroadcastReceiver(this);

    private String payTag = "";
    private AudioPlayer playerHelper;
    private Handler handler;
    private Handler.Callback messageCallback = new MessageCallback(this);


    /**
     * Called by PayBroadcastReceiver when the pay-success action arrives; empty here so subclasses
     * supply the handling.
     */
    protected void onPayResult(Intent intent) {

    }

    @Override
    public void onState(int state) {

    }

    @Override
    public void onProgress(int progress, int duration) {
        // Converts milliseconds to seconds; the 1.0 forces floating-point division, so progress
        // 2500 gives 2.5f instead of 2.
        positionSeconds = (float) (progress * 1.0 / 1000);
    }

    @Override
    public void onError(String error) {
        Logger2.warn("RJAbsActivity", "playError: " + error);
        showToast(error);
    }

    @Override
    public void onAudioFocus(boolean hasFocus) {

    }

    @Override
    public void onComplete() {
        Logger2.warn("RJAbsActivity", "playComplete");
    }

    @Override
    public void onStart2(int playCount) {

    }


    public void showToast(String s) {
        ToastUtil.makeToastWithDuration(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    public void launchPay(String url) {
        ActivityLauncher.getInstance().startWordPractice(this, url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a single player per activity instance.
        if (playerHelper == null) {
            playerHelper = new AudioPlayer(this, ReaderSdkManager.getInstance().getBookCacheDir());
            playerHelper.setListener(this);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("namibox.booksdk.action.PAY_SUCCESS");
        // The overload taking an export flag exists from API 33; older releases only have the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(payReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(payReceiver, filter);
        }

        handler = new Handler(messageCallback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(payReceiver);
        if (playerHelper != null) {
            playerHelper.stop();
            playerHelper.release();
            playerHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public interface PositionListener {

        void onPosition(int position);
    }

    public String getDeviceKey() {
        // Builds a new DeviceIdUtil on each call and returns the string form of its id.
        return new DeviceIdUtil(BasePayActivity.this).getId().toString();
    }
}
