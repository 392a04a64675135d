package app.res.drawable.annot;

import android.graphics.RectF;

/**
 * The properties of an annotation to add or to change.
 */
public interface AnnotProperties {
    RectF getRect();

    int getOpacity();

    int getColor();

    float getLineWidth();

    float getBorderWidth();

    String getContents();
}
