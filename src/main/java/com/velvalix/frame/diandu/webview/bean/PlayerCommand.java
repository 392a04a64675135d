/*
 * Holds one command string that can be set but not read here.
 */
package com.velvalix.frame.diandu.webview.bean;

/**
 * 发给前端的播放状态指令，如 {"command":"stopPlay"}
 */
public class PlayerCommand {
    private String command;

    public void setCommand(String command) {
        this.command = command;
    }
}
