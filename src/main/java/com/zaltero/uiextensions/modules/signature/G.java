package com.zaltero.uiextensions.modules.signature;

import app.res.drawable.Module;
import app.res.drawable.ViewerTouchListener;

/**
 * The pen signature module ("PSI Signature Module"): c() is its tool. This build has none (the
 * config names none), so the blank-area menu leaves its signature item out.
 */
public interface G extends Module {
    ViewerTouchListener c();
}
