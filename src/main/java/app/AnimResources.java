package app;

import com.valrevio.clickread.R;

/**
 * Animation resource ids of the search panel.
 */
public final class AnimResources {
    public static final int view_anim_rtol_show = R.anim.view_anim_rtol_show;
    public static final int view_anim_rtol_hide = R.anim.view_anim_rtol_hide;
}
