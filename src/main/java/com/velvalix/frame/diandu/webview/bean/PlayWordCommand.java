/*
 * Holds audioUrl with a getter only; nothing here sets it.
 */
package com.velvalix.frame.diandu.webview.bean;

/**
 * 前端 playWord 指令：{"action":"playWord","audioUrl":"..."}
 */
public class PlayWordCommand {
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }
}
