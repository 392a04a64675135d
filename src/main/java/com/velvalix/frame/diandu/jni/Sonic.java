/*
 * Changes the duration of interleaved 16-bit PCM by overlap-adding Hann-windowed frames read at a
 * stepped position. writeSamples appends to the input buffer and runs process. process emits every
 * whole frame it can and keeps the unread tail and the fractional position for the next call.
 * flush pads silence to drain that tail. Emitted samples collect in a growing buffer that
 * readBytes drains as little-endian bytes.
 */
package com.velvalix.frame.diandu.jni;

/**
 * Changes the tempo of 16-bit PCM without changing its pitch (overlap-add of Hann-windowed
 * frames), and its volume, in plain Java. Samples are interleaved by channel.
 */
public class Sonic {
    private final int channels;
    private final int frame;
    private final float[] window;
    private float speed = 1.0f;
    private float pitch = 1.0f;
    private float rate = 1.0f;
    private float volume = 1.0f;
    private short[] input = new short[0];
    private int inputFrames;
    private double inputPos;
    private float[] overlap;
    private short[] output = new short[0];
    private int outputCount;

    public Sonic(int sampleRate, int channels) {
        this.channels = channels;
        // About 20 ms, made even so that the hop of half a frame is exact: 44100 Hz gives 882
        // frames and a hop of 441, and the floor of 2 covers very low rates.
        this.frame = Math.max(2, sampleRate / 50 / 2 * 2);
        window = new float[frame];
        for (int i = 0; i < frame; i++) {
            // Periodic Hann window: w[i] + w[i + frame/2] is exactly 1, so two half-overlapping
            // frames add back to the input level.
            window[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / frame));
        }
        overlap = new float[frame * channels];
    }

    // speed
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    // pitch
    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    // playback rate
    public void setRate(float rate) {
        this.rate = rate;
    }

    // volume
    public void setVolume(float volume) {
        this.volume = volume;
    }

    // writes count samples
    public void writeSamples(short[] samples, int count) {
        // count is in samples across all channels, and only count / channels whole frames are
        // added to inputFrames.
        ensureInput(inputFrames * channels + count);
        System.arraycopy(samples, 0, input, inputFrames * channels, count);
        inputFrames += count / channels;
        process(false);
    }

    // flushes what is left
    public void flush() {
        process(true);
    }

    // bytes ready to read
    public int availableBytes() {
        return outputCount * 2;
    }

    // reads up to max bytes (little-endian samples); returns how many
    public int readBytes(byte[] bytes, int max) {
        // Whole samples only: max 5 reads 2 samples and returns 4, and bytes must hold twice the
        // count.
        int count = Math.min(max / 2, outputCount);
        for (int i = 0; i < count; i++) {
            bytes[2 * i] = (byte) output[i];
            bytes[2 * i + 1] = (byte) (output[i] >> 8);
        }
        System.arraycopy(output, count, output, 0, outputCount - count);
        outputCount -= count;
        return count * 2;
    }

    private void process(boolean flush) {
        // Input frames read per output frame: speed 1.5 with rate and pitch at 1 gives 1.5, so
        // each 441-frame hop reads 661.5 input frames and the output is two thirds as long.
        float step = speed * rate / pitch;
        if (Math.abs(step - 1.0f) < 0.001f) {
            for (int i = (int) inputPos * channels; i < inputFrames * channels; i++) {
                emit(input[i] * volume);
            }
            inputPos = 0;
            inputFrames = 0;
            return;
        }
        int hop = frame / 2;
        // One frame of silence is appended so the last partial frame still fills a whole window in
        // the loop.
        if (flush) {
            ensureInput((inputFrames + frame) * channels);
            java.util.Arrays.fill(input, inputFrames * channels, (inputFrames + frame) * channels, (short) 0);
            inputFrames += frame;
        }
        while ((int) inputPos + frame <= inputFrames) {
            int start = (int) inputPos * channels;
            for (int i = 0; i < frame * channels; i++) {
                overlap[i] += input[start + i] * window[i / channels];
            }
            for (int i = 0; i < hop * channels; i++) {
                emit(overlap[i] * volume);
            }
            System.arraycopy(overlap, hop * channels, overlap, 0, (frame - hop) * channels);
            java.util.Arrays.fill(overlap, (frame - hop) * channels, frame * channels, 0f);
            inputPos += hop * step;
        }
        // Drops the frames already passed: inputPos 1323.5 with 2000 frames buffered drops 1323,
        // keeps 677 and leaves 0.5. The min caps the drop when inputPos has run past the end, and
        // the excess stays in inputPos.
        int used = Math.min((int) inputPos, inputFrames);
        System.arraycopy(input, used * channels, input, 0, (inputFrames - used) * channels);
        inputFrames -= used;
        inputPos -= used;
        if (flush) {
            inputFrames = 0;
            inputPos = 0;
        }
    }

    private void emit(float value) {
        if (outputCount == output.length) {
            output = java.util.Arrays.copyOf(output, Math.max(1024, output.length * 2));
        }
        // Clamped before the cast, so loud values saturate at 32767 or -32768 instead of wrapping.
        output[outputCount++] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
    }

    private void ensureInput(int size) {
        if (input.length < size) {
            input = java.util.Arrays.copyOf(input, Math.max(size, input.length * 2));
        }
    }
}
