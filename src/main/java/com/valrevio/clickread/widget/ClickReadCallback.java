package com.valrevio.clickread.widget;

/**
 * This interface has no methods, so implementing it adds no contract.
 */
public interface ClickReadCallback {
}
