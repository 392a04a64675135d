/*
 * When an animation ends, makes the search panel's result view clickable again, clears the panel's
 * animating flag, and restores the state and position the panel saved.
 */
package app.reader;

import android.view.animation.Animation;

class AnimationRestoreListener implements Animation.AnimationListener {
    final SearchPanel panel;

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    AnimationRestoreListener(SearchPanel searchPanel) {
        this.panel = searchPanel;
    }

    public void onAnimationEnd(Animation animation) {
        this.panel.resultView.setClickable(true);
        this.panel.animating = false;
        this.panel.restoreState(this.panel.savedState, this.panel.savedPosition);
    }
}
