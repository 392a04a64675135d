/*
 * Extends AnnotProperties with getters for the text and the font size.
 */
package app.annot.freetext.action;

import app.res.drawable.annot.AnnotProperties;

public interface FreeTextStyle extends AnnotProperties {
    String getText();
    float getFontSize();
}
