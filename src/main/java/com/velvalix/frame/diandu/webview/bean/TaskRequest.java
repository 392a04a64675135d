/*
 * Holds a parameter map, returned as is and null when never set.
 */
package com.velvalix.frame.diandu.webview.bean;

import java.util.Map;

/**
 * 前端发起的请求参数
 */
public class TaskRequest {
    private Map<String, String> requestParams;

    public Map<String, String> getRequestParams() {
        return requestParams;
    }
}
