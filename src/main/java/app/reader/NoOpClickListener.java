/*
 * Consumes clicks without acting on them; the GotoPageModule reference is stored but never read
 * here.
 */
package app.reader;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final GotoPageModule owner;

    NoOpClickListener(GotoPageModule subItemClickHandler) {
        this.owner = subItemClickHandler;
    }

    @Override
    public void onClick(View view) {
    }
}
