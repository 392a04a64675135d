/*
 * Gives every callback of the page listener interface an empty body, so a subclass writes only the
 * ones it reacts to and every other event is quietly ignored.
 */
package com.zaltero.uiextensions.utils;

import com.zaltero.sdk.PDFViewCtrl;

/**
 * A page event listener that does nothing; subclasses override the events they need.
 */
public abstract class PageEventAdapter implements PDFViewCtrl.i_2 {
    /**
     * Each override here returns at once; a subclass that misspells or omits an override gets
     * nothing for that event and sees no error.
     */
    @Override
    public void a(int pageIndex) {
    }

    @Override
    public void b(int pageIndex) {
    }

    @Override
    public void a(int oldPage, int newPage) {
    }

    @Override
    public void a() {
    }

    @Override
    public void b(int oldPage, int newPage) {
    }

    @Override
    public void a(int pageIndex, int[] range) {
    }

    @Override
    public void a(int[] pageIndexes) {
    }

    @Override
    public void a(int[] pageIndexes, int count) {
    }

    @Override
    public void a(boolean success, int fromPage, int toPage) {
    }

    @Override
    public void a(boolean success, int pageIndex, int[] range) {
    }

    @Override
    public void a(boolean success, int[] pageIndexes) {
    }

    @Override
    public void a(boolean success, int[] pageIndexes, int rotation) {
    }
}
