/*
 * Only the down event of Enter triggers jumpToInputPage, yet both down and up return true so
 * neither reaches other key handlers; other keys pass through.
 */
package app.reader;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the page input jumps to the typed page.
 */
class InputKeyListener implements View.OnKeyListener {
    final GotoPageModule owner;

    InputKeyListener(GotoPageModule owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER)
            return false;
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            owner.jumpToInputPage();
        return true;
    }
}
