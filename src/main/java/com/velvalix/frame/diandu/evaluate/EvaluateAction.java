/*
 * Declares what a screen can ask of the sentence-evaluation logic: check test permission, play a
 * sentence's source audio or the user's recording, start or stop a test, and release resources.
 */
package com.velvalix.frame.diandu.evaluate;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

import java.util.List;

public interface EvaluateAction {
    /**
     * 检查是否有测评权限
     */
    void checkLicense();

    /**
     * 在线播放
     */
    void playOnline(List<EvaluateSentence> sentences, int position);

    /**
     * 播放自己录音
     */
    void playRecording(List<EvaluateSentence> sentences, int position);

    /**
     * 开始测评
     */
    void startTest(List<EvaluateSentence> sentences, int deviation);

    /**
     * 释放资源
     */
    void stop();
}
