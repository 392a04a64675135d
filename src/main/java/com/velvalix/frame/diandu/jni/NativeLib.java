package com.velvalix.frame.diandu.jni;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * The MP3 decoder the click-read player reads 16-bit PCM from, on JLayer (pure Java) in place of
 * the native one.
 */
public class NativeLib {
    private InputStream input;
    private Bitstream bitstream;
    private Decoder decoder;
    private Header header;
    private int channels;
    private short[] pending = new short[0];
    private int pendingPos;
    private long samples;

    /**
     * Opens the file at the first frame from startBytes on; 0 when it is read, -1 when not.
     */
    public int init(String path, long startBytes) {
        try {
            input = new BufferedInputStream(new FileInputStream(path));
            input.skip(startBytes);
            bitstream = new Bitstream(input);
            header = bitstream.readFrame();
            if (header == null) {
                closeAudioFile();
                return -1;
            }
            decoder = new Decoder();
            channels = header.mode() == Header.SINGLE_CHANNEL ? 1 : 2;
            samples = 0;
            pending = new short[0];
            pendingPos = 0;
            return 0;
        } catch (Exception e) {
            closeAudioFile();
            return -1;
        }
    }

    public int getAudioSamplerate() {
        return header.frequency();
    }

    // 1 for two channels, 0 for one
    public int getMode() {
        return channels == 2 ? 1 : 0;
    }

    public int getExtMode() {
        return header.mode_extension();
    }

    // bits per second
    public int getAudioBitrate() {
        return header.bitrate();
    }

    /**
     * Fills buf with up to len interleaved samples; returns how many, 0 at the end of the file.
     */
    public int getAudioBuf(short[] buf, int len) {
        int count = 0;
        try {
            while (count < len) {
                if (pendingPos == pending.length) {
                    if (header == null) {
                        break;
                    }
                    SampleBuffer out = (SampleBuffer) decoder.decodeFrame(header, bitstream);
                    pending = java.util.Arrays.copyOf(out.getBuffer(), out.getBufferLength());
                    pendingPos = 0;
                    bitstream.closeFrame();
                    header = bitstream.readFrame();
                    continue;
                }
                int n = Math.min(len - count, pending.length - pendingPos);
                System.arraycopy(pending, pendingPos, buf, count, n);
                pendingPos += n;
                count += n;
            }
        } catch (Exception e) {
            header = null;
        }
        samples += count;
        return count;
    }

    // ms played from the opening position
    public int getTime() {
        int rate = decoder == null ? 0 : decoder.getOutputFrequency();
        return rate == 0 ? 0 : (int) (samples / channels * 1000 / rate);
    }

    public void closeAudioFile() {
        try {
            if (bitstream != null) {
                bitstream.close();
            } else if (input != null) {
                input.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitstream = null;
        input = null;
    }
}
