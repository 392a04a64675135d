/*
 * Converts messages posted to VoiceTestThread's handler into calls on the thread's
 * VoiceTestListener, on the looper the handler was created with. Code 0 carries a volume in arg1,
 * code 1 an AssessResult in obj, and code 2 an error string in obj. It reads the listener and the
 * recording path from the thread's package-private fields.
 */
package app.audio.download;

import android.os.Handler;
import android.os.Message;

import app.speech.assess.result.AssessResult;
import app.speech.assess.result.entity.ResultSentence;
import app.speech.assess.result.entity.ResultWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知队列处理类
 *
 */
class VoiceTestMessageHandler implements Handler.Callback {

    final VoiceTestThread thread;

    VoiceTestMessageHandler(VoiceTestThread thread) {
        this.thread = thread;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {// 音量变化
                int volume = msg.arg1;
                if (thread.resultListener != null) {
                    thread.resultListener.onVolume(volume);
                }
                break;
            }
            case 1: {// 评测结果
                if (thread.resultListener != null) {
                    // A message whose obj is not an AssessResult is consumed without any callback.
                    if (msg.obj instanceof AssessResult) {
                        AssessResult iseResult = (AssessResult) msg.obj;

                        // The overall score is totalScore times 20, truncated: 4.33 becomes 86.6
                        // and is reported as "86".
                        Float resultFloat = iseResult.totalScore * 20;
                        String dashResult = String.valueOf(resultFloat.intValue());
                        List<String> lists = new ArrayList();
                        List<String> listscore = new ArrayList();
                        if (iseResult.sentences != null) {
                            for (ResultSentence sentence : iseResult.sentences) {
                                if (sentence.words != null) {
                                    for (ResultWord word : sentence.words) {
                                        // Words whose content is sil, silv or fil are dropped. The
                                        // word and score lists stay parallel, one score per kept
                                        // word, each scaled by 20 and truncated like the total.
                                        if (!word.content.equals("sil") && !word.content.equals("silv") && !word.content.equals("fil")) {
                                            String lisscore = String.valueOf(Float.valueOf(word.totalScore * 20).intValue());
                                            lists.add(word.content);
                                            listscore.add(lisscore);
                                        }
                                    }
                                }
                            }
                        }
                        thread.resultListener.onResult(dashResult, lists, listscore, thread.recordPath, null);
                    }
                }
                break;
            }
            case 2: {// 评测出错
                if (thread.resultListener != null) {
                    thread.resultListener.onError(false, (String) msg.obj);
                }
                break;
            }

            default:
                // Returning false lets the Handler fall through to its own handleMessage for
                // unknown codes.
                return false;
        }

        return true;
    }

}
