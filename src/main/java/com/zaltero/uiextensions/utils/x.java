package com.zaltero.uiextensions.utils;

/**
 * An annotation edit event.
 */
public class x {
    /**
     * Told when the edit is done.
     */
    public interface a_2 {
        void a(x event, boolean success);
    }

    /**
     * What the event does: 1 add, 2 modify, 3 delete, 4 a task of its own.
     */
    public int mode;
}
