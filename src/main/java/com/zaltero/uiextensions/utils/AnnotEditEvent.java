package com.zaltero.uiextensions.utils;

/**
 * An annotation edit event.
 */
public class AnnotEditEvent {
    /**
     * Told when the edit is done.
     */
    public interface Callback {
        void onResult(AnnotEditEvent event, boolean success);
    }

    /**
     * What the event does: 1 add, 2 modify, 3 delete, 4 a task of its own.
     */
    public int mode;
}
