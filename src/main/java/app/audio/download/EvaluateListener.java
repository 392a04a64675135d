package app.audio.download;

import com.velvalix.frame.diandu.bean.EvaluateSentence;

import app.reader.core.module.listener.EvaluateResult;

/**
 * 评测监听器
 */
public interface EvaluateListener {

    /**
     * 开始评测
     */
    void onStart();

    /**
     * 评测结果
     */
    void onResult(EvaluateResult result);

    /**
     * 单句评测结束
     */
    void onSentenceEvaluated(EvaluateSentence sentence, int sum);

    /**
     * 评测停止
     */
    void onStop();
}
