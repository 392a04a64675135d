/*
 * Supplies annotation properties for a text markup from a TextSelector that subclasses provide.
 * Bounds and text come from that selection, while creation date, contents, flags, stroke width,
 * author and page index are fixed values not tied to any stored annotation.
 */
package app.pdf.annot;

import android.graphics.RectF;

import com.zaltero.sdk.common.DateTime;
import com.zaltero.uiextensions.utils.AnnotValues;

import app.pdf.ui.tool.AnnotProperties;

public abstract class TextMarkupBase implements AnnotProperties {
    @Override
    public RectF getBounds() {
        return getSelector().getBounds();
    }

    @Override
    public DateTime getCreationDate() {
        // A new DateTime is built on each call, so two calls can return different objects.
        return new DateTime();
    }

    @Override
    public String getContents() {
        return AnnotValues.orEmpty((String) null);
    }

    @Override
    public String getText() {
        // Returns whatever the selector last cached, which stays null until getSelectedText
        // succeeds or setText is called.
        return getSelector().getText();
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public float getStrokeWidth() {
        return 0.0f;
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public int getPageIndex() {
        return 0;
    }

    public abstract TextSelector getSelector();
}
