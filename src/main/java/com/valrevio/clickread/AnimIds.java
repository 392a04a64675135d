/*
 * Holds one compile-time int constant, jazzy_effects, for other code to read.
 */
package com.valrevio.clickread;

public final class AnimIds {
    public static final int jazzy_effects = 2130903041;
}
