/*
 * Plays audio through Android's MediaPlayer, either a whole recording or a time range of a source
 * file, and reports play state to a PlaybackListener and to the current EvaluateSentence's playing
 * flags. Each play call releases the previous player, builds a new one and prepares it
 * asynchronously, and onPrepared seeks and starts. In range mode a main-looper Handler polls every
 * 200 ms with message 1 and, once the position reaches endPosition, releases the player and calls
 * onPlayEnd. notifyState calls the listener unconditionally, so setListener must come before any
 * play, stop or resume call.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

import app.log.Logger2;
import app.shared.base.io.stream.InputStreamWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer2 implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, Handler.Callback {
    String tag = "PRMediaPlayer";
    private MediaPlayer mediaPlayer;
    /**
     * Millisecond bounds of the range being played; -1 means no bound, and playRecord sets both to
     * -1 so no seek or polling happens.
     */
    private int startPosition;
    private int endPosition;
    private boolean isRecord;
    /**
     * Sentence whose playing flags notifyState toggles; replaced by each play call.
     */
    private EvaluateSentence sentence;
    private final Handler handler;
    private Context context;
    private PlaybackListener listener;

    public AudioPlayer2(Context context) {
        this.context = context;
        // Bound to the main looper with this class as callback, so the range poll in handleMessage
        // runs on the UI thread.
        handler = new Handler(context.getMainLooper(), this);
    }

    /**
     * Returns a copy of the source in cacheDir/audio_d_temp under the same file name, reusing an
     * existing copy; any exception falls back to the original file.
     */
    private File copyToCache(File audioPath) {
        try {
            String cacheAudioDir = context.getCacheDir() + File.separator + "audio_d_temp";
            File dir = new File(cacheAudioDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File audioFile = new File(cacheAudioDir, audioPath.getName());
            // Pruning runs before the existence check and keeps the target's name, so an existing
            // copy survives and is returned without copying again.
            cleanOldFiles(dir, audioFile);
            if (audioFile.exists()) {
                return audioFile;
            }

            FileInputStream stream = new FileInputStream(audioPath);
            StreamUtils.writeStreamToFile(new InputStreamWrapper(stream), audioFile);
            Logger2.warn(tag, "file size is" + audioFile.length());
            return audioFile;
        } catch (Exception e) {
            e.printStackTrace();
            return audioPath;
        }
    }

    // State 2 means playing, 0 means stopped
    private void notifyState(int state) {
        if (sentence != null) {
            if (state == 2) {
                // isRecord picks which playing flag is set; any state other than 2 clears both.
                if (isRecord) {
                    sentence.setRecordPlaying(true);
                } else {
                    sentence.setAudioPlaying(true);
                }
            } else {
                sentence.setAudioPlaying(false);
                sentence.setRecordPlaying(false);
            }
        }
        listener.onPlayState(state);
    }

    public void stop() {
        notifyState(0);
        handler.removeMessages(1);
        // Pauses instead of releasing, so resume can continue from the same position on the same
        // player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void playRecord(EvaluateSentence evaluateSentence, File audioPath) {
        Logger2.warn(tag, "准备播放录音" + audioPath.getAbsolutePath());
        this.sentence = evaluateSentence;
        isRecord = true;
        // State 2 is reported before preparation starts; a failing setup below reverts it to 0.
        notifyState(2);
        startPosition = -1;
        endPosition = -1;
        handler.removeMessages(1);
        try {
            release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(audioPath.getAbsolutePath());
            // Runs to the end and finishes through onCompletion, since no range poll is scheduled.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            notifyState(0);
        }
    }

    public void playRange(EvaluateSentence evaluateSentence, File audioPath, int startPosition, int endPosition) {
        Logger2.warn(tag, "准备播放" + audioPath.getAbsolutePath());
        this.sentence = evaluateSentence;
        isRecord = false;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        notifyState(2);
        handler.removeMessages(1);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        // Only range playback gets the error listener.
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        // Copying happens after the player is set up; if it fails the original path is played.
        audioPath = copyToCache(audioPath);
        try {
            mediaPlayer.setDataSource(audioPath.getAbsolutePath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            notifyState(0);
        }
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Deletes every file in dir except one whose name matches audioFile ignoring case, but only
     * once dir holds more than 10 entries. With 11 files, 10 are deleted and the target, if
     * present, is kept; with 10 or fewer nothing is removed.
     */
    void cleanOldFiles(File dir, File audioFile) {
        if (dir.listFiles() == null || dir.listFiles().length <= 10) {
            return;
        }

        for (File f : dir.listFiles()) {
            if (!f.getName().equalsIgnoreCase(audioFile.getName())) {
                f.delete();
            }
        }
    }

    public void resume() {
        notifyState(2);
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // The poll restarts only in range mode; removing pending messages first keeps a single
            // poll chain.
            if (startPosition != -1 || endPosition != -1) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 200);
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            Logger2.warn(tag, "释放播放器");
            // Clearing the callbacks keeps a released player from triggering onCompletion or
            // onPrepared.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                // Compares milliseconds: with endPosition 5000, a poll at 4900 reschedules and a
                // poll at 5100 ends playback.
                if (mediaPlayer != null && mediaPlayer.getCurrentPosition() >= endPosition) {
                    release();
                    Logger2.warn(tag, "计时播放完成");
                    notifyState(0);
                    // onPlayEnd is reached only here, after a range ends; natural completion in
                    // onCompletion does not call it.
                    listener.onPlayEnd();
                } else {
                    handler.sendEmptyMessageDelayed(1, 200);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger2.warn(tag, "播放完成");
        notifyState(0);
        release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Either bound starts the poll; playRange with start -1 and end 3000 plays from the
        // beginning and stops near 3000 ms.
        if (startPosition != -1 || endPosition != -1) {
            handler.sendEmptyMessageDelayed(1, 200);
        }
        if (startPosition != -1) {
            mp.seekTo(startPosition);
        }
        Logger2.warn(tag, "准备播放完成开始播放");
        mp.start();
    }

    /**
     * onPlayState receives 2 while playing and 0 when stopped.
     */
    public interface PlaybackListener {
        void onPlayState(int state);

        void onPlayEnd();
    }
}
