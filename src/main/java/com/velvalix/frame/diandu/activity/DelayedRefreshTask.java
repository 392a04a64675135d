/*
 * Refreshes the activity when run unless it is already finishing, so a delayed post that arrives
 * after closing does nothing.
 */
package com.velvalix.frame.diandu.activity;

class DelayedRefreshTask implements Runnable {
    final PRViewActivity activity;

    DelayedRefreshTask(PRViewActivity pRViewActivity) {
        this.activity = pRViewActivity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing()) {
            this.activity.refresh();
        }
    }
}
