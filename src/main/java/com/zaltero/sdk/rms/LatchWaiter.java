/*
 * Wraps a one-shot CountDownLatch: reset must run first, then one thread blocks in
 * waitUntilReleased until another calls release; an interrupt ends the wait early and is only
 * printed.
 */
package com.zaltero.sdk.rms;

import java.util.concurrent.CountDownLatch;

class LatchWaiter {

    public void reset() {
        latch = new CountDownLatch(1);
    }

    public void release() {
        latch.countDown();
    }

    public void waitUntilReleased() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private CountDownLatch latch;
}
