/*
 * Public fields with no logic; which of them are set depends on action. MenuItem likewise holds
 * one toolbar button's text, colours, state and action key.
 */
package com.velvalix.frame.diandu.webview.bean;

/**
 * 前端通过 prompt 传来的指令（action 及其参数）
 */
public class MenuConfig {
    public String action;
    public String content;
    public String version;
    public String bookType;
    public String value;
    public String word;
    public String[] itemIds;

    //工具栏上的按钮
    public static class MenuItem {
        public String id;
        public String state;
        public String text;
        public String textColor;
        public String bgColor;
        public String actionKey;
        public boolean outlined;
    }
}
