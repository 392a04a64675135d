/*
 * Read-only status of a server reply: a code string and a success flag.
 */
package com.velvalix.frame.diandu.bean;

public class ResponseStatus {
    private String code;
    private boolean success;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
