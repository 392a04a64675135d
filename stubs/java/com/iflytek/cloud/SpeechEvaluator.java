/*
 * startEvaluating stops any running session, waits for its thread, copies the parameters and runs
 * record on a new thread; record reads 20 ms frames until an end condition, releases the recorder,
 * writes the WAV, scores and posts onEndOfSpeech then onError or onResult to the main thread,
 * posting neither when cancel was called.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the iFlytek MSC speech evaluator (closed, not on any registry). It records the reader through
 * Android's AudioRecord (16 kHz mono, kept as a WAV file at "ise_audio_path") and scores the reading itself:
 * the words of the text share the spoken part of the recording by their length, a word scores by how much of
 * its share is voiced, and the pace against the text's expected length weighs every word. Scores run 0..5.
 * The answer is the result XML that app.speech.assess.result.parser.XmlResultParser reads. The session ends on
 * stopEvaluating, after "vad_eos" ms of silence following speech, or, without any speech, after "vad_bos" ms
 * (error 10118). Events reach the listener on the main thread.
 */
public class SpeechEvaluator {
    static final int RATE = 16000;
    // 20 ms frames
    static final int FRAME = RATE / 50;
    // a frame whose RMS is above this is voiced
    static final int VOICED = 300;

    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private volatile boolean cancelled;
    private volatile Thread session;

    public static SpeechEvaluator createEvaluator(Context context, Object initListener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public boolean isEvaluating() {
        return session != null;
    }

    public void stopEvaluating() {
        recording = false;
    }

    public void cancel() {
        cancelled = true;
        recording = false;
    }

    public void destroy() {
        cancel();
    }

    /**
     * startParams is never read; only values given to setParameter before this call take effect,
     * because they are copied here.
     */
    public void startEvaluating(String text, String startParams, EvaluatorListener listener) {
        cancel();
        Thread running = session;
        if (running != null) {
            try {
                running.join();
            } catch (InterruptedException ignored) {
            }
        }
        cancelled = false;
        recording = true;
        // the interphonic customizer line is an instruction, not text to read
        final String reading = text.startsWith("<customizer:") ? text.substring(text.indexOf('\n') + 1) : text;
        final Map<String, String> p = new HashMap<>(params);
        session = new Thread(() -> record(reading, p, listener), "SpeechEvaluator");
        session.start();
    }

    private void record(String text, Map<String, String> p, EvaluatorListener listener) {
        // Millisecond settings become frame counts: the default vad_bos of 5000 ms gives 250
        // frames, and vad_eos of 1800 ms gives 90.
        int bos = number(p.get("vad_bos"), 5000) / 20, eos = number(p.get("vad_eos"), 1800) / 20;
        int limit = number(p.get("speech_timeout"), -1);
        List<Integer> levels = new ArrayList<>();
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        AudioRecord recorder = null;
        SpeechError error = null;
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), FRAME * 2 * 10);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException();
            }
            recorder.startRecording();
            post(listener::onBeginOfSpeech);
            Bundle event = new Bundle();
            event.putString("session_id", "standin-" + System.currentTimeMillis());
            post(() -> listener.onEvent(20001, 0, 0, event));
            short[] frame = new short[FRAME];
            int lastVoiced = -1;
            while (recording) {
                int n = recorder.read(frame, 0, FRAME);
                if (n <= 0) {
                    throw new IllegalStateException();
                }
                long sum = 0;
                byte[] bytes = new byte[n * 2];
                for (int i = 0; i < n; i++) {
                    sum += (long) frame[i] * frame[i];
                    bytes[i * 2] = (byte) frame[i];
                    bytes[i * 2 + 1] = (byte) (frame[i] >> 8);
                }
                pcm.write(bytes);
                int level = (int) Math.sqrt(sum / (double) n);
                levels.add(level);
                if (level > VOICED) {
                    lastVoiced = levels.size() - 1;
                }
                int volume = Math.min(30, level / 100);
                post(() -> listener.onVolumeChanged(volume, bytes));
                if ((lastVoiced < 0 && levels.size() >= bos) || (lastVoiced >= 0 && levels.size() - 1 - lastVoiced >= eos)
                        || (limit > 0 && levels.size() * 20 >= limit)) {
                    break;
                }
            }
        } catch (Exception e) {
            error = new SpeechError(20006, "录音失败");
        } finally {
            if (recorder != null) {
                if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    recorder.stop();
                }
                recorder.release();
            }
        }
        if (error == null && p.get("ise_audio_path") != null) {
            error = writeWav(p.get("ise_audio_path"), pcm.toByteArray());
        }
        String result = error == null ? score(text, "zh_cn".equals(p.get("language")), levels) : null;
        if (error == null && result == null) {
            error = new SpeechError(10118, "您好像没有说话哦");
        }
        session = null;
        if (cancelled) {
            return;
        }
        post(listener::onEndOfSpeech);
        SpeechError failure = error;
        post(() -> {
            if (failure != null) {
                listener.onError(failure);
            } else {
                listener.onResult(new EvaluatorResult(result), true);
            }
        });
    }

    /**
     * The result XML, or null when nothing was voiced. English words are the letter runs of the text, Chinese
     * words its characters.
     */
    static String score(String text, boolean chinese, List<Integer> levels) {
        int first = -1, last = -1;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i) > VOICED) {
                last = i;
                if (first < 0) {
                    first = i;
                }
            }
        }
        List<String> words = new ArrayList<>();
        for (String w : (chinese ? text.replaceAll("[^\\u4e00-\\u9fa5]", "").replaceAll("(.)", "$1 ")
                : text.replaceAll("[^A-Za-z']+", " ")).trim().split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        if (first < 0 || words.isEmpty()) {
            return null;
        }
        int letters = 0;
        for (String w : words) {
            letters += w.length();
        }
        // expected reading time in frames: 0.3 s a Chinese character, 0.25 s plus 0.06 s a letter an English word
        double expected = chinese ? letters * 15 : words.size() * 12.5 + letters * 3;
        int span = last - first + 1;
        // pace is the shorter of span and expected over the longer: a 30-frame span against 40
        // expected frames gives 0.75, so a fully voiced word scores round(50 × 0.875) / 10 = 4.4.
        double pace = Math.min(span / expected, expected / span);
        StringBuilder xml = new StringBuilder();
        float total = 0;
        double at = first;
        for (String w : words) {
            double end = at + span * (double) w.length() / letters;
            int voiced = 0, count = 0;
            for (int i = (int) at; i < Math.max(end, at + 1) && i <= last; i++, count++) {
                if (levels.get(i) > VOICED) {
                    voiced++;
                }
            }
            float s = Math.round(50 * voiced / (float) Math.max(count, 1) * (0.5 + 0.5 * pace)) / 10f;
            total += s;
            xml.append("<word content=\"").append(w).append("\" total_score=\"").append(s).append("\"/>");
            at = end;
        }
        total = Math.round(total * 10 / words.size()) / 10f;
        String content = text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><xml_result><read_sentence lan=\"" + (chinese ? "cn" : "en")
                + "\" type=\"study\"><rec_paper><read_chapter content=\"" + content + "\" total_score=\"" + total
                + "\"><sentence content=\"" + content + "\" total_score=\"" + total + "\">" + xml
                + "</sentence></read_chapter></rec_paper></read_sentence></xml_result>";
    }

    private static SpeechError writeWav(String path, byte[] pcm) {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(path))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + pcm.length));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(pcm.length));
            out.write(pcm);
            return null;
        } catch (Exception e) {
            return new SpeechError(10102, "音频文件写入失败");
        }
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }

    private void post(Runnable event) {
        main.post(event);
    }
}
