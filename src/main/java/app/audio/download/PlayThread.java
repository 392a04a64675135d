/*
 * Background player thread that plays a queue of ResourceData clips through AudioPlayer and is
 * also its listener. startPlayback or setPlaylist seeds the queue with the playlist's first item.
 * run() polls every 100 ms and plays queued items. After a clip ends, onComplete sets needNext and
 * run() picks the next item according to the playlist's PlayMode. playing and paused gate the
 * loop, and release sets stopped to end it. setPlaylist only queues, so the thread must already
 * have been started by startPlayback.
 */
package app.audio.download;

import android.content.Context;

import com.zaltero.sdk.pdf.annots.Annot;
import com.velvalix.frame.diandu.bean.AnnotInfo;
import com.velvalix.frame.diandu.bean.PlayManager;
import com.velvalix.frame.diandu.bean.PlayMode;
import com.velvalix.frame.diandu.bean.ResInfo;
import com.velvalix.frame.diandu.bean.ResourceData;
import com.velvalix.frame.diandu.utils.AudioPlayer;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import analytics.agent.AnalyticsAgent;
import app.callback.PlayListener;
import app.config.AppConfig;
import app.log.Logger2;
import reader.sdk.core.pdf.PlayerHost;
import app.net.holder.PlayEvent;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayThread extends Thread implements AudioPlayer.PlayerListener {

    private int currentTime;
    private int totalTime;
    private PlayManager playlist;
    private ResourceData currentRes;
    private List<ResourceData> queue;
    /**
     * Together with paused, this gates the run loop. It starts true so the first queued item plays
     * as soon as the thread starts.
     */
    private boolean playing = true;
    /**
     * Set by onComplete when a clip ends or fails. run() chooses a next item only while the queue
     * is empty and this flag is set, and playResource clears it once a clip has started.
     */
    private boolean needNext = false;
    private AudioPlayer audioPlayer;
    /**
     * Set from outside through setPaused; while it is true, run() only sleeps.
     */
    private boolean paused = false;
    /**
     * Set by release; ends the run() loop.
     */
    private volatile boolean stopped = false;
    private PlayListener playListener;

    public PlayThread(Context context, PlayManager playlist) {
        this.playlist = playlist;
        audioPlayer = new AudioPlayer(context, context.getCacheDir());
        audioPlayer.setListener(this);
        // Synchronized because startPlayback and setPlaylist add items from the caller's thread
        // while run() removes them on this thread.
        queue = Collections.synchronizedList(new ArrayList<ResourceData>());
    }

    /**
     * Plays one resource from the local root path after a 200 ms pause. If the file exists, a
     * PlayEvent announces it; in FOLLOW mode only the time range stored in its content is played,
     * otherwise the whole file plays. If the file is missing, playing is cleared, onComplete sets
     * needNext, and a PlayEvent with TYPE_DEFAULT is posted.
     */
    private void playResource(ResourceData resource, PlayMode mode) {
        if (resource != null) {
            String filename = resource.getDataSource().getFileName();
            File file = new File(ResourceUtils.getRootPath() + filename);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (file.exists() || paused) {
                EventBus.getDefault().post(new PlayEvent(resource));
                AnalyticsAgent.onEvent("dd100003", AppConfig.appVersion + "," + resource.getDataSource().getId());
                if (resource != null) {
                    try {
                        if (mode == PlayMode.FOLLOW) {
                            // For example, content "text||1.5,3.2" yields times 1.5 and 3.2, which
                            // play from 1500 ms to 3200 ms.
                            String[] times = parseTimeRange(resource.getDataSource().getContent());
                            if (times != null && times.length >= 2) {
                                Logger2.warn("PlayThread", "播放音频--->" + (int) (Double.parseDouble(times[0]) * 1000) + "______" + (int) (Double.parseDouble(times[1]) * 1000));
                                audioPlayer.playFile(file, (int) (Double.parseDouble(times[0]) * 1000), (int) (Double.parseDouble(times[1]) * 1000));
                            } else {
                                audioPlayer.play(file);
                            }
                        } else {
                            audioPlayer.play(file);
                            Logger2.warn("PlayThread", "播放音频--->" + resource.getDataSource().getContent());
                        }
                        // This is reached only after playback started. If starting throws, the
                        // catch calls onComplete instead, leaving needNext set so the loop moves
                        // on.
                        needNext = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        onComplete();
                    }
                }
            } else {
                playing = false;
                onComplete();
                Logger2.warn("PlayThread", resource.getDataSource().getContent());
                EventBus.getDefault().post(new PlayEvent(resource, PlayEvent.TYPE_DEFAULT));
            }
        }
    }


    /**
     * Returns the comma-separated parts after the first "||" in content. A null content, or one
     * without a "||" section, makes split or the index throw; the exception is caught and null is
     * returned.
     */
    private String[] parseTimeRange(String content) {
        String[] times = null;
        try {
            String[] frags = content.split("\\|\\|");
            times = frags[1].split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Posted when the sequence has finished: on completion in NORMAL mode and when CONTINUE finds
     * no next item.
     */
    private void postPlayEvent() {
        EventBus.getDefault().post(new PlayEvent(null));
    }

    /**
     * Call this only once, because Thread.start() throws on a second call; later playlists go
     * through setPlaylist.
     */
    public void startPlayback() {
        if (playlist != null) {
            queue.add(playlist.getFristResData());
            start();
        }
    }

    @Override
    public void onState(int state) {
        // On state 1, the listener receives the current clip's annotation with the times last
        // stored by onProgress.
        if (state == 1 && playListener != null) {
            if (currentRes != null) {
                AnnotInfo annotInfo = currentRes.getDataSource();
                playListener.onPlayed(annotInfo, currentTime, totalTime);
            }
        }
    }


    @Override
    public void onProgress(int currentTime, int totalTime) {
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        Logger2.warn("PlayThread", "currentTime:" + currentTime + "______________totalTime:" + totalTime);
    }

    @Override
    public void onAudioFocus(boolean focus) {

    }

    /**
     * Replaces the playlist and queues its first item. It also sets playing back to true, so a
     * loop stopped by stopPlayback, pausePlayback or a missing file resumes.
     */
    public void setPlaylist(PlayManager playlist) {
        this.playlist = playlist;
        if (playlist != null) {
            playing = true;
            queue.add(playlist.getFristResData());
        }
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onError(String error) {
        onComplete();
    }

    /**
     * Marks the clip finished so run() picks the next item. In NORMAL mode it also posts the end
     * event; run() then reaches its last branch and stops.
     */
    @Override
    public void onComplete() {
        needNext = true;
        if (playlist.getMode() == PlayMode.NORMAL) {
            postPlayEvent();
        }
    }

    @Override
    public void onStart2(int option) {
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Stops the player and clears the playlist. The thread keeps polling, so setPlaylist can start
     * playback again.
     */
    public void stopPlayback() {
        playing = false;
        audioPlayer.stop();
        playlist.clear();
    }

    /**
     * Stops playback and ends the run() loop, for a screen that closes.
     */
    public void release() {
        stopped = true;
        stopPlayback();
    }


    public void pausePlayback() {
        playing = false;
        audioPlayer.pause();
    }

    public void resumePlayback() {
        playing = true;
        audioPlayer.resume();
    }


    /**
     * Polls every 100 ms until stopped is set. A queued item is played at once, and the loop
     * continues without sleeping. When the queue is empty and the last clip finished, the mode
     * decides what comes next. CONTINUE waits for the next item's flag and queues that item,
     * stopping at the end. REPEAT does the same but wraps to the first item. Any other mode stops
     * and clears the reader's selected annotation.
     */
    @Override
    public void run() {
        ResourceData previousResource = null;
        while (!stopped) {
            if (playing && !paused) {
                try {
                    if (queue.size() != 0) {
                        previousResource = queue.remove(0);
                        currentRes = previousResource;
                        PlayMode mode = playlist.getMode();
                        playResource(previousResource, mode);
                        continue;
                    } else if (needNext) {
                        // 判断播放模式 决定下一个播放
                        if (playlist.getMode() == PlayMode.CONTINUE) {
                            ResInfo nextResInfo = playlist.getNextResInfo(previousResource);
                            if (nextResInfo == null) {
                                Logger2.warn("PlayThread", "CONTINUE_nextResInfo == null");
                                postPlayEvent();
                                playing = false;
                            } else {
                                // getFlag() is the pause in milliseconds before the next item; a
                                // flag of 500 leaves half a second between clips.
                                Thread.sleep(nextResInfo.getFlag());
                                ResourceData resData = playlist.getNext(previousResource, true);
                                if (resData == null) {
                                    Logger2.warn("PlayThread", "CONTINUE_sleep");
                                    playing = false;
                                    postPlayEvent();
                                    Thread.sleep(200);
                                } else {
                                    Logger2.warn("PlayThread", "CONTINUE_resData != null");
                                    queue.add(resData);
                                    playlist.setChainIndex(nextResInfo.getChainIndex());
                                }
                            }

                        } else if (playlist.getMode() == PlayMode.REPEAT) {
                            // At the end of the playlist the first item is queued again, which
                            // makes REPEAT loop. A missing next info or next item also falls back
                            // to the first item.
                            if (playlist.isEnd(previousResource)) {
                                // 从第一个
                                queue.add(playlist.getFristResData());
                            } else {
                                ResInfo nextResInfo = playlist.getNextResInfo(previousResource);
                                if (nextResInfo == null) {
                                    queue.add(playlist.getFristResData());
                                } else {
                                    Thread.sleep(nextResInfo.getFlag());
                                    ResourceData resData = playlist.getNext(previousResource, true);
                                    if (resData != null) {
                                        Logger2.warn("PlayThread", "测评添加下一个");
                                        queue.add(resData);
                                        playlist.setChainIndex(nextResInfo.getChainIndex());
                                    } else {
                                        queue.add(playlist.getFristResData());
                                    }
                                }
                            }
                        } else {
                            playing = false;
                            PlayerHost.getInstance().getReader().selectAnnot((Annot) null);
                        }

                    }
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop goes on until stopped is set.
                    e.printStackTrace();
                }
            } else {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
