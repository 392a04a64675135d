package app.reader.ui.annots.info;

import android.graphics.RectF;

import com.zaltero.sdk.common.DateTime;

/**
 * What an annotation to add is (the document manager's addAnnot): its type, page, rectangle in PDF
 * space and properties. The properties default to none.
 */
public interface AnnotInfo {
    RectF getRect();

    int getPageIndex();

    int getType();

    default int getBorderWidth() {
        return 0;
    }

    default int getFlags() {
        return 0;
    }

    default float getOpacity() {
        return 1;
    }

    default String getContents() {
        return null;
    }

    default DateTime getModifiedDate() {
        return null;
    }

    default String getAuthor() {
        return null;
    }

    default String getSubject() {
        return null;
    }

    default String getIntent() {
        return null;
    }

    default String getLabel() {
        return null;
    }

    default String getModuleName() {
        return null;
    }
}
