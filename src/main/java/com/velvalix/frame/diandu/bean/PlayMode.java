/*
 * Lists five play modes; PlayManager only stores and returns the chosen one.
 */
package com.velvalix.frame.diandu.bean;

public enum  PlayMode {
    NORMAL,
    REPEAT_SELECT,
    REPEAT,
    CONTINUE,
    FOLLOW
}
