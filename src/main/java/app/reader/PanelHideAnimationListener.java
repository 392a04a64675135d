/*
 * When the search panel's hide animation ends, hides the result content and result views, sets the
 * root background to a translucent color, and shows the top and bottom bars again. This work waits
 * for onAnimationEnd, so the views stay as they are while the animation plays.
 */
package app.reader;

import android.view.View;
import android.view.animation.Animation;

import app.res.drawable.Annotation;

class PanelHideAnimationListener implements Animation.AnimationListener {
    final SearchPanel panel;

    PanelHideAnimationListener(SearchPanel searchPanel) {
        this.panel = searchPanel;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.panel.resultContentView.setVisibility(View.GONE);
        this.panel.resultView.setVisibility(View.GONE);
        this.panel.rootView.setBackgroundResource(Annotation.ux_color_translucent);
        this.panel.topBar.setVisibility(View.VISIBLE);
        this.panel.bottomBar.setVisibility(View.VISIBLE);
    }
}
