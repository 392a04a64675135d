package app.ui.editor.menu;

import com.zaltero.uiextensions.utils.k_2;

class DismissCallback implements k_2.a_2 {
    final TextToolHandler host;


    /**
     * Dismissal only clears host.pending; nothing else is reset here.
     */
    DismissCallback(TextToolHandler host) {
        this.host = host;
    }

    @Override
    public void a() {
        host.pending = false;
    }

    @Override
    public void a(int hideTime) {
    }
}
