/*
 * Base activity that sets screen orientation from two global flags and measures how long the
 * screen stays in the foreground. startTime is set in onStart and again in onResume. onPause hands
 * the time since the later of the two to ReadTimeUtils, so each foreground stretch is counted once
 * per pause. Subclasses must call through to these lifecycle methods for the timing to work.
 */
package com.velvalix.frame.diandu.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.log.Logger2;
import app.config.AppConfig;
import com.velvalix.frame.diandu.utils.ReadTimeUtils;

/**
 * 封装了
 *    屏幕旋转控制
 *    阅读时间统计
 */
public abstract class BaseAppActivity extends AppCompatActivity {
    private long startTime;

    /**
     *  横竖屏切换
     */
    protected void applyOrientation() {
        // When not synced the screen is forced to portrait, and when synced outside practice it is
        // forced to landscape. When synced during practice, the orientation is left as it was.
        if (!AppConfig.isSynced){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else if (AppConfig.isSynced&&!AppConfig.isPractice){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onStart() {
        super.onStart();
        startTime  = System.currentTimeMillis();
        Logger2.warn("BaseAppCompatActivity","onStart: ....");
    }
    @Override
    protected void onResume() {
        super.onResume();
        startTime  = System.currentTimeMillis();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Adds the time elapsed since onResume, which resets startTime. A resume at
        // 1000 ms and a pause at 6000 ms adds 5000 ms.
        ReadTimeUtils.addReadTime(this,System.currentTimeMillis() - startTime);
        Logger2.warn("BaseAppCompatActivity","onPause: ....");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
