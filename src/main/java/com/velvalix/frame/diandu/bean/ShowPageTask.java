/*
 * A Runnable that PlayManager.getNext posts to the PlayerHost handler; when run, it moves the
 * reader to the entry's page.
 */
package com.velvalix.frame.diandu.bean;

import reader.sdk.core.pdf.PlayerHost;

class ShowPageTask implements Runnable {

    final PlayManager playData;
    final ResInfo resInfo;

    ShowPageTask(PlayManager playData, ResInfo resInfo) {
        this.playData = playData;
        this.resInfo = resInfo;
    }

    @Override
    public void run() {
        PlayerHost.getInstance().getReader().setCurrentPage(resInfo.getPage());
    }
}
