package com.velvalix.frame.diandu.webview.bean;

import app.log.Logger2;

/**
 * Writes failed requests and the events a web page records to the SDK log.
 */
public class ReportLogger {
    static String tag = "ReportLogger";

    public static void report(String time, String url, String body, String code, String httpCode, String msg, String version) {
        Logger2.error(tag, "time=" + time + " url=" + url + " body=" + body + " code=" + code + " http=" + httpCode
                + " msg=" + msg + " book=" + version);
    }

    public static void log(String json) {
        Logger2.info(tag, json);
    }
}
