package app.annot.command;

import android.graphics.RectF;

import com.zaltero.sdk.PDFViewCtrl;

import app.annot.AnnotToolBase;

/**
 * The values of a squiggly text markup that an undo record keeps; annot is its unique name (NM).
 */
public abstract class AnnotCommand extends AnnotToolBase {
    public PDFViewCtrl pdfViewCtrl;
    public int pageIndex;
    public String annot;
    public int color;
    public float opacity;
    public RectF bbox;
    public float[] quadPoints;
    public String contents;
}
