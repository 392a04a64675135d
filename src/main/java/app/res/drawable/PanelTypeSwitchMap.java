/*
 * Builds, once at class initialization, a table from each PanelState.PanelType ordinal to a number
 * from 1 to 5.
 */
package app.res.drawable;

import app.reader.ui.controls.panel.PanelState;

class PanelTypeSwitchMap {
    /**
     * Sized from values().length at run time, so every ordinal is a valid index; an unlisted
     * constant keeps the int default 0, while Annotations gets 3.
     */
    static final int[] $SwitchMap$app$res$drawable$controls$panel$PanelSpec$PanelType = new int[PanelState.PanelType.values().length];

    static {
        try {
            $SwitchMap$app$res$drawable$controls$panel$PanelSpec$PanelType[PanelState.PanelType.ReadingBookmarks.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$res$drawable$controls$panel$PanelSpec$PanelType[PanelState.PanelType.Outline.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$res$drawable$controls$panel$PanelSpec$PanelType[PanelState.PanelType.Annotations.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$res$drawable$controls$panel$PanelSpec$PanelType[PanelState.PanelType.Attachments.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$res$drawable$controls$panel$PanelSpec$PanelType[PanelState.PanelType.Signatures.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
