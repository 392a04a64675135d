package com.zaltero.uiextensions.modules.signature;

import app.res.drawable.Module;
import app.res.drawable.ViewerTouchListener;

/**
 * The pen signature module ("PSI Signature Module"): getTool() is its tool. This build has none (the
 * config names none), so the blank-area menu leaves its signature item out.
 */
public interface PenSignatureModule extends Module {
    ViewerTouchListener getTool();
}
