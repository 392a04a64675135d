/*
 * Dispatches every click in the search panel by view id, after first restarting the toolbar hide
 * timer. Top-bar ids clear or cancel the search. The result button hides the bars and slides the
 * result list in, and the left center area slides it out. Previous and next step through matches,
 * and the settings button builds the settings popup on first use and shows it through PanelHandler
 * messages.
 */
package app.reader;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.AnimResources;
import app.res.drawable.Annotation;
import app.res.drawable.ExtensionsManager;
import app.res.drawable.ResourceIds2;

class SearchClickListener implements View.OnClickListener {
    final SearchPanel owner;

    SearchClickListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((ExtensionsManager) owner.pdfViewCtrl.getUIExtensionsManager()).resetHideToolbarsTimer();
        if (view.getId() == ResourceIds2.top_iv_clear) {
            owner.clearSearch();
        } else if (view.getId() == ResourceIds2.top_bt_cancel) {
            owner.cancel();
        } else {
            // These two areas take the click with no effect beyond the timer reset.
            if (view.getId() == ResourceIds2.rd_search_ll_top) {
                return;
            }
            if (view.getId() == ResourceIds2.rd_search_center_right) {
                return;
            }
            if (view.getId() == ResourceIds2.rd_search_center_left) {
                // Taps during a running animation are ignored, so the hide animation is not
                // started again midway.
                if (!owner.isAnimating()) {
                    com.zaltero.uiextensions.utils.UiHelper.hideKeyboardOf(owner.searchEditText);

                    Animation anim = AnimationUtils.loadAnimation(owner.context, AnimResources.view_anim_rtol_hide);
                    anim.setAnimationListener(new PanelHideAnimationListener(owner));
                    anim.setStartOffset(0);
                    owner.resultPanel.startAnimation(anim);
                }
            } else if (view.getId() == ResourceIds2.bottom_iv_result) {
                // The bars are hidden and the mask background set before the list becomes visible,
                // so the list slides in over the mask.
                owner.topBar.setVisibility(View.GONE);
                owner.bottomBar.setVisibility(View.GONE);
                owner.searchLayout.setBackgroundResource(Annotation.ux_color_mask_background);
                owner.centerLayout.setVisibility(View.VISIBLE);
                owner.resultPanel.setVisibility(View.VISIBLE);

                Animation anim = AnimationUtils.loadAnimation(owner.context, AnimResources.view_anim_rtol_show);
                anim.setAnimationListener(new AnimationRestoreListener(owner));
                anim.setStartOffset(0);
                owner.resultPanel.startAnimation(anim);
            } else if (view.getId() == ResourceIds2.bottom_iv_prev) {
                owner.searchPrevious();
            } else if (view.getId() == ResourceIds2.bottom_iv_next) {
                owner.searchNext();
            } else if (view.getId() == ResourceIds2.top_search_settings) {
                // The popup is built on the first click and reused afterwards.
                if (owner.settingsPopup == null) {
                    owner.settingsPopup = owner.createSettingsPopup();
                }

                if (!owner.settingsPopup.isShowing()) {
                    // messages 111 and 222 are handled by PanelHandler
                    if (owner.searchEditText.hasWindowFocus()) {
                        owner.handler.sendEmptyMessage(111);
                        owner.handler.sendEmptyMessageDelayed(222, 200);
                    } else {
                        owner.handler.sendEmptyMessage(222);
                    }
                }
            }
        }
    }
}
