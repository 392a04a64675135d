/*
 * Callbacks the presenter uses to drive the screen: it supplies the context and receives the
 * license result, the selection lock during tests and per-sentence redraws. Through the inherited
 * onResult it also receives the presenter as its EvaluateAction.
 */
package com.velvalix.frame.diandu.evaluate;

import android.content.Context;

import com.velvalix.frame.diandu.bean.EvaluateSentence;
import com.velvalix.frame.diandu.view.ResultCallback;

import java.util.List;

public interface EvaluateView extends ResultCallback<EvaluateAction> {

    Context getContext();

    /**
     * 检测license之后确认是否可以播放
     */
    void setPlayable(boolean playable);

    /**
     * 设置能否选句（录音时不能）
     */
    void setSelectEnabled(boolean selectEnabled);

    /**
     * 刷新播放是指定位置的句子的进度
     */
    void updateSentence(List<EvaluateSentence> sentences, int deviation);
}
