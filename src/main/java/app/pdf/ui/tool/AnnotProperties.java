package app.pdf.ui.tool;

import android.graphics.RectF;

import com.zaltero.sdk.common.DateTime;

/**
 * The properties of an annotation to be made from a text selection.
 */
public interface AnnotProperties {
    RectF getBounds();

    DateTime getCreationDate();

    String getContents();

    String getText();

    int getFlags();

    float getStrokeWidth();

    String getAuthor();

    int getPageIndex();
}
