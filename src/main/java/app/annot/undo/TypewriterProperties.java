/*
 * Holds the values of a new or changed typewriter exactly as given to the constructor, for code
 * that reads them through AnnotProperties, such as AnnotUndoAction.setCurrentValue.
 */
package app.annot.undo;

import android.graphics.RectF;

import app.res.drawable.annot.AnnotProperties;

/**
 * The properties of a new or changed typewriter: its box (PDF units), text, font, size, colour and
 * opacity (0..255).
 */
public class TypewriterProperties implements AnnotProperties {
    private RectF rect;
    private String contents;
    private String fontName;
    private float fontSize;
    private int color;
    private int opacity;

    public TypewriterProperties(RectF rect, String contents, String fontName, float fontSize, int color, int opacity) {
        this.rect = rect;
        this.contents = contents;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.color = color;
        this.opacity = opacity;
    }

    @Override
    public RectF getRect() {
        // Returns the stored RectF itself, so a caller that changes it also changes these
        // properties.
        return rect;
    }

    @Override
    public String getContents() {
        return contents;
    }

    public String getFontName() {
        return fontName;
    }

    public float getFontSize() {
        return fontSize;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getOpacity() {
        // Kept as 0..255; AnnotUndoAction divides it by 255 to get a fraction.
        return opacity;
    }

    @Override
    public float getLineWidth() {
        // Always 0, because this class stores no line or border width.
        return 0;
    }

    @Override
    public float getBorderWidth() {
        return 0;
    }
}
