/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.zaltero.sdk.rms;

class StateSwitchMap {
}
