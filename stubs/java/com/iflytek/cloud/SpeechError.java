package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC error (closed SDK): a code and its description.
 */
public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public String getErrorDescription() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getMessage() + "(错误码:" + code + ")";
    }
}
