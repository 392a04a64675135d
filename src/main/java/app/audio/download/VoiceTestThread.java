/*
 * Drives a play-then-assess loop over resources from a PlayManager. A background thread dequeues a
 * resource, plays its audio and waits for playback to finish. It then starts the iFlytek
 * SpeechEvaluator on part of the resource text, recording to the cache directory, and later queues
 * the next resource. The step field moves the loop through play (1), evaluating (2) and advance
 * (3); the field is package-private, and this class itself only assigns 1 and 2. Playback
 * completion arrives through AudioPlayer listener callbacks, and results reach VoiceTestListener
 * through a Handler backed by VoiceTestMessageHandler.
 */
package app.audio.download;

import android.content.Context;
import android.os.Handler;

import app.log.Logger2;
import app.config.AppConfig;
import app.reader.core.module.listener.VoiceTestListener;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.velvalix.frame.diandu.bean.PlayManager;
import com.velvalix.frame.diandu.bean.ResourceData;
import com.velvalix.frame.diandu.utils.AudioPlayer;
import com.velvalix.frame.diandu.utils.ContentParser;
import com.velvalix.frame.diandu.utils.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 语音录播线程队列
 *
 *
 */
public class VoiceTestThread extends Thread implements AudioPlayer.PlayerListener {

    private Context context;// activity上下文
    private PlayManager testSet;
    private List<ResourceData> pendingQueue;//播放文件list

    private SpeechEvaluator speechEngine;//科大评分引擎
    private EvaluatorListener recognizerListener;//评测监听
    Handler handler;// 消息通知,通过消息触发回调函数
    /**
     * Both flags are volatile because other methods write them while the run loop polls them on
     * its own thread.
     */
    private volatile boolean running = true;// 线程工作开关
    private volatile boolean playFinished = false;// 播放完成标记
    private AudioPlayer audioPlayer;//音频播放
    /**
     * Set by startEngine before the engine parameters are applied; the message handler passes it
     * to onResult.
     */
    String recordPath;// 录音路径

    VoiceTestListener resultListener;// 评测结果回调
    /***
     * 异步变化步骤
     * 1.播放
     * 2.开启评分
     * 3.下一句
     */

    int step = 1;

    /**
     * Initialized before the constructor body runs, so the Handler created there already has its
     * callback.
     */
    private Handler.Callback callback = new VoiceTestMessageHandler(VoiceTestThread.this);

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param testSet 资源管理器
     */
    public VoiceTestThread(Context context, PlayManager testSet) {
        this.testSet = testSet;
        this.context = context;
        audioPlayer = new AudioPlayer(this.context, this.context.getCacheDir());//播放文件存储缓存文件

        // Registers the app key with SpeechUtility before the evaluator is created on the next
        // line.
        SpeechUtility.createUtility(this.context, "appid=" + AppConfig.appKey);//科大讯飞appid
        speechEngine = SpeechEvaluator.createEvaluator(this.context, null);//科大讯飞初始化

        //播放监听
        audioPlayer.setListener(this);
        // Synchronized because startTest adds from the caller's thread while run removes items on
        // this thread.
        pendingQueue = Collections.synchronizedList(new ArrayList<ResourceData>());
        // Handler(Callback) binds to the constructing thread's Looper, so the constructor must run
        // on a thread with a Looper, and listener callbacks are delivered on that thread.
        handler = new Handler(callback);
        recognizerListener = new EvaluatorCallback(VoiceTestThread.this);

    }


    /**
     * Play the test media according text information.
     */
    private void playSentence(ResourceData item) {
        if (item == null || item == null)
            return;
        try {
            File file = new File(ResourceUtils.getRootPath() + item.getDataSource().getAudioFile());//获取音频全路径

            // The first two parsed fields are read as seconds and only logged in milliseconds, for
            // example "1.5" logs 1500; both branches play the whole file.
            String[] settings = ContentParser.splitWords(item.getDataSource().getContent());
            if (settings != null && settings.length >= 2) {// having the setting info
                Logger2.warn("VoiceTestThread", "播放音频--->" + (int) (Double.parseDouble(settings[0]) * 1000) + "______"
                        + (int) (Double.parseDouble(settings[1]) * 1000));
                audioPlayer.play(file);
            } else {
                audioPlayer.play(file);
                Logger2.warn("VoiceTestThread", "播放音频--->" + item.getDataSource().getContent());
            }
            // Resetting playFinished after play makes the loop wait for onComplete again.
            playFinished = false;
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is treated as finished playback, so the loop moves on to evaluation
            // instead of waiting.
            onComplete();
        }

    }

    protected void startEngine(String text, String lapping, int serial) {
        // 录音文件地址
        Logger2.info("VoiceTestThread", "startEngine");
        // The record file name joins lapping and serial, for example lapping "a1" with serial 123
        // gives record_a1_123 in the cache directory.
        recordPath = new File(context.getCacheDir(), "record_" + lapping + "_" + serial).getAbsolutePath();
        // 设置评分参数
        applyEngineParams();
        speechEngine.startEvaluating(text, null, recognizerListener);
        try {
            // Blocks the run loop for the text's estimated reading time. Restoring the interrupt
            // flag makes the loop's next sleep throw, which ends run.
            Thread.sleep(ContentParser.estimateDuration(text));
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

    }

    private void applyEngineParams() {
        speechEngine.setParameter("language", "en_us");
        speechEngine.setParameter("category", "read_sentence");
        speechEngine.setParameter("text_encoding", "utf-8");
        speechEngine.setParameter("vad_bos", "2000");
        speechEngine.setParameter("vad_eos", "2000");
        speechEngine.setParameter("result_level", "complete");
        speechEngine.setParameter("timeout", "3000");//语音等待时间
        speechEngine.setParameter("audio_format", "wav");//音频文件格式
        speechEngine.setParameter("ise_audio_path", recordPath);
    }

    public void setResultListener(VoiceTestListener listener) {
        resultListener = listener;
    }

    /**
     * start the audio test.
     */
    public void startTest() {

        if (testSet != null) {
            // Thread.start may be called only once per Thread, so a second startTest throws
            // IllegalThreadStateException; a null testSet starts nothing.
            pendingQueue.add(testSet.getFristResData());
            this.start();
        }
    }

    public void resetTest() {
        // With running false, the loop only idles in 100 ms sleeps and does not exit; only an
        // interrupt ends the thread.
        running = false;
        audioPlayer.stop();
        testSet.clear();
        stopEngine();// 停止评分
    }

    public void pause() {
        // Only the flag and the player change; an evaluation already started keeps running.
        running = false;
        audioPlayer.pause();

    }

    public void resumeTest() {
        running = true;
        audioPlayer.resume();
    }

    protected void stopEngine() {
        Logger2.warn("VoiceTestThread", "stopEngine");
        if (speechEngine != null) {
            // Stops only an active session, but onStop reaches the listener whether or not
            // anything was evaluating.
            if (speechEngine.isEvaluating()) {
                speechEngine.stopEvaluating();
            }
        }
        if (resultListener != null) {
            resultListener.onStop();
        }
    }

    @Override
    public void run() {
        // Holds the last dequeued resource, which step 1 evaluates and step 3 uses to look up the
        // next one.
        ResourceData data = null;
        while (true) {
            if (running) {
                try {
                    if (pendingQueue.size() != 0) {
                        data = pendingQueue.remove(0);
                        playSentence(data);// 播放准备工作。
                    } else {
                        if (playFinished) {//播放完成状态

                            if (step == 1) {
                                Logger2.warn("VoiceTestThread", "测评进行中");
                                step = 2;
                                // Only the third part of the content is assessed. Serial 123 is
                                // fixed, so each resource id maps to one record file.
                                startEngine(ContentParser.getThirdPart(data.getDataSource().getContent()),
                                        data.getDataSource().getId(), 123);
                            } else if (step == 3) {
                                // When no next resource exists, the loop stays in step 3, logs the
                                // end and queries getNext again every 200 ms.
                                ResourceData next = testSet.getNext(data, true);
                                if (next != null) {
                                    Logger2.warn("VoiceTestThread", "开始下一个测评");
                                    pendingQueue.add(next);
                                    step = 1;
                                    // Skips the sleep so the queued resource is picked up on the
                                    // next pass.
                                    continue;
                                } else {
                                    Logger2.warn("VoiceTestThread", "测评结束");
                                }
                            }
                            Thread.sleep(200);
                        } else {
                            Thread.sleep(100);//等待播放完成
                        }
                    }
                } catch (InterruptedException e) {
                    // an interrupt ends the test thread
                    return;
                }
            } else {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }


    @Override
    public void onComplete() {
        Logger2.warn("VoiceTestThread", "playComplete");
        playFinished = true;
    }

    @Override
    public void onError(String errorMsg) {//音频播放异常
        // Playback errors count as completion, so evaluation still starts.
        onComplete();
    }

    @Override
    public void onProgress(int mins, int secs) {

    }

    @Override
    public void onState(int State) {

    }

    @Override
    public void onAudioFocus(boolean isFocus) {

    }

    @Override
    public void onStart2(int time) {

    }
}
