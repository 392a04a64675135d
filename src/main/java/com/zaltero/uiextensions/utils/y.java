package com.zaltero.uiextensions.utils;

/**
 * Told when a task ends, with whether it succeeded and what it gives back.
 */
public interface y<Params, Progress, Result> {
    void a(boolean success, Params params, Progress progress, Result result);
}
