/*
 * Plays MP3 files on a background AudioThread: each play request cancels the current thread,
 * copies the file into the app cache, decodes it with NativeLib, changes its tempo through Sonic
 * at AppConfig.fontScale and streams the PCM to an AudioTrack. The worker never calls the listener
 * directly; it posts MSG_* messages to a Handler on the main looper, and handleMessage forwards
 * them to PlayerListener, so the callbacks run on the main thread. The audioTrack and
 * minBufferSize fields are shared between the worker and the public pause, resume and getPlayState
 * calls. A static lock makes worker threads run one at a time, so a new thread waits until the
 * cancelled one has released its track.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velvalix.frame.diandu.jni.NativeLib;
import com.velvalix.frame.diandu.jni.Sonic;
import com.velvalix.frame.diandu.view.ToastUtil;

import app.config.AppConfig;
import app.log.Logger2;
import app.shared.base.io.stream.InputStreamWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements Handler.Callback {
    private static final String TAG = "AudioPlayer";
    private static final int MSG_ERROR = 0;
    private static final int MSG_STATE = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_STARTPLAY = 3;
    private static final int MSG_COMPLETE = 4;
    private static final int MSG_PAUSE = 5;
    private AudioManager audioManager;
    private Context context;
    private Handler handler;
    private AudioThread playThread;
    private ControlThread controlThread;
    /**
     * Set by initAudioTrack on the worker thread and then read by run() to size the decode
     * buffers, so initAudioTrack has to run first.
     */
    private int minBufferSize;
    private AudioTrack audioTrack;
    PlayerListener listener;
    /**
     * Static, so the run() bodies of worker threads from every AudioPlayer instance execute one at
     * a time; a newly started thread blocks here until the cancelled one has stopped and released
     * its track.
     */
    private static final Object threadLock = new Object();
    private static final Object decodeLock = new Object();
    /**
     * True only after a granted focus request and until a granted abandon; it keeps
     * requestAudioFocus from asking twice.
     */
    boolean audioFocusHeld;
    private File sourceFile;
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

    /**
     * Methods are invoked from handleMessage, so they arrive on the main thread in the order the
     * worker posted them; onProgress receives positions in milliseconds.
     */
    public interface PlayerListener {
        void onAudioFocus(boolean focused);

        void onComplete();

        void onError(String message);

        void onStart2(int value);

        void onState(int state);

        void onProgress(int currentMs, int durationMs);
    }

    /**
     * Holds one playback session: the constructors fix the file and the starting point, and run()
     * fills in the decoded stream parameters and the current position.
     */
    private class AudioThread extends Thread {
        private File cachedFile;//缓存文件
        private long startBytes;//开始播放的位置
        private int startTimeMs;//开始播放的时间
        private int pauseAtMs;//播放到这个时间时暂停
        private long fileLength;
        private int sampleRate;
        private int channels;
        private int currentMs;
        private int durationMs;
        private long bitrate;
        private boolean canceled;
        /**
         * Set only by the three-argument constructor; run() deletes it together with the cache
         * copy when the header check fails.
         */
        private File sourceFile;

        /**
         * Used by playFile: startBytes stays 0, so run() derives the byte offset from startTimeMs;
         * pos serves only as the length if file.length() throws, and no original file is recorded
         * for deletion.
         */
        AudioThread(File file, long pos, int startTimeMs, int pauseAtMs) {
            super("AudioThread");
            cachedFile = getCachedFile(file);//先拷贝文件
            try {
                fileLength = file.length();
            } catch (Exception e) {
                e.printStackTrace();
                fileLength = pos;
            }
            this.startTimeMs = startTimeMs;//开始时间
            this.pauseAtMs = pauseAtMs;//播放时暂停
        }

        /**
         * @param file      要播放的文件
         * @param startPos  播放的起始位置
         * @param totalTime 文件的长度
         */
        AudioThread(File file, long startPos, long totalTime) {
            sourceFile = file;
            cachedFile = getCachedFile(file);
            startBytes = startPos;
            try {
                fileLength = file.length();
            } catch (Exception e) {
                e.printStackTrace();
                fileLength = totalTime;
            }

        }

        /**
         * Copies the source into audio_d_temp in the cache dir under the same name and returns the
         * copy; a non-empty copy already there is reused without copying, an empty one is deleted
         * and copied again, and any exception falls back to returning the source file itself.
         */
        File getCachedFile(File sourceFile) {
            try {
                String path = context.getCacheDir() + File.separator + "audio_d_temp";
                File parent = new File(path);
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                File cachedFile = new File(path, sourceFile.getName());
                // Pruning runs before the existence check and spares the target name, so a
                // reusable copy survives it.
                cleanCache(parent, cachedFile);
                if (cachedFile.exists()) {
                    //存在且文件大小不为0，不需要重新拷贝缓存文件
                    if (cachedFile.length() > 0) {
                        return cachedFile;
                    } else {
                        cachedFile.delete();
                    }
                }
                FileInputStream is = new FileInputStream(sourceFile);
                StreamUtils.writeStreamToFile(new InputStreamWrapper(is), cachedFile);
                Logger2.warn(TAG, "file size is" + cachedFile.length());
                return cachedFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sourceFile;
        }

        /**
         * Only sets a flag: the loop in run() sees it on its next pass, stops the track and skips
         * the completion message. Removing queued MSG_PROGRESS keeps stale positions from reaching
         * the listener after a new play starts.
         */
        void cancel() {
            canceled = true;
            handler.removeMessages(MSG_PROGRESS);
        }

        /**
         * Does nothing until the folder holds more than 10 entries; then it deletes every entry
         * whose name differs, ignoring case, from the excluded file. Example: 11 cached files
         * including the target leave only the target.
         */
        void cleanCache(File parent, File exlucdeFile) {
            if (parent.listFiles() == null || parent.listFiles().length <= 10) {
                return;
            }

            for (File cache : parent.listFiles()) {
                if (!cache.getName().equalsIgnoreCase(exlucdeFile.getName())) {
                    cache.delete();
                }
            }
        }

        @Override
        public void run() {
            synchronized (threadLock) {
                Logger2.warn(TAG, "***audio thread start****");
                int ret = -1;
                NativeLib audioFile = new NativeLib();
                Logger2.warn(TAG, "startPos=" + startBytes
                        + ", startTimeMs=" + startTimeMs);
                try {
                    // A file that fails the header check is treated as unusable: the cache copy
                    // and, when known, the original are deleted so neither is reused.
                    if (isValidMp3(cachedFile)) {
                        Logger2.warn(TAG, "file length=" + cachedFile.length());
                        ret = audioFile.init(cachedFile.getAbsolutePath(), startBytes);
                    } else {
                        cachedFile.delete();
                        if (sourceFile != null) {
                            sourceFile.delete();
                        }
                        Logger2.error(TAG, "invalid file");
                        Message message = handler.obtainMessage(MSG_ERROR);
                        message.obj = "无效的音频文件";
                        handler.sendMessage(message);
                        return;
                    }
                } catch (Exception e) {
                    Logger2.error(TAG, "can't init NativeMP3Decoder");
                }

                if (ret == -1) {//初始化失败
                    Logger2.error(TAG, "can't open file '" + cachedFile + "'");
                    Message message = handler.obtainMessage(MSG_ERROR);
                    message.obj = "无法播放文件";
                    handler.sendMessage(message);
                    //播放失败后，删除下文件
                    if (cachedFile.exists() && cachedFile.delete()) {
                        Logger2.error(TAG, "delete file");
                    }
                    return;
                }

                sampleRate = audioFile.getAudioSamplerate();
                channels = toChannels(audioFile.getMode(), audioFile.getExtMode());
                bitrate = audioFile.getAudioBitrate();

                Logger2.warn(TAG, "sampleRate=" + sampleRate + ", bitrate="
                        + bitrate + ", channels=" + channels);

                // bitrate is the divisor in bytesToMs and msToBytes, so a zero value has to end
                // the session here.
                if (bitrate == 0) {//初始化成功，但求长度失败
                    Message message = handler.obtainMessage(MSG_ERROR);
                    message.obj = "播放失败请重试";
                    handler.sendMessage(message);
                    //播放失败后，删除下文件
                    audioFile.closeAudioFile();
                    if (cachedFile.exists() && cachedFile.delete()) {
                        Logger2.error(TAG, "bitrate = 0, delete file");
                    }
                    return;
                }
                // Example: 1,600,000 bytes at a bitrate of 128000 gives 1,600,000 × 8000 / 128000
                // = 100,000 ms.
                durationMs = bytesToMs(fileLength, bitrate);//求得文件长度ms

                // Threads from playFile have startBytes 0, so their start time is turned into a
                // byte offset and the decoder is reopened there; threads from playFileFromPosition
                // instead turn their byte offset into a start time. Example: startTimeMs 5000 at
                // bitrate 128000 gives 5000 × 128000 / 8000 = 80,000 bytes.
                if (startBytes == 0 && startTimeMs != 0) {
                    startBytes = msToBytes(startTimeMs, bitrate);//求得开始播放长度byte
                    Logger2.warn(TAG, "startPos=" + startBytes);
                    // An offset at or past the end of the cached copy cannot be decoded, so the
                    // copy is deleted and the session ends.
                    if (startBytes >= cachedFile.length()) {
                        Message message = handler.obtainMessage(MSG_ERROR);
                        message.obj = "文件出错，请重试";
                        handler.sendMessage(message);
                        //播放失败后，删除下文件
                        audioFile.closeAudioFile();
                        if (cachedFile.exists() && cachedFile.delete()) {
                            Logger2.error(TAG, "file error, delete file");
                        }
                        return;
                    }

                    audioFile.closeAudioFile();
                    ret = audioFile.init(cachedFile.getAbsolutePath(), startBytes);
                    if (ret == -1) {
                        Logger2.error(TAG, "can't open file '" + cachedFile + "'");
                        Message message = handler.obtainMessage(MSG_ERROR);
                        message.obj = "无法播放文件";
                        handler.sendMessage(message);
                        audioFile.closeAudioFile();
                        return;
                    }
                } else {
                    startTimeMs = bytesToMs(startBytes, bitrate);//求得开始播放的时间ms
                    Logger2.warn(TAG, "startTimeMs=" + startTimeMs);
                }

                // Has to come before the buffer sizing below, which reads the minBufferSize this
                // sets.
                try {
                    initAudioTrack(sampleRate, channels);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = handler.obtainMessage(MSG_ERROR);
                    message.obj = "初始化播放失败";
                    handler.sendMessage(message);
                    audioFile.closeAudioFile();
                    return;
                }

                Logger2.warn(TAG, "init sonic");
                // The speed is set again on every pass of the loop, so a change to
                // AppConfig.fontScale takes effect during playback.
                Sonic sonic = new Sonic(sampleRate, channels);
                sonic.setSpeed(AppConfig.fontScale);
                sonic.setPitch(1.0f);
                sonic.setRate(1.0f);
                sonic.setVolume(1.5f);
                // Sizes are in 16-bit samples: half the track's minimum byte size, never below
                // 1024, with a byte array twice as long for the converted output. Example:
                // minBufferSize 7056 gives 3528 samples and 7056 bytes.
                int bufferSize = minBufferSize / 2;
                if (bufferSize < 1024) bufferSize = 1024;
                short[] sonicBuffer = new short[bufferSize];
                byte[] bytes = new byte[bufferSize * 2];

                Logger2.warn(TAG, "start play..., size=" + bufferSize);
                Message msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_PLAYING;
                handler.sendMessage(msg);

                // Clears a pause timer left by the previous session. The delay is the media time
                // to the pause point divided by the speed factor; example: pausing at 8000 ms from
                // a start of 5000 ms at factor 1.5 fires after 2000 ms.
                handler.removeMessages(MSG_PAUSE);
                if (pauseAtMs > startTimeMs) {
                    Message message = handler.obtainMessage(MSG_PAUSE);
                    long len = (long) ((pauseAtMs - startTimeMs) / AppConfig.fontScale);
                    Logger2.warn(TAG, "will pause after " + len);
                    handler.sendMessageDelayed(message, len);
                }

                // keeps the last read count while paused so the loop goes on
                int bytesRead = 0;
                int outSize;
                for (; ; ) {
                    // While the track is paused by pause() from another thread, the loop polls
                    // every 100 ms without decoding; canceled is still checked below, so a paused
                    // session can still be stopped.
                    if (getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                        try {
                            Logger2.warn(TAG, "paused, sleep 100");
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A read of zero or less marks the end of the stream: Sonic is flushed so
                        // its buffered tail is written, then the check below ends the loop.
                        bytesRead = audioFile.getAudioBuf(sonicBuffer, sonicBuffer.length);
                        int ms = audioFile.getTime();//循环求byte，ms
                        sonic.setSpeed(AppConfig.fontScale);
                        if (bytesRead > 0) sonic.writeSamples(sonicBuffer, bytesRead);
                        else sonic.flush();
                        outSize = sonic.availableBytes();
                        if (outSize > 0) {
                            // Sonic can return more bytes than the array holds, so the array is
                            // enlarged to fit.
                            if (bytes.length < outSize) bytes = new byte[outSize];
                            sonic.readBytes(bytes, outSize);
                            audioTrack.write(bytes, 0, outSize);
                        }
                        // ms is added to startTimeMs, so it counts from the point the decoder was
                        // opened at.
                        currentMs = startTimeMs + ms;
                        if (!canceled) {
                            msg = handler.obtainMessage(MSG_PROGRESS);
                            msg.arg1 = currentMs;
                            msg.arg2 = durationMs;
                            handler.sendMessage(msg);
                        }
                    }
                    if (canceled || bytesRead <= 0) {
                        break;
                    }
                }

                // The track is released and the field cleared while the static lock is still held,
                // so the next waiting thread starts with no track, and getPlayState reports
                // stopped in between.
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
                audioFile.closeAudioFile();
                Logger2.warn(TAG, "stop play..., canceled=" + canceled);

                msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_STOPPED;
                handler.sendMessage(msg);
                // MSG_COMPLETE is sent only when the stream ran out, not when the session was
                // cancelled.
                if (!canceled) {
                    msg = handler.obtainMessage(MSG_COMPLETE);
                    handler.sendMessage(msg);
                }
                Logger2.warn(TAG, "***audio thread end****");
            }//同步object
        }
    }

    private class ControlThread extends Thread {
        private ControlThread() {
        }

        public void halt() {

        }
    }

    /**
     * A count of 1 maps to mono; every other count maps to stereo.
     */
    private int channelConfig(int channels) {
        switch (channels) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            default:
                return AudioFormat.CHANNEL_OUT_STEREO;
        }
    }

    /**
     * Cancels any running session before starting the new one; the new thread still waits on the
     * static lock until the old one has finished.
     */
    private void playFileFromPosition(File file, long startPos, long totalTime) {
        Logger2.warn(TAG, "playFileFromPosition: " + startPos);
        if (playThread != null) {//停止上一个播放线程
            playThread.cancel();
            playThread = null;
        }
        requestAudioFocus();
        playThread = new AudioThread(file, startPos, totalTime);
        playThread.start();
    }

    /**
     * The Handler is bound to the main looper, so handleMessage and the listener callbacks run on
     * the main thread whichever thread posts.
     */
    public AudioPlayer(Context context, File sourceFile) {
        this.context = context;
        this.sourceFile = sourceFile;
        handler = new Handler(context.getMainLooper(), this);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Treats bitrate as bits per second: len × 8 × 1000 / bitrate, computed in long and cut to
     * int.
     */
    private static int bytesToMs(long len, long bitrate) {
        return (int) (len * 1000 * 8 / bitrate);
    }

    /**
     * Inverse of bytesToMs; the cast to long before multiplying keeps time × bitrate from
     * overflowing int.
     */
    private static long msToBytes(int time, long bitrate) {
        return (long) time * bitrate / (1000 * 8);
    }

    /**
     * Falls back to 1024 bytes when getMinBufferSize returns an error code below 1, releases any
     * earlier track, and starts the new one playing at once so data written by the loop is heard
     * as it arrives.
     */
    private void initAudioTrack(int sampleRate, int channels) {
        int channelConfig = channelConfig(channels);
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);
        Logger2.warn(TAG, "initAudioTrack, minSize=" + minBufferSize);
        if (minBufferSize < 1) minBufferSize = 1024;
        if (audioTrack != null) audioTrack.release();
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate,
                channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize,
                AudioTrack.MODE_STREAM);

        audioTrack.play();
    }

    /**
     * Maps the decoder's mode values to a channel count: mode 1 gives 2, mode 3 gives 2 only with
     * a non-zero extMode, and every other value gives 1.
     */
    private static int toChannels(int mode, int extMode) {
        switch (mode) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 0:
                return 1;
            case 3:
                if (extMode != 0) {
                    return 2;
                } else {
                    return 1;
                }
            default:
                return 1;
        }
    }

    /**
     * Accepts a file only if it exists, has at least 100 bytes, and starts with either a 0xFF byte
     * or the three-byte signature checked below; a 50-byte file is rejected without being opened.
     * An empty read or an exception also gives false, and an opened stream is closed in the
     * finally block.
     */
    private static boolean isValidMp3(File file) {
        if (file.exists() && file.length() >= 100) {
            FileInputStream is = null;

            try {
                is = new FileInputStream(file);
                byte[] buf = new byte[3];
                if (is.read(buf, 0, buf.length) != -1) {
                    if (((buf[0] & 255) != 255) && (buf[0] != 73 || buf[1] != 68 || buf[2] != 51)) {
                        return false;
                    }

                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Asks for permanent focus on the music stream only when not already held; a refused request
     * leaves the flag false, so the next play asks again.
     */
    private void requestAudioFocus() {
        if (audioFocusHeld) {
            return;
        }
        int ret = audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        Logger2.warn(TAG, "requestFocus:" + ret);

        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusHeld = true;
        }
    }


    /**
     * The flag is cleared only when the abandon request is granted.
     */
    private void abandonAudioFocus() {
        if (audioFocusHeld) {
            int ret = audioManager.abandonAudioFocus(focusListener);
            Logger2.warn(TAG, "abandonAudioFocus:" + ret);
            if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                audioFocusHeld = false;
            }
        }
    }

    /**
     * Shows a short toast when the music stream is below 15 percent of its maximum; example:
     * maximum 15 and volume 2 give 200 / 15 = 13, which triggers it, while volume 3 gives 20 and
     * does not.
     */
    private void checkVolume() {
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume > 0 && volume * 100 / maxVolume < 15) {
            ToastUtil.makeToastWithDuration(context.getApplicationContext(), "音量偏小，请调节", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only on a track that is playing and initialized; the loop in run() then sees the paused
     * state and idles. The field is read once into a local because the worker thread may clear it.
     * Also reached from the MSG_PAUSE timer.
     */
    public void pause() {//播放器暂停
        Logger2.warn(TAG, "pause__________" + getPlayState());
        AudioTrack track = audioTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                Logger2.warn(TAG, "pause__________PLAYSTATE_PLAYING");
                try {
                    track.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Message msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_PAUSED;
                handler.sendMessage(msg);
            }
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts from byte 0, so run() takes the byte-offset branch and the start time becomes 0.
     */
    public void play(File file) {
        playFileFromPosition(file, 0, file.length());
    }

    /**
     * currentMs is turned into a byte offset inside run(); the file length passed along is used
     * there only if file.length() throws.
     */
    public void playFile(File file, int currentMs, int atMs) {//atMs 播放时暂停此字句
        Logger2.warn(TAG, "playFile: " + currentMs + "->" + atMs);
        checkVolume();
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
        long fileLength = file.length();
        requestAudioFocus();
        playThread = new AudioThread(file, fileLength, currentMs, atMs);
        playThread.start();
    }

    /**
     * Restarts only a paused, initialized track, which also lets the worker loop go back to
     * decoding.
     */
    public void resume() {
        Logger2.warn(TAG, "resume__________" + getPlayState());
        AudioTrack track = audioTrack;
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                Logger2.warn(TAG, "resume__________PLAYSTATE_PAUSED");
                track.play();
                Message msg = handler.obtainMessage(MSG_STATE);
                msg.arg1 = AudioTrack.PLAYSTATE_PLAYING;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Ends the session but keeps audio focus; release() also gives focus up.
     */
    public void stop() {
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
    }

    public void release() {
        if (controlThread != null) {
            controlThread.halt();
        }
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
        abandonAudioFocus();
    }

    /**
     * Reports stopped while no track exists, which covers the time before initAudioTrack and after
     * a session ends.
     */
    public int getPlayState() {
        return audioTrack != null ? audioTrack.getPlayState() : AudioTrack.PLAYSTATE_STOPPED;
    }

    /**
     * MSG_PAUSE comes from the timer set in run() and pauses the track as a user call would.
     * Unknown codes return false, so the message is not marked as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ERROR:
                if (listener != null)
                    listener.onError((String) msg.obj);
                break;
            case MSG_STARTPLAY:
                if (listener != null) {
                    listener.onStart2(msg.arg1);
                }
                break;
            case MSG_STATE:
                if (listener != null) {
                    listener.onState(msg.arg1);
                }
                break;
            case MSG_PROGRESS:
                if (listener != null) {
                    listener.onProgress(msg.arg1, msg.arg2);
                }
                break;
            case MSG_COMPLETE:
                if (listener != null) {
                    listener.onComplete();
                }
                break;
            case MSG_PAUSE:
                Logger2.warn(TAG, "MSG_PAUSE");
                pause();
                break;
            default:
                return false;
        }
        return true;
    }
}
