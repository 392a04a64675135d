/*
 * Runs when the animation it listens to ends. It gives the owner's owner's open layout a
 * translucent background, hides the page input and clear button, and shows the popup and the
 * page-change view. The start and repeat callbacks do nothing.
 */
package app.reader;

import android.view.View;
import android.view.animation.Animation;

import app.R;

class AnimationEndListener implements Animation.AnimationListener {
    final SearchClickListener owner;

    AnimationEndListener(SearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.owner.openLayout.setBackgroundResource(R.color.ux_color_translucent);
        owner.owner.pageInputEdit.setVisibility(View.GONE);
        owner.owner.clearButton.setVisibility(View.GONE);
        owner.owner.openPopup.setVisibility(View.VISIBLE);
        owner.owner.pageChangeListener.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
