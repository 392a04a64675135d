package com.valrevio.clickread;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1: checks the play position against the item's end every 50 ms while it plays.
 */
class PlayerHandlerCallback implements Handler.Callback {
    final ClickReadPlayer player;

    PlayerHandlerCallback(ClickReadPlayer player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1 || player.player == null) {
            return false;
        }
        if (player.checkPlayLimit(player.player.getCurrentPosition())) {
            player.eventHandler.sendEmptyMessageDelayed(1, 50);
        }
        return true;
    }
}
