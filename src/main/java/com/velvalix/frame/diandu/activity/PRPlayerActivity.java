/*
 * Plays one knowledge video in a VideoPlayerView. start() packs the id, title and play mode into
 * the intent. In mode 0 the "knowledge_id" extra itself is used as the video URL. In any other
 * mode a VideoUrlCallback is constructed with the platform and id instead. handleVideoUrl gives
 * the id and URL to a new ProxyStarter, which reports to VideoLoadListener. The toggle, preview
 * and close views have their own listeners, and onDestroy stops playback.
 */
package com.velvalix.frame.diandu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrevio.clickread.R;
import com.velvalix.frame.diandu.view.VideoPlayerView;

import app.config.AppConfig;
import app.player.ProxyStarter;

/**
 * 知识点视频播放：模式 0 的地址直接播放，其他模式先取签名地址；视频经本地解密服务播放
 */
public class PRPlayerActivity extends BaseAppActivity {

    Context context;
    View errorView;
    String videoTitle;
    boolean videoStarted;
    VideoPlayerView videoPlayer;
    /**
     * Refers to the same view object as videoPlayer.
     */
    VideoPlayerView playerController;

    private String knowledgeId;

    public static void start(Context context, String knowledgeId, String name, int playMode) {
        Intent intent = new Intent(context, PRPlayerActivity.class);
        intent.putExtra("knowledge_id", knowledgeId);
        intent.putExtra("name", name);
        intent.putExtra("play_mode", playMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pr_player);
        context = this;
        knowledgeId = getIntent().getStringExtra("knowledge_id");
        videoTitle = getIntent().getStringExtra("name");

        videoPlayer = (VideoPlayerView) findViewById(R.id.video_player);
        playerController = videoPlayer;
        errorView = findViewById(R.id.player_error);
        ((TextView) findViewById(R.id.player_title)).setText(videoTitle);
        findViewById(R.id.player_close).setOnClickListener(new PlayerCloseListener(this));
        findViewById(R.id.player_toggle).setOnClickListener(new PRPlayerClickListener(this));
        findViewById(R.id.player_preview).setOnClickListener(new PRPlayerPlayClickListener(this));

        // A missing "play_mode" extra counts as mode 0, so the id goes straight to handleVideoUrl
        // as the URL.
        if (getIntent().getIntExtra("play_mode", 0) == 0) {
            handleVideoUrl(knowledgeId);
        } else {
            new VideoUrlCallback(this, this, AppConfig.getPlatform(), knowledgeId);
        }
    }

    void handleVideoUrl(String url) {
        // A new ProxyStarter is created on every call, keyed by the knowledge id with the given
        // URL.
        new ProxyStarter().start(knowledgeId, url, new VideoLoadListener(this));
    }

    void togglePlay() {
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        } else {
            videoPlayer.startPlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback stops before the activity's own teardown runs.
        videoPlayer.stopPlayback();
        super.onDestroy();
    }
}
