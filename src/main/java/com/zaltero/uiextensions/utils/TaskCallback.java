package com.zaltero.uiextensions.utils;

/**
 * Told when a task ends, with whether it succeeded and what it gives back.
 */
public interface TaskCallback<Params, Progress, Result> {
    void onResult(boolean success, Params params, Progress progress, Result result);
}
